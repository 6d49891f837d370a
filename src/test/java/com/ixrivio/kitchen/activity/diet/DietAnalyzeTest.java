/*
 * Tests the meal analysis screen and the calorie history against the backend reached through
 * StandIn. The `record` method saves a meal for a date through the API. Each test signs in a fresh
 * account through `DietFragmentTest`, records meals, then hosts `DietFragment` and follows the
 * screens that the day's taps open. `DietAnalyzeActivity` and `HistoryRecordActivity` are reached
 * through `AddFoodTest.next` from the hosting activity. After each test the hosting activity is
 * torn down through `DietFragmentTest`.
 */
package com.ixrivio.kitchen.activity.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.cookbook.DishesListActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.StringUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;

/**
 * Meal analysis and the calorie history.
 */
@RunWith(RobolectricTestRunner.class)
public class DietAnalyzeTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The host activity is a static field of `DietFragmentTest`, and this class hosts through
     * `DietFragmentTest.host`, so the same teardown must run here or the fragment would outlive
     * the test.
     */
    @After
    public void destroyHost() {
        new DietFragmentTest().destroyHost();
    }

    private void record(String token, String date, int dietType, String foods) throws Exception {
        // The foods are spliced raw into the JSON array, so the caller must pass complete,
        // comma-joined JSON objects; the token makes the record belong to the signed-in account.
        standIn.call("POST", "app/diet/record/save", "{\"date\":\"" + date + "\",\"dietType\":" + dietType + ",\"list\":[" + foods + "]}", token);
    }

    @Test
    public void aMealShowsItsNutrientsAndRecommendedRecipes() throws Exception {
        String token = DietFragmentTest.signIn(standIn);
        // Two foods go into a dietType 2 meal today, so the analysis totals are rice plus beef:
        // 519 + 125 = 644 kcal, fat 1.2 + 4.2 = 5.4 g, protein 11.1 + 19.9 = 31.0 g, carbohydrate
        // 116.9 + 2 = 118.9 g.
        record(token, StringUtil.dateToString(new Date()), 2,
                "{\"foodId\":1,\"foodType\":1,\"name\":\"大米\",\"unit\":\"g\",\"weight\":150,\"calory\":519,\"protein\":11.1,\"fat\":1.2,\"carbohydrate\":116.9},"
                        + "{\"foodId\":19,\"foodType\":1,\"name\":\"牛肉\",\"unit\":\"g\",\"weight\":100,\"calory\":125,\"protein\":19.9,\"fat\":4.2,\"carbohydrate\":2}");
        // The recommended recipes are fetched directly with cookTypeId 4902, so the screen's list
        // can be checked against the same data.
        JsonArray recommended = standIn.call("POST", "app/book/search/bytype", "{\"cookTypeId\":4902,\"page\":1,\"size\":10}", null).getAsJsonArray("data");

        DietFragment day = DietFragmentTest.host();
        ExpandableListView list = day.expandableListView;
        StandIn.idleUntil(() -> list.getExpandableListAdapter() != null);
        // Clicking the meal's group header is what opens the analysis for that meal.
        list.performItemClick(list.getExpandableListAdapter().getGroupView(0, true, null, list), 0, 0);
        DietAnalyzeActivity analyze = AddFoodTest.next(day.requireActivity(), DietAnalyzeActivity.class);
        // The recommendation list loads asynchronously; the wait ends only when the adapter holds
        // as many recipes as the API returned.
        StandIn.idleUntil(() -> analyze.recyclerViewCook.getAdapter() != null && analyze.recyclerViewCook.getAdapter().getItemCount() == recommended.size());

        // The displayed figures are rounded to whole numbers: 5.4 shows as "5克", 31.0 as "31克",
        // and 118.9 as "119克".
        assertEquals("644千卡", analyze.tvCaloriesNumber.getText().toString());
        assertEquals("5克", analyze.tvFat.getText().toString());
        assertEquals("31克", analyze.tvProtein.getText().toString());
        assertEquals("119克", analyze.tvCarbohydrate.getText().toString());
        // One row for each of the two recorded foods.
        assertEquals(2, analyze.recyclerView.getAdapter().getItemCount());
        // A dietType 2 meal gets the lunch recommendation heading.
        assertEquals("午餐推荐", analyze.tvType.getText().toString());

        AddFoodTest.click(analyze.recyclerViewCook, 0);
        Intent dish = shadowOf(analyze).getNextStartedActivity();
        assertEquals(DishesInfoActivity.class.getName(), dish.getComponent().getClassName());
        // The recipe opened is the first one the API returned, passed whole as the `cookbookBean`
        // extra.
        assertEquals(recommended.get(0).getAsJsonObject().get("id").getAsInt(), ((CookbookBean) dish.getSerializableExtra("cookbookBean")).getId());

        analyze.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(analyze).getNextStartedActivity();
        assertEquals(DishesListActivity.class.getName(), more.getComponent().getClassName());
        // The "more" link opens the recipe list for the same cookTypeId 4902, carried as a
        // `SubTypesBean`.
        assertEquals(4902, ((CookbookCategoryBean.SubTypesBean) more.getSerializableExtra("subTypesBean")).getId());
    }

    @Test
    public void historyPagesByDayWithLoadMore() throws Exception {
        String token = DietFragmentTest.signIn(standIn);
        // One breakfast egg a day for 25 days back from today. Calories vary as 70 + i, so the
        // entries are not identical.
        for (int i = 0; i < 25; i++) {
            record(token, LocalDate.now().minusDays(i).toString(), 1,
                    "{\"foodId\":22,\"foodType\":1,\"name\":\"鸡蛋\",\"unit\":\"个\",\"weight\":1,\"calory\":" + (70 + i) + "}");
        }
        day();
        HistoryRecordActivity history = AddFoodTest.next(day.requireActivity(), HistoryRecordActivity.class);
        RecyclerView rows = history.recyclerView;
        // The history's first page holds 20 days, leaving 5 for a second page.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 20);
        history.refresh.autoLoadMore();
        // The load-more request finishes off the main thread, so the loop alternates idling the
        // main looper with a short real sleep. It gives up after 40 rounds, and the assertion
        // below then reports the count reached.
        for (int i = 0; i < 40 && rows.getAdapter().getItemCount() < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    /**
     * Held in a field so that `day()` and the test body share the same fragment, including the
     * lambda inside `day()`.
     */
    private DietFragment day;

    /** The day, whose record icon opens the history. */
    private void day() throws Exception {
        // Waiting for the adapter ensures the day has finished its first load before the record
        // icon is tapped.
        day = DietFragmentTest.host();
        StandIn.idleUntil(() -> day.expandableListView.getExpandableListAdapter() != null);
        day.requireView().findViewById(R.id.iv_record).performClick();
    }
}
