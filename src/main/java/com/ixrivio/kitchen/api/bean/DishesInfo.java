/*
 * Models one detailed dish reply as a tree of plain holders: a base record with the dish's name,
 * media, pricing and review fields, a list of cooking steps, a list of ingredients and one
 * nutrition summary. The outer class only keeps references to these four parts, so callers reach
 * everything through its getters and then into the nested classes. Only the ingredient holder can
 * be flattened into an Android Parcel; the outer class and the other nested holders implement
 * neither Parcelable nor Serializable, so of these only ingredient entries can go into an Intent
 * extra as they are.
 */
package com.ixrivio.kitchen.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DishesInfo {

    /**
     * Each part stays null until set; the getters return the stored reference as it is, with no
     * empty default.
     */
    private BaseDtoBean baseDto;
    /**
     * The list getters hand back the same list object held here, so adding or removing entries
     * through a returned list changes this instance too.
     */
    private List<CourseDtosBean> courseDtos;
    private List<FoodDtosBean> foodDtos;
    private NutrsBean nutrs;

    public BaseDtoBean getBaseDto() {
        return baseDto;
    }

    public List<CourseDtosBean> getCourseDtos() {
        return courseDtos;
    }

    public List<FoodDtosBean> getFoodDtos() {
        return foodDtos;
    }

    public NutrsBean getNutrs() {
        return nutrs;
    }

    public void setBaseDto(BaseDtoBean baseDto) {
        this.baseDto = baseDto;
    }

    public void setCourseDtos(List<CourseDtosBean> courseDtos) {
        this.courseDtos = courseDtos;
    }

    public void setFoodDtos(List<FoodDtosBean> foodDtos) {
        this.foodDtos = foodDtos;
    }

    public void setNutrs(NutrsBean nutrs) {
        this.nutrs = nutrs;
    }

    /**
     * Dish header record. Several values come as an integer code paired with a text form
     * (checkStatus and checkStatusDesc, ifBuy and ifBuyDesc, ifCharge and ifChargeDesc,
     * cookResuourceType and cookResuourceTypeDesc); each half has its own setter, and nothing here
     * keeps the two halves in step.
     */
    public static class BaseDtoBean {

        /**
         * Held as a double, so decimal amounts are binary approximations: 0.1 + 0.2 gives
         * 0.30000000000000004, and summing or showing prices needs rounding at display time.
         */
        private double chargeAmount;
        private int checkStatus;
        private String checkStatusDesc;
        private String cookBrief;
        /**
         * Difficulty and cook time are raw text, not numbers, so sorting or comparing them needs
         * parsing first.
         */
        private String cookDifficulty;
        private String cookName;
        private int cookResuourceType;
        private String cookResuourceTypeDesc;
        private String cookResuourceUrl;
        private String cookTime;
        private int cookTypeId;
        private String cookTypeName;
        /**
         * cookTypeParentId sits beside cookTypeId and cookTypeName; no code here resolves one from
         * another.
         */
        private int cookTypeParentId;
        private String createTime;
        private int id;
        private int ifBuy;
        private String ifBuyDesc;
        private int ifCharge;
        private String ifChargeDesc;
        /**
         * Three image paths are stored side by side, and none is filled in from another, so a
         * missing thumbPath stays null even when photoPath is set.
         */
        private String originalPhotoPath;
        private String photoPath;
        private String remark;
        private String thumbPath;
        private int warehouseId;

        public double getChargeAmount() {
            return chargeAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setIfChargeDesc(String ifChargeDesc) {
            this.ifChargeDesc = ifChargeDesc;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIfChargeDesc() {
            return ifChargeDesc;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCheckStatusDesc() {
            return checkStatusDesc;
        }

        public String getCookBrief() {
            return cookBrief;
        }

        public String getCookDifficulty() {
            return cookDifficulty;
        }

        public String getCookName() {
            return cookName;
        }

        public int getCookResuourceType() {
            return cookResuourceType;
        }

        public String getCookResuourceTypeDesc() {
            return cookResuourceTypeDesc;
        }

        public String getCookResuourceUrl() {
            return cookResuourceUrl;
        }

        public String getCookTime() {
            return cookTime;
        }

        public int getCookTypeId() {
            return cookTypeId;
        }

        public String getCookTypeName() {
            return cookTypeName;
        }

        public int getCookTypeParentId() {
            return cookTypeParentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIfBuy() {
            return ifBuy;
        }

        public String getIfBuyDesc() {
            return ifBuyDesc;
        }

        public int getIfCharge() {
            return ifCharge;
        }

        public String getOriginalPhotoPath() {
            return originalPhotoPath;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCheckStatusDesc(String checkStatusDesc) {
            this.checkStatusDesc = checkStatusDesc;
        }

        public void setCookBrief(String cookBrief) {
            this.cookBrief = cookBrief;
        }

        public void setCookDifficulty(String cookDifficulty) {
            this.cookDifficulty = cookDifficulty;
        }

        public void setCookName(String cookName) {
            this.cookName = cookName;
        }

        public void setCookResuourceType(int cookResuourceType) {
            this.cookResuourceType = cookResuourceType;
        }

        public void setCookResuourceTypeDesc(String cookResuourceTypeDesc) {
            this.cookResuourceTypeDesc = cookResuourceTypeDesc;
        }

        public void setCookResuourceUrl(String cookResuourceUrl) {
            this.cookResuourceUrl = cookResuourceUrl;
        }

        public void setCookTime(String cookTime) {
            this.cookTime = cookTime;
        }

        public void setCookTypeId(int cookTypeId) {
            this.cookTypeId = cookTypeId;
        }

        public void setCookTypeName(String cookTypeName) {
            this.cookTypeName = cookTypeName;
        }

        public void setCookTypeParentId(int cookTypeParentId) {
            this.cookTypeParentId = cookTypeParentId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfBuy(int ifBuy) {
            this.ifBuy = ifBuy;
        }

        public void setIfBuyDesc(String ifBuyDesc) {
            this.ifBuyDesc = ifBuyDesc;
        }

        public void setIfCharge(int ifCharge) {
            this.ifCharge = ifCharge;
        }

        public void setOriginalPhotoPath(String originalPhotoPath) {
            this.originalPhotoPath = originalPhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }
    }

    /**
     * Nutrition summary held in float fields. The percentage fields are stored, not computed:
     * setting fat to 10 leaves fatPercentage unchanged, and nothing checks that the three
     * percentages add up to 100.
     */
    public static class NutrsBean {

        /**
         * A float keeps about seven significant digits, so a calory figure of 123456.78 is held as
         * 123456.78125.
         */
        private float calory;
        private float carbohydrate;
        private float carbohydratePercentage;
        private float fat;
        private float fatPercentage;
        private float protein;
        private float proteinPercentage;

        public float getCalory() {
            return calory;
        }

        public float getCarbohydrate() {
            return carbohydrate;
        }

        public float getCarbohydratePercentage() {
            return carbohydratePercentage;
        }

        public float getFat() {
            return fat;
        }

        public float getFatPercentage() {
            return fatPercentage;
        }

        public float getProtein() {
            return protein;
        }

        public float getProteinPercentage() {
            return proteinPercentage;
        }

        public void setCalory(float calory) {
            this.calory = calory;
        }

        public void setCarbohydrate(float carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public void setCarbohydratePercentage(float carbohydratePercentage) {
            this.carbohydratePercentage = carbohydratePercentage;
        }

        public void setFat(float fat) {
            this.fat = fat;
        }

        public void setFatPercentage(float fatPercentage) {
            this.fatPercentage = fatPercentage;
        }

        public void setProtein(float protein) {
            this.protein = protein;
        }

        public void setProteinPercentage(float proteinPercentage) {
            this.proteinPercentage = proteinPercentage;
        }
    }
    
    /**
     * Ingredient line of a dish, the one nested holder that can go into a Parcel. Like
     * AdviceFoodBean it carries foodId, foodName and foodWeight, and it adds the owning cookId, a
     * foodUntil string and its own id; no code here converts between the two types.
     */
    public static class FoodDtosBean  implements Parcelable {
        
        private int cookId;
        private int foodId;
        private String foodName;
        /**
         * foodUntil and foodWeight are both free text; nothing here parses the weight or checks
         * the two together.
         */
        private String foodUntil;
        private String foodWeight;
        private int id;

        public int getCookId() {
            return cookId;
        }

        public int getFoodId() {
            return foodId;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodUntil() {
            return foodUntil;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public int getId() {
            return id;
        }

        public void setCookId(int cookId) {
            this.cookId = cookId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodUntil(String foodUntil) {
            this.foodUntil = foodUntil;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The empty constructor leaves the int fields at 0 and the strings null; a Parcel writes a
         * null string and reads it back as null, so such an instance still survives a round trip.
         */
        public FoodDtosBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six values in the order cookId, foodId, foodName, foodUntil, foodWeight, id. A
         * Parcel stores no field names, so createFromParcel below must read the same types in the
         * same order; adding a field to one side and not the other shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cookId);
            dest.writeInt(foodId);
            dest.writeString(foodName);
            dest.writeString(foodUntil);
            dest.writeString(foodWeight);
            dest.writeInt(id);
        }
        
        /**
         * Full constructor that CREATOR uses to rebuild an instance from the values it reads back.
         */
        public FoodDtosBean(int cookId, int foodId, String foodName, String foodUntil, String foodWeight, int id) {
            this.cookId = cookId;
            this.foodId = foodId;
            this.foodName = foodName;
            this.foodUntil = foodUntil;
            this.foodWeight = foodWeight;
            this.id = id;
        }
        
        /**
         * Android looks up this static field by the name CREATOR to unflatten the class; newArray
         * only allocates an array of nulls.
         */
        public static final Creator<FoodDtosBean> CREATOR = new Creator<FoodDtosBean>() {
            @Override
            public FoodDtosBean createFromParcel(Parcel in) {
                int cookId = in.readInt();
                int foodId = in.readInt();
                String foodName = in.readString();
                String foodUntil = in.readString();
                String foodWeight = in.readString();
                int id = in.readInt();
                return new FoodDtosBean(cookId, foodId, foodName, foodUntil, foodWeight, id);
            }

            @Override
            public FoodDtosBean[] newArray(int size) {
                return new FoodDtosBean[size];
            }
        };
    }

    /**
     * One cooking step. courseStep is an int stored as given, so any ordering of steps comes from
     * whoever fills the list, not from this class. Unlike FoodDtosBean it is not Parcelable.
     */
    public static class CourseDtosBean {
        
        private int cookId;
        private String courseDescribe;
        /**
         * courseDuration and durationUntil are separate ints; nothing here converts the duration
         * using the other value or validates either, and an unset one holds 0.
         */
        private int courseDuration;
        private int courseResuourceType;
        private String courseResuourceTypeDesc;
        /**
         * The resource kind is an int code with a text form beside it, and the URL is an unchecked
         * string.
         */
        private String courseResuourceUrl;
        private int courseStep;
        private int id;
        private int durationUntil;

        public int getDurationUntil() {
            return durationUntil;
        }

        public void setDurationUntil(int durationUntil) {
            this.durationUntil = durationUntil;
        }

        public int getCookId() {
            return cookId;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public int getCourseDuration() {
            return courseDuration;
        }

        public int getCourseResuourceType() {
            return courseResuourceType;
        }

        public String getCourseResuourceTypeDesc() {
            return courseResuourceTypeDesc;
        }

        public String getCourseResuourceUrl() {
            return courseResuourceUrl;
        }

        public int getCourseStep() {
            return courseStep;
        }

        public int getId() {
            return id;
        }

        public void setCookId(int cookId) {
            this.cookId = cookId;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public void setCourseDuration(int courseDuration) {
            this.courseDuration = courseDuration;
        }

        public void setCourseResuourceType(int courseResuourceType) {
            this.courseResuourceType = courseResuourceType;
        }

        public void setCourseResuourceTypeDesc(String courseResuourceTypeDesc) {
            this.courseResuourceTypeDesc = courseResuourceTypeDesc;
        }

        public void setCourseResuourceUrl(String courseResuourceUrl) {
            this.courseResuourceUrl = courseResuourceUrl;
        }

        public void setCourseStep(int courseStep) {
            this.courseStep = courseStep;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
