/*
 * Holds one pie chart slice's value, label and colour, with no checks.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * One slice of PieChartView: its value, label and colour.
 */
public class PieData {

    /**
     * A raw value, not a share; nothing here scales it against the other slices.
     */
    private float value;
    private String name;
    /**
     * Colour as a plain int; the setter stores it unchanged.
     */
    private int color;

    public float getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
