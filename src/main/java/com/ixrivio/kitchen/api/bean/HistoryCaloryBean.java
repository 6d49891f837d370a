/*
 * Records one calory value for a dietDate and userId, with its own id, as a Serializable data
 * holder with no logic. dietDate is kept as a String with no format check, and each numeric field
 * starts at 0.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

public class HistoryCaloryBean implements Serializable {

    private double calory;
    private String dietDate;
    private int id;
    private int userId;

    public double getCalory() {
        return calory;
    }


    public String getDietDate() {
        return dietDate;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
