/*
 * Carries a nutrition analysis result as plain mutable data: amounts and percentages for protein,
 * fat and carbohydrate, a calory value, a list of label strings and a list of per-nutrient
 * entries. Each value is read back exactly as it was set, with no calculation linking fields.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

/**
 * 图谱分析
 */
public class NutritionalAnalysisBean {

    /**
     * Percentages are stored apart from the matching amounts; setProtein does not update
     * proteinPercentage, and nothing here checks that the three percentages add up to any total.
     */
    private float proteinPercentage;
    private float fatPercentage;
    private float carbohydratePercentage;
    /**
     * The float fields keep only about seven significant digits, so a value with more digits may
     * read back slightly rounded.
     */
    private float calory;
    private float carbohydrate;
    private float protein;
    private float fat;
    /**
     * Both lists are null until set and are returned by reference, so changes made to them are
     * shared with every holder.
     */
    private List<String> lables;
    private List<NutionsListBean> nutionsList;

    public float getProteinPercentage() {
        return proteinPercentage;
    }

    public float getFatPercentage() {
        return fatPercentage;
    }

    public float getCarbohydratePercentage() {
        return carbohydratePercentage;
    }

    public float getCalory() {
        return calory;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public float getProtein() {
        return protein;
    }

    public float getFat() {
        return fat;
    }

    public List<String> getLables() {
        return lables;
    }

    public List<NutionsListBean> getNutionsList() {
        return nutionsList;
    }

    public void setProteinPercentage(float proteinPercentage) {
        this.proteinPercentage = proteinPercentage;
    }

    public void setFatPercentage(float fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public void setCarbohydratePercentage(float carbohydratePercentage) {
        this.carbohydratePercentage = carbohydratePercentage;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setLables(List<String> lables) {
        this.lables = lables;
    }

    public void setNutionsList(List<NutionsListBean> nutionsList) {
        this.nutionsList = nutionsList;
    }

    /**
     * A static nested entry for one nutrient, usable without an enclosing instance.
     */
    public static class NutionsListBean {

        private int cookId;
        private String nutritionCode;
        private String nutritionName;
        /**
         * nutritionValue, differenceValue and everydayAmount are independent; differenceValue is
         * not computed from the other two here, so a caller must set all three consistently.
         */
        private float nutritionValue;
        private String nutritionUnit;
        private float differenceValue;
        private float everydayAmount;

        public int getCookId() {
            return cookId;
        }

        public String getNutritionCode() {
            return nutritionCode;
        }

        public String getNutritionName() {
            return nutritionName;
        }

        public float getNutritionValue() {
            return nutritionValue;
        }

        public String getNutritionUnit() {
            return nutritionUnit;
        }

        public float getDifferenceValue() {
            return differenceValue;
        }

        public float getEverydayAmount() {
            return everydayAmount;
        }

        /**
         * Any int is accepted; nothing here checks it against an existing record.
         */
        public void setCookId(int cookId) {
            this.cookId = cookId;
        }

        public void setNutritionCode(String nutritionCode) {
            this.nutritionCode = nutritionCode;
        }

        public void setNutritionName(String nutritionName) {
            this.nutritionName = nutritionName;
        }

        public void setNutritionValue(float nutritionValue) {
            this.nutritionValue = nutritionValue;
        }

        public void setNutritionUnit(String nutritionUnit) {
            this.nutritionUnit = nutritionUnit;
        }

        public void setDifferenceValue(float differenceValue) {
            this.differenceValue = differenceValue;
        }

        public void setEverydayAmount(float everydayAmount) {
            this.everydayAmount = everydayAmount;
        }
    }
}
