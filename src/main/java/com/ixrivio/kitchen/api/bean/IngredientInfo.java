/*
 * Holds the full nutrient profile of one ingredient as a flat set of fields, each with a getter
 * and a setter that store and return the value unchanged. Implementing Serializable lets Java
 * serialization write the whole instance, for example into a Bundle or Intent extra. Every field
 * is a primitive or a String, so no extra serialization code is needed.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and bytes written under the old shape then fail to read back with
 * InvalidClassException. equals and hashCode are not overridden, so two instances holding equal
 * values still compare unequal, and a collection treats them as distinct.
 */
public class IngredientInfo implements Serializable {

    /**
     * Nutrient amounts are doubles; a field never set reads 0.0, so a reader cannot tell a missing
     * value from a real zero.
     */
    private double alcohol;
    /**
     * appraise, code, healthLightDesc and name are the only String fields; each reads null until
     * set, so display code must handle null.
     */
    private String appraise;
    private double biotin;
    private double calcium;
    private double calory;
    private double carbohydrate;
    private double carotene;
    private double cholesterol;
    private double choline;
    private String code;
    private double copper;
    private double fat;
    private double fattyAcid;
    private double fiberDietary;
    private double fluorine;
    private double folacin;
    /**
     * foodCategoryId, healthLight and id are the only int fields, and they read 0 when unset.
     */
    private int foodCategoryId;
    /**
     * gi and gl are stored independently, and neither is computed from the other or from any other
     * field here.
     */
    private double gi;
    private double gl;
    /**
     * healthLight and healthLightDesc are separate fields: setting one leaves the other as it was,
     * so a caller changing the code must update the text too.
     */
    private int healthLight;
    private String healthLightDesc;
    private int id;
    private double iodine;
    private double iron;
    private double kalium;
    private double lactoflavin;
    private double magnesium;
    private double manganese;
    private double mufa;
    private String name;
    private double natrium;
    private double niacin;
    private double pantothenic;
    private double phosphor;
    private double protein;
    private double pufa;
    /**
     * saturatedFat, mufa, pufa, fattyAcid and fat are independent fields, and no total is derived
     * or kept in step between them.
     */
    private double saturatedFat;
    private double selenium;
    private double sugar;
    private double thiamine;
    /**
     * Each vitamin is its own double with no shared structure, so adding a vitamin means a new
     * field plus its getter and setter.
     */
    private double vitaminA;
    private double vitaminB12;
    private double vitaminB6;
    private double vitaminC;
    private double vitaminD;
    private double vitaminE;
    private double vitaminK;
    private double zinc;

    /**
     * Getters return the stored value directly, with no rounding, unit conversion or default
     * substitution, so formatting is left to the caller.
     */
    public double getAlcohol() {
        return alcohol;
    }

    public String getAppraise() {
        return appraise;
    }

    public double getBiotin() {
        return biotin;
    }

    public double getCalcium() {
        return calcium;
    }

    public double getCalory() {
        return calory;
    }

    public double getCarbohydrate() {
        return carbohydrate;
    }

    public double getCarotene() {
        return carotene;
    }

    public double getCholesterol() {
        return cholesterol;
    }

    public double getCholine() {
        return choline;
    }

    public String getCode() {
        return code;
    }

    public double getCopper() {
        return copper;
    }

    public double getFat() {
        return fat;
    }

    public double getFattyAcid() {
        return fattyAcid;
    }

    public double getFiberDietary() {
        return fiberDietary;
    }

    public double getFluorine() {
        return fluorine;
    }

    public double getFolacin() {
        return folacin;
    }

    public int getFoodCategoryId() {
        return foodCategoryId;
    }

    public double getGi() {
        return gi;
    }

