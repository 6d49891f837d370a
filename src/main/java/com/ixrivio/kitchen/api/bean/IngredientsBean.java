/*
 * Holds one food record and a list of related food records as plain mutable data, with a nested
 * static type that carries identifiers, text, image URLs, integer codes and flags, and many
 * numeric measures for one food. Nothing is computed here: each getter returns exactly what the
 * matching setter last stored. When no setter has run, a getter returns the Java default, which is
 * null for strings and the list, 0 for int fields and 0.0 for double fields. Callers fill an
 * instance through the setters and read it back through the getters, and no call order is
 * required.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

/**
 * 配料列表
 */
public class IngredientsBean {

    /**
     * The main food entry; it stays null until setFood is called, and getFood passes that null
     * straight back to the caller.
     */
    private FoodBean food;
    /**
     * Related entries use the same FoodBean type; the list may be null, empty, or contain
     * duplicates or null elements, and none of these cases is checked here.
     */
    private List<FoodBean> recommends;

    /**
     * Returns the stored reference itself, so a caller that changes the returned FoodBean changes
     * the one held here.
     */
    public FoodBean getFood() {
        return food;
    }

    /**
     * Returns the stored list itself, not a copy made here, so adding to or removing from the
     * result changes what later callers of this getter see.
     */
    public List<FoodBean> getRecommends() {
        return recommends;
    }

