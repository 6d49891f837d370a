/*
 * Holds one cook upload as a mutable object tree: a single BaseDtoBean of summary fields plus two
 * lists, one of CourseDtosBean entries and one of FoodDtosBean entries. Each field name matches a
 * key in the sample JSON beside it, so a mapper that binds by field name can read or write the
 * whole tree. No method here validates or derives anything; every getter returns the stored value
 * and every setter overwrites it.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

public class uploadCookBean {

    /**
     * baseDto : {"id":0,"cookName":"string","ifCharge":0,"chargeAmount":0,"cookTypeId":0,"cookTypeParentId":0,"cookTime":"string","cookDifficulty":"string","cookResuourceUrl":"string","cookResuourceType":0,"cookBrief":"string","remark":"string"}
     * courseDtos : [{"id":0,"courseResuourceUrl":"string","courseResuourceType":0,"courseDuration":0,"durationUntil":0,"courseDescribe":"string","courseStep":0}]
     * foodDtos : [{"id":0,"foodId":0,"foodName":"string","foodWeight":"string","foodUntil":"string"}]
     */

    private BaseDtoBean baseDto;
    /**
     * This list, foodDtos and baseDto all stay null, not empty, until their setters run, so code
     * that reads an unset bean must check for null before iterating or dereferencing.
     */
    private List<CourseDtosBean> courseDtos;
    private List<FoodDtosBean> foodDtos;

    public BaseDtoBean getBaseDto() {
        return baseDto;
    }

    public void setBaseDto(BaseDtoBean baseDto) {
        this.baseDto = baseDto;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<CourseDtosBean> getCourseDtos() {
        return courseDtos;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits the caller makes to that
     * list show up here too.
     */
    public void setCourseDtos(List<CourseDtosBean> courseDtos) {
        this.courseDtos = courseDtos;
    }

    public List<FoodDtosBean> getFoodDtos() {
        return foodDtos;
    }

    public void setFoodDtos(List<FoodDtosBean> foodDtos) {
        this.foodDtos = foodDtos;
    }

    /**
     * Summary of the cook as a whole; when a value is never set, the int fields read 0 and the
     * String fields read null, so an unset id is indistinguishable from the 0 shown in the sample.
     */
    public static class BaseDtoBean {
        /**
         * id : 0
         * cookName : string
         * ifCharge : 0
         * chargeAmount : 0
         * cookTypeId : 0
         * cookTypeParentId : 0
         * cookTime : string
         * cookDifficulty : string
         * cookResuourceUrl : string
         * cookResuourceType : 0
         * cookBrief : string
         * remark : string
         */

        private int id;
        private String cookName;
        private int ifCharge;
        /**
         * Stored as an int, so a fractional amount cannot be held; a value such as 12.5 has to be
         * rounded or scaled by the caller before setting.
         */
        private int chargeAmount;
        private int cookTypeId;
        private int cookTypeParentId;
        /**
         * cookTime and cookDifficulty are free Strings rather than numbers, and nothing in this
         * class checks their format or range.
         */
        private String cookTime;
        private String cookDifficulty;
        /**
         * The name is kept as it stands because it must match the sample key cookResuourceUrl;
         * renaming the field would break that match.
         */
        private String cookResuourceUrl;
        private int cookResuourceType;
        private String cookBrief;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCookName() {
            return cookName;
        }

        public void setCookName(String cookName) {
            this.cookName = cookName;
        }

        public int getIfCharge() {
            return ifCharge;
        }

        public void setIfCharge(int ifCharge) {
            this.ifCharge = ifCharge;
        }

        public int getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(int chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public int getCookTypeId() {
            return cookTypeId;
        }

        public void setCookTypeId(int cookTypeId) {
            this.cookTypeId = cookTypeId;
        }

        public int getCookTypeParentId() {
            return cookTypeParentId;
        }

        public void setCookTypeParentId(int cookTypeParentId) {
            this.cookTypeParentId = cookTypeParentId;
        }

        public String getCookTime() {
            return cookTime;
        }

        public void setCookTime(String cookTime) {
            this.cookTime = cookTime;
        }

        public String getCookDifficulty() {
            return cookDifficulty;
        }

        public void setCookDifficulty(String cookDifficulty) {
            this.cookDifficulty = cookDifficulty;
        }

        public String getCookResuourceUrl() {
            return cookResuourceUrl;
        }

        public void setCookResuourceUrl(String cookResuourceUrl) {
            this.cookResuourceUrl = cookResuourceUrl;
        }

        public int getCookResuourceType() {
            return cookResuourceType;
        }

        public void setCookResuourceType(int cookResuourceType) {
            this.cookResuourceType = cookResuourceType;
        }

        public String getCookBrief() {
            return cookBrief;
        }

        public void setCookBrief(String cookBrief) {
            this.cookBrief = cookBrief;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One entry of courseDtos; courseStep is a plain int that nothing here checks for order or
     * uniqueness, so two entries may share a step and list order is whatever the caller built.
     */
    public static class CourseDtosBean {
        /**
         * id : 0
         * courseResuourceUrl : string
         * courseResuourceType : 0
         * courseDuration : 0
         * durationUntil : 0
         * courseDescribe : string
         * courseStep : 0
         */

        private int id;
        private String courseResuourceUrl;
        private int courseResuourceType;
        /**
         * courseDuration and durationUntil are separate ints, and this class enforces no relation
         * between them.
         */
        private int courseDuration;
        private int durationUntil;
        private String courseDescribe;
        private int courseStep;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseResuourceUrl() {
            return courseResuourceUrl;
        }

        public void setCourseResuourceUrl(String courseResuourceUrl) {
            this.courseResuourceUrl = courseResuourceUrl;
        }

        public int getCourseResuourceType() {
            return courseResuourceType;
        }

        public void setCourseResuourceType(int courseResuourceType) {
            this.courseResuourceType = courseResuourceType;
        }

        public int getCourseDuration() {
            return courseDuration;
        }

        public void setCourseDuration(int courseDuration) {
            this.courseDuration = courseDuration;
        }

        public int getDurationUntil() {
            return durationUntil;
        }

        public void setDurationUntil(int durationUntil) {
            this.durationUntil = durationUntil;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public int getCourseStep() {
            return courseStep;
        }

        public void setCourseStep(int courseStep) {
            this.courseStep = courseStep;
        }
    }

    /**
     * One entry of foodDtos; foodId and foodName sit side by side with nothing keeping them
     * consistent, and foodWeight is a String, so a weight of 200 is carried as the text 200 rather
     * than a number.
     */
    public static class FoodDtosBean {
        /**
         * id : 0
         * foodId : 0
         * foodName : string
         * foodWeight : string
         * foodUntil : string
         */

        private int id;
        private int foodId;
        private String foodName;
        private String foodWeight;
        private String foodUntil;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }

        public String getFoodUntil() {
            return foodUntil;
        }

        public void setFoodUntil(String foodUntil) {
            this.foodUntil = foodUntil;
        }
    }
}
