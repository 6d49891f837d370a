/*
 * Groups food entries under one date and dietType. Each ListBean entry carries weight, nutrient
 * values, name, type and id fields, an image URL and a unit. Unlike DietRecordBean's FoodListBean,
 * an entry holds no date, dietType or record id of its own, so those come only from the enclosing
 * SaveRecordBean. Each class is a Serializable data holder with plain getters and setters.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;
import java.util.List;

public class SaveRecordBean implements Serializable {

    private String date;
    private int dietType;
    /**
     * Null until setList. The setter stores the caller's list itself, so later changes to that
     * list show here.
     */
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDietType() {
        return dietType;
    }

    public void setDietType(int dietType) {
        this.dietType = dietType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built on their own before they are added to the list.
     */
    public static class ListBean implements Serializable {

        /**
         * Values are stored as given and none is derived from another, so calory is not computed
         * from protein, fat or carbohydrate.
         */
        private double weight;
        private double protein;
        private double carbohydrate;
        private String name;
        private int foodType;
        private int foodId;
        private double fat;
        private double calory;
        private String thumbImageUrl;
        private String unit;

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getProtein() {
            return protein;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public double getCarbohydrate() {
            return carbohydrate;
        }

        public void setCarbohydrate(double carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFoodType() {
            return foodType;
        }

        public void setFoodType(int foodType) {
            this.foodType = foodType;
        }

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public double getFat() {
            return fat;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public double getCalory() {
            return calory;
        }

        public void setCalory(double calory) {
            this.calory = calory;
        }

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public void setThumbImageUrl(String thumbImageUrl) {
            this.thumbImageUrl = thumbImageUrl;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