    /**
     * Replaces only the main entry and leaves recommends as it was; passing null clears it.
     */
    public void setFood(FoodBean food) {
        this.food = food;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getRecommends, and passing null clears the recommendations.
     */
    public void setRecommends(List<FoodBean> recommends) {
        this.recommends = recommends;
    }

    /**
     * Static nested, so a FoodBean can be created and filled on its own without an enclosing
     * IngredientsBean, and the same instance may be both the main food and an element of
     * recommends.
     */
    public static class FoodBean {

        /**
         * Text fields stay null until set; the setters accept null and empty strings alike without
         * any check.
         */
        private String code;
        private String barcode;
        private String name;
        private String topName;
        /**
         * Integer codes and flags such as status, isLiquid, season and cooking accept any int; no
         * range or allowed set is enforced here, and an unset field reads as 0, which cannot be
         * told apart from an explicit 0.
         */
        private int status;
        private int isLiquid;
        private int season;
        private int cooking;
        /**
         * Numeric amounts are doubles with no unit recorded in this class; negative values, NaN
         * and infinities are all stored as given, and unset amounts read as 0.0.
         */
        private double weight;
        /**
         * Timestamps are kept as raw strings; nothing here parses, orders or compares them, so
         * their format is whatever the setter received.
         */
        private String createTime;
        private String updateTime;
        private int thirdId;
        private int isUpdate;
        private int foodCategoryId;
        /**
         * Two pairs of image URLs are kept side by side; each getter returns its own field, and
         * none falls back to another when its value is null.
         */
        private String thumbImageUrl;
        private String largeImageUrl;
        /**
         * An int identifier kept apart from the String code and barcode; nothing here ties the
         * three together or checks that any of them is unique.
         */
        private int id;
        private int brand;
        /**
         * Each nutrient measure from here on is an independent double; none is derived from
         * another, so setting fat, for example, leaves saturatedFat, mufa, pufa and fattyAcid
         * unchanged.
         */
        private double protein;
        private double fat;
        private double saturatedFat;
        private double fiberDietary;
        private double carbohydrate;
        private double sugar;
        private double niacin;
        private double thiamine;
        private double choline;
        private double iron;
        private double calcium;
        private double phosphor;
        private double carotene;
        private double mufa;
        private double selenium;
        private double cholesterol;
        private double gl;
        /**
         * An int among the double measures, so only whole numbers can be stored here, and its
         * setter takes no fractional value.
         */
        private int healthLight;
        private double source;
        private double copper;
        private double alcohol;
        private double natrium;
        private double biotin;
        private double gi;
        /**
         * Free text with no length limit or trimming applied in this class.
         */
        private String appraise;
        private double zinc;
        /**
         * A flag stored as an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged.
         */
        private int hasWiki;
        private double lactoflavin;
        private double iodine;
        private double fattyAcid;
        private double kalium;
        private double magnesium;
        private double fluorine;
        private double folacin;
        private double pufa;
        private double vitaminA;
        private double vitaminB12;
        private double vitaminD;
        private double manganese;
        private double pantothenic;
        private double vitaminK;
        private double vitaminC;
        private int restaurant;
        private double calory;
        private double vitaminE;
        /**
         * A single string, not a list, held next to name and topName; nothing here splits, merges
         * or compares the three.
         */
        private String alias;
        private String booheeThumbImageUrl;
        private String booheeLargeImageUrl;
        /**
         * Another int flag like hasWiki; no conversion to boolean is done, and an unset value
         * reads as 0.
         */
        private int frequentlyUsed;

        /**
         * The getters from here on return their field directly with no defaulting, so callers of
         * the String getters must handle null.
         */
        public String getCode() {
            return code;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getName() {
            return name;
        }

        public String getTopName() {
            return topName;
        }

        public int getStatus() {
            return status;
        }

        public int getIsLiquid() {
            return isLiquid;
        }

        public int getSeason() {
            return season;
        }

        public int getCooking() {
            return cooking;
        }

        /**
         * Returns the stored double unchanged; a result of 0.0 means either that the weight was
         * never set or that it was set to zero.
         */
        public double getWeight() {
            return weight;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getThirdId() {
            return thirdId;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public int getFoodCategoryId() {
            return foodCategoryId;
        }

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public String getLargeImageUrl() {
            return largeImageUrl;
        }

        /**
         * Reads the numeric id only; it does not consult code or barcode.
         */
        public int getId() {
            return id;
        }

        public int getBrand() {
            return brand;
        }

        public double getProtein() {
            return protein;
        }

        public double getFat() {
            return fat;
        }

        public double getSaturatedFat() {
            return saturatedFat;
        }

        public double getFiberDietary() {
            return fiberDietary;
        }

        public double getCarbohydrate() {
            return carbohydrate;
        }

        public double getSugar() {
            return sugar;
        }

        public double getNiacin() {
            return niacin;
        }

        public double getThiamine() {
            return thiamine;
        }

        public double getCholine() {
            return choline;
        }

        public double getIron() {
            return iron;
        }

        public double getCalcium() {
            return calcium;
        }

        public double getPhosphor() {
            return phosphor;
        }

        public double getCarotene() {
            return carotene;
        }

        public double getMufa() {
            return mufa;
        }

        public double getSelenium() {
            return selenium;
        }

        public double getCholesterol() {
            return cholesterol;
        }

        public double getGl() {
            return gl;
        }

        public int getHealthLight() {
            return healthLight;
        }

        public double getSource() {
            return source;
        }

        public double getCopper() {
            return copper;
        }

        public double getAlcohol() {
            return alcohol;
        }

        public double getNatrium() {
            return natrium;
        }

        public double getBiotin() {
            return biotin;
        }

        public double getGi() {
            return gi;
        }

        public String getAppraise() {
            return appraise;
        }

        public double getZinc() {
            return zinc;
        }

        public int getHasWiki() {
            return hasWiki;
        }

        public double getLactoflavin() {
            return lactoflavin;
        }

        public double getIodine() {
            return iodine;
        }

        public double getFattyAcid() {
            return fattyAcid;
        }

        public double getKalium() {
            return kalium;
        }

        public double getMagnesium() {
            return magnesium;
        }

        public double getFluorine() {
            return fluorine;
        }

        public double getFolacin() {
            return folacin;
        }

        public double getPufa() {
            return pufa;
        }

        public double getVitaminA() {
            return vitaminA;
        }

        public double getVitaminB12() {
            return vitaminB12;
        }

        public double getVitaminD() {
            return vitaminD;
        }

        public double getManganese() {
            return manganese;
        }

        public double getPantothenic() {
            return pantothenic;
        }

        public double getVitaminK() {
            return vitaminK;
        }

        public double getVitaminC() {
            return vitaminC;
        }

        public int getRestaurant() {
            return restaurant;
        }

        /**
         * Returns the stored calory as set; it is not recomputed from protein, fat or
         * carbohydrate.
         */
        public double getCalory() {
            return calory;
        }

        public double getVitaminE() {
            return vitaminE;
        }

        public String getAlias() {
            return alias;
        }

        public String getBooheeThumbImageUrl() {
            return booheeThumbImageUrl;
        }

        public String getBooheeLargeImageUrl() {
            return booheeLargeImageUrl;
        }

        public int getFrequentlyUsed() {
            return frequentlyUsed;
        }

        /**
         * The setters from here on assign their argument straight to the matching field and return
         * nothing; the last call wins, and none validates, trims or converts its input.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsLiquid(int isLiquid) {
            this.isLiquid = isLiquid;
        }

        public void setSeason(int season) {
            this.season = season;
        }

        public void setCooking(int cooking) {
            this.cooking = cooking;
        }

        /**
         * Accepts any double, including negatives; weight is never derived from other fields.
         */
        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setThirdId(int thirdId) {
            this.thirdId = thirdId;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setFoodCategoryId(int foodCategoryId) {
            this.foodCategoryId = foodCategoryId;
        }

        public void setThumbImageUrl(String thumbImageUrl) {
            this.thumbImageUrl = thumbImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        /**
         * Changing id leaves code and barcode as they were, so a caller that needs them to match
         * must set all three.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public void setSaturatedFat(double saturatedFat) {
            this.saturatedFat = saturatedFat;
        }

        public void setFiberDietary(double fiberDietary) {
            this.fiberDietary = fiberDietary;
        }

        public void setCarbohydrate(double carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public void setSugar(double sugar) {
            this.sugar = sugar;
        }

        public void setNiacin(double niacin) {
            this.niacin = niacin;
        }

        public void setThiamine(double thiamine) {
            this.thiamine = thiamine;
        }

        public void setCholine(double choline) {
            this.choline = choline;
        }

        public void setIron(double iron) {
            this.iron = iron;
        }

        public void setCalcium(double calcium) {
            this.calcium = calcium;
        }

        public void setPhosphor(double phosphor) {
            this.phosphor = phosphor;
        }

        public void setCarotene(double carotene) {
            this.carotene = carotene;
        }

        public void setMufa(double mufa) {
            this.mufa = mufa;
        }

        public void setSelenium(double selenium) {
            this.selenium = selenium;
        }

        public void setCholesterol(double cholesterol) {
            this.cholesterol = cholesterol;
        }

        public void setGl(double gl) {
            this.gl = gl;
        }

        public void setHealthLight(int healthLight) {
            this.healthLight = healthLight;
        }

        public void setSource(double source) {
            this.source = source;
        }

        public void setCopper(double copper) {
            this.copper = copper;
        }

        public void setAlcohol(double alcohol) {
            this.alcohol = alcohol;
        }

        public void setNatrium(double natrium) {
            this.natrium = natrium;
        }

        public void setBiotin(double biotin) {
            this.biotin = biotin;
        }

        public void setGi(double gi) {
            this.gi = gi;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public void setZinc(double zinc) {
            this.zinc = zinc;
        }

        /**
         * Any int is stored; 0 is also what this flag returns when it was never set.
         */
        public void setHasWiki(int hasWiki) {
            this.hasWiki = hasWiki;
        }

        public void setLactoflavin(double lactoflavin) {
            this.lactoflavin = lactoflavin;
        }

        public void setIodine(double iodine) {
            this.iodine = iodine;
        }

        public void setFattyAcid(double fattyAcid) {
            this.fattyAcid = fattyAcid;
        }

        public void setKalium(double kalium) {
            this.kalium = kalium;
        }

        public void setMagnesium(double magnesium) {
            this.magnesium = magnesium;
        }

        public void setFluorine(double fluorine) {
            this.fluorine = fluorine;
        }

        public void setFolacin(double folacin) {
            this.folacin = folacin;
        }

        public void setPufa(double pufa) {
            this.pufa = pufa;
        }

        public void setVitaminA(double vitaminA) {
            this.vitaminA = vitaminA;
        }

        public void setVitaminB12(double vitaminB12) {
            this.vitaminB12 = vitaminB12;
        }

        public void setVitaminD(double vitaminD) {
            this.vitaminD = vitaminD;
        }

        public void setManganese(double manganese) {
            this.manganese = manganese;
        }

        public void setPantothenic(double pantothenic) {
            this.pantothenic = pantothenic;
        }

        public void setVitaminK(double vitaminK) {
            this.vitaminK = vitaminK;
        }

        public void setVitaminC(double vitaminC) {
            this.vitaminC = vitaminC;
        }

        public void setRestaurant(int restaurant) {
            this.restaurant = restaurant;
        }

        /**
         * Stores calory apart from protein, fat and carbohydrate; changing those later does not
         * update it, so the values can disagree.
         */
        public void setCalory(double calory) {
            this.calory = calory;
        }

        public void setVitaminE(double vitaminE) {
            this.vitaminE = vitaminE;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setBooheeThumbImageUrl(String booheeThumbImageUrl) {
            this.booheeThumbImageUrl = booheeThumbImageUrl;
        }

        public void setBooheeLargeImageUrl(String booheeLargeImageUrl) {
            this.booheeLargeImageUrl = booheeLargeImageUrl;
        }

        /**
         * Any int is kept as given, with no check against a set of allowed values.
         */
        public void setFrequentlyUsed(int frequentlyUsed) {
            this.frequentlyUsed = frequentlyUsed;
        }
    }
}
