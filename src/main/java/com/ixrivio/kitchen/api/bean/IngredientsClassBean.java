/*
 * Holds one ingredient class's id, name and image url, with plain accessors.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * An ingredient class (first level of the ingredient catalogue).
 */
public class IngredientsClassBean {

    private int id;
    private String name;
    /**
     * Null until set; the class does not check it.
     */
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
