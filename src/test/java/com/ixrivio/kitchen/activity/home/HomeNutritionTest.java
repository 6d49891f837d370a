/*
 * Tests Home's nutrition panel. A food typed into the search field that has no exact match opens a
 * `FoodDialog` listing the foods that match, and picking one fills the name. A weight entered with
 * the search action shows the calories for that weight, and "more" opens every nutrient at the
 * current weight. Expected figures are fetched from `app/food/nutrs` with the same name and
 * weight. A second test checks that an empty search sends nothing.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's nutrition panel: a food by name (picked in FoodDialog) and weight, and "more" with all nutrients.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNutritionTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static void search(TextView field, String text) {
        // Setting the text and firing the IME search action is how the screen is asked to look up,
        // as it would be from the keyboard.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private String calories(String name, String weight) throws Exception {
        JsonObject info = standIn.call("POST", "app/food/nutrs", "{\"name\":\"" + name + "\",\"weight\":\"" + weight + "\"}", null).getAsJsonObject("data");
        // Formatted to two decimals, the same form the panel's calories text is compared against.
        return String.format("%.2f", info.get("calory").getAsDouble());
    }

    @Test
    public void foodPickedByNameShowsNutrientsForTheWeight() throws Exception {
        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        TextView name = home.requireView().findViewById(R.id.tv_food_name);
        TextView calories = home.requireView().findViewById(R.id.tv_calories);
        EditText weight = home.requireView().findViewById(R.id.et_food_weight);

        // "鸡" is no food of its own: the matching foods are offered in FoodDialog.
        search(home.etSearch, "鸡");
        String title = home.getString(R.string.words_search_null);
        // The dialog is found by its tag, which is the `words_search_null` string, and it appears
        // once the search reply arrives.
        StandIn.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag(title) != null);
        ViewGroup foods = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag(title)).requireView().findViewById(R.id.boxLayout);
        for (int i = 0; i < foods.getChildCount(); i++) {
            // Only the child whose text reads exactly 鸡蛋 is clicked; other matches are ignored.
            if ("鸡蛋".contentEquals(((TextView) foods.getChildAt(i)).getText())) {
                foods.getChildAt(i).performClick();
            }
        }
        assertEquals("鸡蛋", name.getText().toString());

        String for50 = calories("鸡蛋", "50");
        String for200 = calories("鸡蛋", "200");
        search(weight, "50");
        StandIn.idleUntil(() -> for50.contentEquals(calories.getText()));
        search(weight, "200");
        // The later weight replaces the earlier one, so the panel must track each new entry.
        StandIn.idleUntil(() -> for200.contentEquals(calories.getText()));

        home.requireView().findViewById(R.id.tv_more).performClick();
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        NutrientContentActivity more = Robolectric.buildActivity(NutrientContentActivity.class, next).setup().get();
        assertEquals("鸡蛋", more.tvTitle.getText().toString());
        RecyclerView rows = more.recyclerView;
        assertEquals(more.getResources().getStringArray(R.array.nutrition_list).length, rows.getAdapter().getItemCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_calories);
        // The first nutrient row carries the calories for the last weight entered, 200.
        assertEquals(for200 + "kcal", first.getText().toString());
    }

    @Test
    public void emptyNameIsNotSearched() throws Exception {
        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        search(home.etSearch, "");
        // A real-time pause lets any request started off the main thread finish before the looper
        // runs its results.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The stand-in refuses an empty name with a message, which would show as a toast.
        assertNull(ShadowToast.getLatestToast());
        // No request ran, so the food name stays empty.
        assertEquals("", ((TextView) home.requireView().findViewById(R.id.tv_food_name)).getText().toString());
    }
}
