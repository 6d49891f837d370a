/*
 * Robolectric tests for recording foods in AddFoodActivity, opened from a DietFragment host, and
 * for creating custom foods in CustomizeFoodActivity. next() takes the intent an activity just
 * started, checks its target, keeps it in the static started and builds the target from it. Later
 * that intent is handed to receiveResult, so the caller's result handling runs as if the child had
 * returned. click() clears ClickUtil.lastClickTime before each tap so taps in quick succession are
 * not dropped. After each test, the DietFragment host is torn down.
 */
package com.ixrivio.kitchen.activity.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Recording foods into a meal, and custom foods.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFoodTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @After
    public void destroyHost() {
        // host() is called statically, so the fresh instance only serves to reach that shared
        // cleanup.
        new DietFragmentTest().destroyHost();
    }

    /** A tap, after the last one's fast-click window (ClickUtil) is over. */
    static void click(RecyclerView list, int position) {
        // Zero makes the previous tap look long past to ClickUtil.
        ClickUtil.lastClickTime = 0;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must already be bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IngredientChildBean row(AddFoodActivity screen, int position) {
        // getItemOrNull returns null for a missing position, which is why the waits below check
        // for null before reading the name.
        return (IngredientChildBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) screen.recyclerView.getAdapter()).getItemOrNull(position);
    }

    /** The intent of the last activity started by next(). */
    static Intent started;

    /** The activity the given one started, built as the app starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // fetched only once.
        Intent intent = started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void foodsAreRecordedIntoTheMealAndTheDayReloads() throws Exception {
        String token = DietFragmentTest.signIn(standIn);
        String today = StringUtil.dateToString(new Date());
        DietFragment day = DietFragmentTest.host();
        StandIn.idleUntil(() -> day.expandableListView.getExpandableListAdapter() != null);

        day.requireView().findViewById(R.id.tv_lunch).performClick();
        AddFoodActivity add = next(day.requireActivity(), AddFoodActivity.class);
        assertEquals("午餐", add.tvTitle.getText().toString());
        // 20 rows is the first page of the food list.
        StandIn.idleUntil(() -> add.recyclerView.getAdapter().getItemCount() == 20);

        add.etSearch.setText("鸡蛋");
        // Waits for both the count and the row's name, because the count can reach 1 before the
        // filtered data is in place.
        StandIn.idleUntil(() -> add.recyclerView.getAdapter().getItemCount() == 1 && row(add, 0) != null && "鸡蛋".equals(row(add, 0).getName()));
        click(add.recyclerView, 0);
        StandIn.idleUntil(() -> DietFragmentTest.sheet() != null);
        Dialog sheet = DietFragmentTest.sheet();
        // 2 个 (a unit of 50 g)
        ((RadioGroup) sheet.findViewById(R.id.radioGroup)).check(1);
        assertEquals("个", ((TextView) sheet.findViewById(R.id.tv_unit)).getText().toString());
        click(sheet.findViewById(R.id.recyclerView), 1);
        sheet.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tvNumber counts foods chosen so far.
        assertEquals("1", add.tvNumber.getText().toString());

        ClickUtil.lastClickTime = 0;
        add.findViewById(R.id.bt_finish).performClick();
        StandIn.idleUntil(add::isFinishing);
        // The food's unit table from the server supplies the expected nutrition values.
        JsonObject units = standIn.call("GET", "app/diet/food/unit/22", null, null).getAsJsonObject("data");
        JsonArray meals = standIn.call("POST", "app/diet/record/list", "{\"date\":\"" + today + "\",\"dietType\":2}", token)
                .getAsJsonObject("data").getAsJsonArray("returnDtos");
        JsonObject egg = meals.get(0).getAsJsonObject().getAsJsonArray("foodList").get(0).getAsJsonObject();
        assertEquals("个", egg.get("unit").getAsString());
        assertEquals(2, egg.get("weight").getAsDouble(), 0);
        // Calories are 2 times the calory of unit row 1; if that row gave 70, the record must hold
        // 140 ± 0.01.
        assertEquals(2 * units.getAsJsonArray("untis").get(1).getAsJsonObject().get("calory").getAsDouble(), egg.get("calory").getAsDouble(), 0.01);
        // Protein is compared unscaled against the food's value.
        assertEquals(units.get("protein").getAsDouble(), egg.get("protein").getAsDouble(), 0.01);

        // back on the day: it reloads and shows the lunch
        shadowOf(day.requireActivity()).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        StandIn.idleUntil(() -> day.expandableListView.getExpandableListAdapter().getGroupCount() == 1);
    }

    @Test
    public void aCustomFoodIsSavedAndListed() throws Exception {
        String token = DietFragmentTest.signIn(standIn);
        Intent intent = new Intent().putExtra("id", 4).putExtra("date", StringUtil.dateToString(new Date()));
        // The class name is set on the intent explicitly before the activity is built from it.
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, intent.setClassName("com.ixrivio.kitchen", AddFoodActivity.class.getName())).setup().get();
        add.radioGroup.check(R.id.rb_customize);
        StandIn.idleUntil(() -> add.recyclerView.getAdapter().getItemCount() == 1);   // the empty view

        add.tvAddCustomize.performClick();
        CustomizeFoodActivity custom = next(add, CustomizeFoodActivity.class);
        // Kept for the receiveResult below.
        Intent opened = started;
        custom.etFoodCount.setText("1");
        custom.etUnit.setText("份");
        custom.etCalories.setText("1046");
        // Marks the entered calories as kilojoules: 1046 kJ ÷ 4.184 = 250 kcal, which is what the
        // server must store.
        custom.radioGroup.check(R.id.rb_kj);
        custom.etFat.setText("12");
        // Every field except the name is filled, so the name alone keeps the button disabled.
        assertFalse(custom.btAdd.isEnabled());
        custom.etFoodName.setText("自制饭团");
        assertTrue(custom.btAdd.isEnabled());
        ClickUtil.lastClickTime = 0;
        custom.btAdd.performClick();
        StandIn.idleUntil(custom::isFinishing);

        // The saved food should be the first item of the requested page.
        JsonObject food = standIn.call("POST", "app/diet/food/page", "{\"listType\":1,\"page\":1,\"size\":20}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("自制饭团", food.get("name").getAsString());
        assertEquals(250, food.get("calory").getAsDouble(), 0.01);   // 1046 kJ
        assertEquals(12, food.get("fat").getAsDouble(), 0);
        // Protein was never entered, so it is stored as 0.
        assertEquals(0, food.get("protein").getAsDouble(), 0);

        // Returns the custom screen's result to the add screen so it reloads its custom list.
        shadowOf(add).receiveResult(opened, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        StandIn.idleUntil(() -> add.recyclerView.getAdapter().getItemCount() == 1 && row(add, 0) != null && "自制饭团".equals(row(add, 0).getName()));
    }

    @Test
    public void aCustomFoodNeedsAName() {
        CustomizeFoodActivity custom = Robolectric.buildActivity(CustomizeFoodActivity.class).setup().get();
        custom.etFoodName.setText("饭团");
        custom.etFoodCount.setText("1");
        custom.etUnit.setText("份");
        custom.etCalories.setText("200");
        assertTrue(custom.btAdd.isEnabled());
        custom.etFoodName.setText("");
        // Clearing the name disables the button again, so the check reruns on every text change.
        assertFalse(custom.btAdd.isEnabled());
    }
}
