/*
 * Walks the food encyclopedia from Home's menu: the class list, the foods of one class, and a
 * food's detail with its GI and GL ratings and nutrient table. Expected data is fetched from the
 * API first, then each screen is opened from the intent the previous one started and compared with
 * that data. The helpers build the next activity from the started intent, count adapter data rows,
 * and lay a list out before clicking a row.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The food encyclopedia from Home's menu: classes, the foods of a class, a food's GI/GL and nutrients.
 */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the intent the `from` activity started, checks its target, then builds that
        // activity from the same intent so its extras arrive as the app would send them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data items only, so header and footer views are excluded; with no
        // adapter yet it returns 0, so polling can begin before loading ends.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        // The list is laid out on a large fixed frame so that view holders exist for the rows;
        // without layout `findViewHolderForAdapterPosition` would return null.
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void classThenFoodsThenDetail() throws Exception {
        JsonArray classes = standIn.call("GET", "app/food/queryP", null, null).getAsJsonArray("data");
        // The class at index 1 is the one the screen taps below, so both refer to the same entry.
        JsonObject vegetables = classes.get(1).getAsJsonObject();
        // The foods are requested with page size 20, the same first page the list screen shows.
        JsonArray foods = standIn.call("POST", "app/food/page/type", "{\"parentId\":" + vegetables.get("id") + ",\"page\":1,\"size\":20}", null).getAsJsonArray("data");
        JsonObject food = foods.get(0).getAsJsonObject();

        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        home.ivMenu.performClick();
        IngredientsClassActivity classScreen = next(home.requireActivity(), IngredientsClassActivity.class);
        StandIn.idleUntil(() -> rows(classScreen.recyclerView) == classes.size());
        click(classScreen.recyclerView, 1);

        IngredientsListActivity foodList = next(classScreen, IngredientsListActivity.class);
        assertEquals(vegetables.get("name").getAsString(), foodList.tvTitle.getText().toString());
        StandIn.idleUntil(() -> rows(foodList.recyclerView) == foods.size());
        List<String> names = new ArrayList<>();
        foods.forEach(each -> names.add(each.getAsJsonObject().get("name").getAsString()));
        List<String> shown = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) foodList.recyclerView.getAdapter()).getData()) {
            shown.add(((IngredientChildBean) row).getName());
        }
        // The screen must keep the API's order as well as its contents.
        assertEquals(names, shown);
        StandIn.refreshThenTap(foodList, foodList.refresh, foodList.recyclerView, 0, foodList);
        click(foodList.recyclerView, 0);

        IngredientsDetailsActivity detail = next(foodList, IngredientsDetailsActivity.class);
        assertEquals(food.get("name").getAsString(), detail.tvTitle.getText().toString());
        StandIn.idleUntil(() -> detail.tvContent.getText().length() > 0);
        assertEquals(food.get("appraise").getAsString(), detail.tvContent.getText().toString());
        // GI and GL show as `String.valueOf` of a double, so a GI of 30 reads "30.0".
        assertEquals(String.valueOf(food.get("gi").getAsDouble()), detail.tvGi.getText().toString());
        assertEquals(String.valueOf(food.get("gl").getAsDouble()), detail.tvGl.getText().toString());
        // 西红柿: GI 30 and GL 1.2 are low, health light 1 is "recommended".
        assertEquals(detail.getString(R.string.words_low_gi), detail.tvGiStatus.getText().toString());
        assertEquals(detail.getString(R.string.words_low_gl), detail.tvGlStatus.getText().toString());
        assertEquals(detail.getString(R.string.words_recommend_amount), detail.tvStatus.getText().toString());

        // At first the table lists only the shorter `nutrition_content` set.
        assertEquals(detail.getResources().getStringArray(R.array.nutrition_content).length, rows(detail.recyclerView));
        View more = ((BaseQuickAdapter<?, ?>) detail.recyclerView.getAdapter()).getFooterLayout().findViewById(R.id.tv_more);
        more.performClick();
        // The footer's "more" switches the table to the full `nutrition_list` set and then hides
        // itself.
        assertEquals(detail.getResources().getStringArray(R.array.nutrition_list).length, rows(detail.recyclerView));
        assertEquals(View.GONE, more.getVisibility());
    }
}
