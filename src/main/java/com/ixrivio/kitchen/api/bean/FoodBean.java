/*
 * Carries one food's image URL, ids, name, calory and weight as plain fields with getters and
 * setters and no checks. Being Serializable, it can be written whole through Java serialization.
 * Strings start null and numbers start at 0 until set.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

public class FoodBean  implements Serializable {

    private String thumbImageUrl;
    /**
     * id and foodCategoryId are independent ints, and nothing ties them together.
     */
    private int id;
    private int foodCategoryId;
    private String name;
    private double calory;
    private double weight;

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFoodCategoryId() {
        return foodCategoryId;
    }

    public void setFoodCategoryId(int foodCategoryId) {
        this.foodCategoryId = foodCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCalory() {
        return calory;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
