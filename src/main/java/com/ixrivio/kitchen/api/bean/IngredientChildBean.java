/*
 * Carries an ingredient summary: identity, name, thumbnail URL, calory value, and category and
 * flag fields. A second group holds a food type, reference weight, unit and three nutrients for
 * diet records. Both groups have getters, but only the first group has setters.
 */
package com.ixrivio.kitchen.api.bean;

public class IngredientChildBean {

    /**
     * Stored as a double, so fractional values are kept; when unset it reads 0.0.
     */
    private double calory;
    private String code;
    private int foodCategoryId;
    /**
     * Each int flag has a matching Desc string, and the two are stored separately: setting one
     * never updates the other, so callers keep them consistent.
     */
    private int frequentlyUsed;
    private String frequentlyUsedDesc;
    private int hasWiki;
    private String hasWikiDesc;
    private int healthLight;
    private String healthLightDesc;
    /**
     * id and foodCategoryId are unchecked ints, and a missing value reads as 0, the same as a real
     * zero.
     */
    private int id;
    private int ifHot;
    private String ifHotDesc;
    private String name;
    private String thumbImageUrl;

    public double getCalory() {
        return calory;
    }

    public String getCode() {
        return code;
    }

    public int getFoodCategoryId() {
        return foodCategoryId;
    }

    public int getFrequentlyUsed() {
        return frequentlyUsed;
    }

    public String getFrequentlyUsedDesc() {
        return frequentlyUsedDesc;
    }

    public int getHasWiki() {
        return hasWiki;
    }

    public String getHasWikiDesc() {
        return hasWikiDesc;
    }

    public int getHealthLight() {
        return healthLight;
    }

    public String getHealthLightDesc() {
        return healthLightDesc;
    }

    public int getId() {
        return id;
    }

    public int getIfHot() {
        return ifHot;
    }

    public String getIfHotDesc() {
        return ifHotDesc;
    }

    public String getName() {
        return name;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFoodCategoryId(int foodCategoryId) {
        this.foodCategoryId = foodCategoryId;
    }

    public void setFrequentlyUsed(int frequentlyUsed) {
        this.frequentlyUsed = frequentlyUsed;
    }

    public void setFrequentlyUsedDesc(String frequentlyUsedDesc) {
        this.frequentlyUsedDesc = frequentlyUsedDesc;
    }

    public void setHasWiki(int hasWiki) {
        this.hasWiki = hasWiki;
    }

    public void setHasWikiDesc(String hasWikiDesc) {
        this.hasWikiDesc = hasWikiDesc;
    }

    public void setHealthLight(int healthLight) {
        this.healthLight = healthLight;
    }

    public void setHealthLightDesc(String healthLightDesc) {
        this.healthLightDesc = healthLightDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfHot(int ifHot) {
        this.ifHot = ifHot;
    }

    public void setIfHotDesc(String ifHotDesc) {
        this.ifHotDesc = ifHotDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    // 饮食记录用: 食物类型(2 = 自定义), 参考重量与单位, 及该重量的营养
    private int foodType;
    private double weight;
    private String unit;
    private double fat;
    private double protein;
    private double carbohydrate;

    /**
     * foodType, weight, unit, fat, protein and carbohydrate have no setters, so through these
     * methods they stay at 0, or null for unit, unless written to the fields by other means.
     */
    public int getFoodType() {
        return foodType;
    }

    public double getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public double getFat() {
        return fat;
    }

    public double getProtein() {
        return protein;
    }

    public double getCarbohydrate() {
        return carbohydrate;
    }
}
