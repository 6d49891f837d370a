/*
 * Carries one food's nutrient values, a healthLight code with its description, and a list of
 * UntisBean entries. Each entry pairs an int weight and a unit string with a calory value. Fields
 * are set and read through plain accessors, and nothing converts between units or checks that a
 * unit's calory agrees with the food-level calory. The classes are Serializable, so the untis list
 * must be a serializable List for the bean to be written.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;
import java.util.List;

public class UnitNutritionBean implements Serializable {

    private String thumbImageUrl;
    private String healthLightDesc;
    private int healthLight;
    private int foodId;
    private double calory;
    private double protein;
    private double carbohydrate;
    private String name;
    private double fat;
    /**
     * Null until setUntis, and getUntis returns the stored list itself.
     */
    private List<UntisBean> untis;


    public String getThumbImageUrl() {
        return thumbImageUrl;
    }


    public String getHealthLightDesc() {
        return healthLightDesc;
    }


    public int getHealthLight() {
        return healthLight;
    }

    public int getFoodId() {
        return foodId;
    }

    public double getCalory() {
        return calory;
    }

    public double getProtein() {
        return protein;
    }

    public double getCarbohydrate() {
        return carbohydrate;
    }


    public String getName() {
        return name;
    }

    public double getFat() {
        return fat;
    }

    public List<UntisBean> getUntis() {
        return untis;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setHealthLightDesc(String healthLightDesc) {
        this.healthLightDesc = healthLightDesc;
    }

    public void setHealthLight(int healthLight) {
        this.healthLight = healthLight;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setCarbohydrate(double carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public void setUntis(List<UntisBean> untis) {
        this.untis = untis;
    }

    /**
     * Static nested, so units can be created without an outer bean.
     */
    public static class UntisBean implements Serializable{

        /**
         * An int here, unlike the double weight in FoodBean and SaveRecordBean.ListBean.
         */
        private int weight;
        private String unit;
        private double calory;

        public int getWeight() {
            return weight;
        }


        public String getUnit() {
            return unit;
        }


        public double getCalory() {
            return calory;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setCalory(double calory) {
            this.calory = calory;
        }
    }
}
