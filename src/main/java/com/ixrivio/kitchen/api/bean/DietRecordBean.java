/*
 * Holds a diet record as a tree. The outer bean carries two double values and a list of
 * ReturnDtosBean groups. Each group carries its own calorie values, a dietType code with its
 * description, and a list of FoodListBean entries. Each class implements Serializable, so the
 * whole tree can be written through Java serialization as long as the List objects assigned to it
 * are serializable too. No method computes or checks anything: getters return fields as stored and
 * setters assign them.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;
import java.util.List;

public class DietRecordBean implements Serializable{

    /**
     * The two outer values are plain doubles, and nothing ties them to the groups' calorie values.
     */
    private double coloryAdvice;
    private double coloryRemainder;
    /**
     * Null until setReturnDtos is called, so callers iterating it must check for null.
     */
    private List<ReturnDtosBean> returnDtos;

    public double getColoryAdvice() {
        return coloryAdvice;
    }


    public double getColoryRemainder() {
        return coloryRemainder;
    }


    /**
     * Returns the stored list itself, so changes a caller makes to it show in this bean.
     */
    public List<ReturnDtosBean> getReturnDtos() {
        return returnDtos;
    }

    public void setColoryAdvice(double coloryAdvice) {
        this.coloryAdvice = coloryAdvice;
    }

    public void setColoryRemainder(double coloryRemainder) {
        this.coloryRemainder = coloryRemainder;
    }

    public void setReturnDtos(List<ReturnDtosBean> returnDtos) {
        this.returnDtos = returnDtos;
    }

    /**
     * A static nested class, so instances exist without an outer DietRecordBean, and serializing
     * one does not pull in an outer object.
     */
    public static class ReturnDtosBean implements Serializable{

        /**
         * calorie is a double while calorieAdvice is a String, and nothing converts between them.
         */
        private double calorie;
        private String calorieAdvice;
        /**
         * The code and its description are stored separately; setting one does not update the
         * other.
         */
        private int dietType;
        private String dietTypeDesc;
        private List<FoodListBean> foodList;

        public double getCalorie() {
            return calorie;
        }


        public String getCalorieAdvice() {
            return calorieAdvice;
        }


        public int getDietType() {
            return dietType;
        }


        public String getDietTypeDesc() {
            return dietTypeDesc;
        }


        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public void setCalorie(double calorie) {
            this.calorie = calorie;
        }

        public void setCalorieAdvice(String calorieAdvice) {
            this.calorieAdvice = calorieAdvice;
        }

        public void setDietType(int dietType) {
            this.dietType = dietType;
        }

        public void setDietTypeDesc(String dietTypeDesc) {
            this.dietTypeDesc = dietTypeDesc;
        }

        public void setFoodList(List<FoodListBean> foodList) {
            this.foodList = foodList;
        }

        public static class FoodListBean implements Serializable{

            /**
             * Each entry stores its own dietType and dietDate, and nothing here checks that they
             * match the enclosing group's dietType.
             */
            private double calory;
            private double carbohydrate;
            private String dietDate;
            private int dietType;
            private double fat;
            /**
             * foodId and id are separate ints, and neither setter touches the other.
             */
            private int foodId;
            private int foodType;
            private int id;
            private String name;
            private double protein;
            private String thumbImageUrl;
            private String unit;
            /**
             * weight is a double here, while FoodClassRankBean and UnitNutritionBean store weight
             * as an int.
             */
            private double weight;

            public double getCalory() {
                return calory;
            }

            public double getCarbohydrate() {
                return carbohydrate;
            }

            public String getDietDate() {
                return dietDate;
            }


            public int getDietType() {
                return dietType;
            }


            public double getFat() {
                return fat;
            }

            public int getFoodId() {
                return foodId;
            }

            public int getFoodType() {
                return foodType;
            }


            public int getId() {
                return id;
            }


            public String getName() {
                return name;
            }


            public double getProtein() {
                return protein;
            }


            public String getThumbImageUrl() {
                return thumbImageUrl;
            }


            public String getUnit() {
                return unit;
            }

            public double getWeight() {
                return weight;
            }

            public void setCalory(double calory) {
                this.calory = calory;
            }

            public void setCarbohydrate(double carbohydrate) {
                this.carbohydrate = carbohydrate;
            }

            public void setDietDate(String dietDate) {
                this.dietDate = dietDate;
            }

            public void setDietType(int dietType) {
                this.dietType = dietType;
            }

            public void setFat(double fat) {
                this.fat = fat;
            }

            public void setFoodId(int foodId) {
                this.foodId = foodId;
            }

            public void setFoodType(int foodType) {
                this.foodType = foodType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProtein(double protein) {
                this.protein = protein;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }
    }
}
