/*
 * Checks NutritionCalculator against worked numbers, using real TextViews in a Robolectric
 * activity that also supplies the number_list and words_g resources. Both tests share the four
 * views, and amount sets the count and unit text before each calculator call.
 */
package com.ixrivio.kitchen.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The diet calculator's rules: by serving (custom foods), by gram and by another unit.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionCalculatorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView count = new TextView(activity);
    private final TextView calories = new TextView(activity);
    private final TextView weight = new TextView(activity);
    private final TextView unit = new TextView(activity);

    /**
     * The unit text picks the gram path only if it equals words_g, so the "g" case below depends
     * on that match.
     */
    private void amount(String amount, String unitName) {
        count.setText(amount);
        unit.setText(unitName);
    }

    @Test
    public void caloriesAndNutrientsByServingGramAndUnit() {
        // by serving: a custom food of 250 kcal and 12 g fat for 2 份
        amount("3", "份");
        // foodType 2 counts by serving: 3 × 250 / 2 = 375 kcal, and the weight shown is the count
        // itself.
        NutritionCalculator.refreshCalories(250, count, calories, weight, unit, 2, 2);
        assertEquals("375.0", calories.getText().toString());
        assertEquals("3.0", weight.getText().toString());
        assertEquals(18, NutritionCalculator.calcDigitalNutrient(count, 12, 2), 1e-9);

        // by gram: 346 kcal and 7.4 g protein per 100 g
        amount("150", "g");
        // Gram path: 150 × 346 / 100 = 519 kcal; protein 150 × 7.4 / 100 = 11.1.
        NutritionCalculator.refreshCalories(346, count, calories, weight, unit, 100, 1);
        assertEquals("519.0", calories.getText().toString());
        assertEquals("150.0", weight.getText().toString());
        assertEquals(11.1, NutritionCalculator.calcGramNutrient(count, 7.4, 100), 1e-9);

        // by unit: a bowl of 150 g has 519 kcal
        amount("2", "碗");
        // 碗 is not grams and foodType is 1, so 2 bowls give 2 × 519 = 1038 kcal and 2 × 150 = 300
        // g; protein 2 × 150 × 7.4 / 100 = 22.2.
        NutritionCalculator.refreshCalories(519, count, calories, weight, unit, 150, 1);
        assertEquals("1038.0", calories.getText().toString());
        assertEquals("300.0", weight.getText().toString());
        assertEquals(22.2, NutritionCalculator.calcUnitNutrient(count, 7.4, 150), 1e-9);
    }

    @Test
    public void numberPadTypesOneDotAndDeletes() {
        // keys: 1-9, ".", 0, delete
        NutritionCalculator.inputNumber(activity, count, "", 9);
        assertEquals("0.", count.getText().toString());
        // A second dot returns early, so the text stays as the previous call left it.
        NutritionCalculator.inputNumber(activity, count, "0.", 9);
        assertEquals("0.", count.getText().toString());
        // A lone "0" is replaced by the key, not extended.
        NutritionCalculator.inputNumber(activity, count, "0", 4);
        assertEquals("5", count.getText().toString());
        NutritionCalculator.inputNumber(activity, count, "5", 10);
        assertEquals("50", count.getText().toString());
        // Position 11 is the last key, so it deletes one character.
        NutritionCalculator.inputNumber(activity, count, "50", 11);
        assertEquals("5", count.getText().toString());
    }
}
