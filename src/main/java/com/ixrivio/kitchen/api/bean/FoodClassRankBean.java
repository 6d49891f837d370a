/*
 * Describes one food class: its id, name, image URL and explains text, plus a list of FoodListBean
 * items. Each item has nutrition text, a healthLight code with a separate description, an image
 * URL and an int weight. Both classes are Serializable and hold data only; getters return stored
 * values and setters replace them with no validation.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;
import java.util.List;

public class FoodClassRankBean implements Serializable {

    private int id;
    private String name;
    private String imageUrl;
    private String explains;
    /**
     * Null until setFoodList, and getFoodList returns this same list object, not a copy.
     */
    private List<FoodListBean> foodList;


    public String getExplains() {
        return explains;
    }
    public List<FoodListBean> getFoodList() {
        return foodList;
    }

    public int getId() {
        return id;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public String getName() {
        return name;
    }


    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setFoodList(List<FoodListBean> foodList) {
        this.foodList = foodList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so items can be built and serialized without an outer FoodClassRankBean. It
     * shares its simple name with DietRecordBean's nested class but is a different type.
     */
    public static class FoodListBean implements Serializable {

        private int id;
        private String name;
        private String nutrition;
        /**
         * The int code and healthLightDesc are set independently, and nothing keeps them
         * consistent.
         */
        private int healthLight;
        private String healthLightDesc;
        private String nutritionName;
        private String thumbImageUrl;
        /**
         * This is an int, so assigning a fractional weight from a double needs an explicit cast
         * that drops the fraction; for example, 12.7 becomes 12.
         */
        private int weight;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNutrition() {
            return nutrition;
        }

        public int getHealthLight() {
            return healthLight;
        }

        public String getHealthLightDesc() {
            return healthLightDesc;
        }

        public String getNutritionName() {
            return nutritionName;
        }

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }


        public int getWeight() {
            return weight;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNutrition(String nutrition) {
            this.nutrition = nutrition;
        }

        public void setHealthLight(int healthLight) {
            this.healthLight = healthLight;
        }

        public void setHealthLightDesc(String healthLightDesc) {
            this.healthLightDesc = healthLightDesc;
        }

        public void setNutritionName(String nutritionName) {
            this.nutritionName = nutritionName;
        }

        public void setThumbImageUrl(String thumbImageUrl) {
            this.thumbImageUrl = thumbImageUrl;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
