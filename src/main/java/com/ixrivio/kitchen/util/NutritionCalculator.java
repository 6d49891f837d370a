package com.ixrivio.kitchen.util;

import android.app.Activity;
import android.widget.TextView;

import com.ixrivio.kitchen.R;

/**
 * 饮食记录的计算: the amount typed on the number pad, and the calories and nutrients of that amount.
 * Three ways to count an amount:
 * by serving (a custom/digital food, foodType 2): the record's values are for unitWeight of its unit;
 * by gram: nutrients are per 100 g and a unit's calories are for its weight in grams;
 * by unit (碗, 个 …): each unit weighs unitWeight grams and has unitCalory calories.
 */
public class NutritionCalculator {

    /**
     * 数字键盘输入: the keys of number_list, the last one deletes.
     */
    public static void inputNumber(Activity activity, TextView tvCount, String count, int position) {
        String[] keys = activity.getResources().getStringArray(R.array.number_list);
        if (position == keys.length - 1) {
            count = count.isEmpty() ? count : count.substring(0, count.length() - 1);
        } else if (".".equals(keys[position])) {
            if (count.contains(".")) {
                return;
            }
            count = count.isEmpty() ? "0." : count + ".";
        } else {
            count = "0".equals(count) ? keys[position] : count + keys[position];
        }
        tvCount.setText(count);
    }

    /**
     * 热量和总重量: by serving or by gram the count is an amount of unitWeight (calories
     * unitCalory); by another unit it is a number of units.
     */
    public static void refreshCalories(double unitCalory, TextView tvCount, TextView tvCal, TextView tvWeigh,
                                       TextView tvUnit, double unitWeight, int foodType) {
        double count = number(tvCount);
        boolean byAmount = foodType == 2 || tvUnit.getContext().getString(R.string.words_g).equals(tvUnit.getText().toString());
        double calories = byAmount ? (unitWeight > 0 ? count * unitCalory / unitWeight : 0) : count * unitCalory;
        tvCal.setText(StringUtil.doubleToStr(calories, 1));
        tvWeigh.setText(StringUtil.doubleToStr(byAmount ? count : count * unitWeight, 1));
    }

    /**
     * 按份: the food's nutrient is for unitWeight of its unit.
     */
    public static double calcDigitalNutrient(TextView tvCount, double nutrient, double unitWeight) {
        return unitWeight > 0 ? number(tvCount) * nutrient / unitWeight : 0;
    }

    /**
     * 按克: the nutrient is per 100 g.
     */
    public static double calcGramNutrient(TextView tvCount, double nutrient, double unitWeight) {
        return number(tvCount) * nutrient / 100;
    }

    /**
     * 按单位: each unit weighs unitWeight grams; the nutrient is per 100 g.
     */
    public static double calcUnitNutrient(TextView tvCount, double nutrient, double unitWeight) {
        return number(tvCount) * unitWeight * nutrient / 100;
    }

    private static double number(TextView tv) {
        String text = tv.getText().toString();
        return StringUtil.isEmpty(text) || ".".equals(text) ? 0 : Double.parseDouble(text);
    }
}