    public double getGl() {
        return gl;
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

    public double getIodine() {
        return iodine;
    }

    public double getIron() {
        return iron;
    }

    public double getKalium() {
        return kalium;
    }

    public double getLactoflavin() {
        return lactoflavin;
    }

    public double getMagnesium() {
        return magnesium;
    }

    public double getManganese() {
        return manganese;
    }

    public double getMufa() {
        return mufa;
    }

    public String getName() {
        return name;
    }

    public double getNatrium() {
        return natrium;
    }

    public double getNiacin() {
        return niacin;
    }

    public double getPantothenic() {
        return pantothenic;
    }

    public double getPhosphor() {
        return phosphor;
    }

    public double getProtein() {
        return protein;
    }

    public double getPufa() {
        return pufa;
    }

    public double getSaturatedFat() {
        return saturatedFat;
    }

    public double getSelenium() {
        return selenium;
    }

    public double getSugar() {
        return sugar;
    }

    public double getThiamine() {
        return thiamine;
    }

    public double getVitaminA() {
        return vitaminA;
    }

    public double getVitaminB12() {
        return vitaminB12;
    }

    public double getVitaminB6() {
        return vitaminB6;
    }

    public double getVitaminC() {
        return vitaminC;
    }

    public double getVitaminD() {
        return vitaminD;
    }

    public double getVitaminE() {
        return vitaminE;
    }

    public double getVitaminK() {
        return vitaminK;
    }

    public double getZinc() {
        return zinc;
    }

    /**
     * Setters accept any value without checks, including negatives, NaN and infinity for doubles
     * and null for Strings.
     */
    public void setAlcohol(double alcohol) {
        this.alcohol = alcohol;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setBiotin(double biotin) {
        this.biotin = biotin;
    }

    public void setCalcium(double calcium) {
        this.calcium = calcium;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public void setCarbohydrate(double carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCarotene(double carotene) {
        this.carotene = carotene;
    }

    public void setCholesterol(double cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setCholine(double choline) {
        this.choline = choline;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCopper(double copper) {
        this.copper = copper;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public void setFattyAcid(double fattyAcid) {
        this.fattyAcid = fattyAcid;
    }

    public void setFiberDietary(double fiberDietary) {
        this.fiberDietary = fiberDietary;
    }

    public void setFluorine(double fluorine) {
        this.fluorine = fluorine;
    }

    public void setFolacin(double folacin) {
        this.folacin = folacin;
    }

    public void setFoodCategoryId(int foodCategoryId) {
        this.foodCategoryId = foodCategoryId;
    }

    public void setGi(double gi) {
        this.gi = gi;
    }

    public void setGl(double gl) {
        this.gl = gl;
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

    public void setIodine(double iodine) {
        this.iodine = iodine;
    }

    public void setIron(double iron) {
        this.iron = iron;
    }

    public void setKalium(double kalium) {
        this.kalium = kalium;
    }

    public void setLactoflavin(double lactoflavin) {
        this.lactoflavin = lactoflavin;
    }

    public void setMagnesium(double magnesium) {
        this.magnesium = magnesium;
    }

    public void setManganese(double manganese) {
        this.manganese = manganese;
    }

    public void setMufa(double mufa) {
        this.mufa = mufa;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNatrium(double natrium) {
        this.natrium = natrium;
    }

    public void setNiacin(double niacin) {
        this.niacin = niacin;
    }

    public void setPantothenic(double pantothenic) {
        this.pantothenic = pantothenic;
    }

    public void setPhosphor(double phosphor) {
        this.phosphor = phosphor;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setPufa(double pufa) {
        this.pufa = pufa;
    }

    public void setSaturatedFat(double saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public void setSelenium(double selenium) {
        this.selenium = selenium;
    }

    public void setSugar(double sugar) {
        this.sugar = sugar;
    }

    public void setThiamine(double thiamine) {
        this.thiamine = thiamine;
    }

    public void setVitaminA(double vitaminA) {
        this.vitaminA = vitaminA;
    }

    public void setVitaminB12(double vitaminB12) {
        this.vitaminB12 = vitaminB12;
    }

    public void setVitaminB6(double vitaminB6) {
        this.vitaminB6 = vitaminB6;
    }

    public void setVitaminC(double vitaminC) {
        this.vitaminC = vitaminC;
    }

    public void setVitaminD(double vitaminD) {
        this.vitaminD = vitaminD;
    }

    public void setVitaminE(double vitaminE) {
        this.vitaminE = vitaminE;
    }

    public void setVitaminK(double vitaminK) {
        this.vitaminK = vitaminK;
    }

    /**
     * Like every setter, this overwrites the previous value with no change notification, so
     * anything already showing this bean has to be refreshed by its caller.
     */
    public void setZinc(double zinc) {
        this.zinc = zinc;
    }
}
