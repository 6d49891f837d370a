/*
 * Holds one suggested food, an int id with name and weight kept as text, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel and CREATOR work as a
 * matched pair: the write side emits the fields in a fixed order, and the read side rebuilds the
 * object in that same order through the three-argument constructor.
 */
package com.ixrivio.kitchen.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdviceFoodBean implements Parcelable {

    private int foodId;
    private String foodName;
    private String foodWeight;

    public AdviceFoodBean(int foodId, String foodName, String foodWeight) {
        this.foodId = foodId;
        this.foodName = foodName;
        this.foodWeight = foodWeight;
    }

    public int getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodWeight() {
        return foodWeight;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodWeight(String foodWeight) {
        this.foodWeight = foodWeight;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the int id, then name, then weight; createFromParcel must read in exactly this
     * order, because a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.foodId);
        dest.writeString(this.foodName);
        dest.writeString(this.foodWeight);
    }

    /**
     * Android finds this static field by the name CREATOR; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<AdviceFoodBean> CREATOR = new Parcelable.Creator<AdviceFoodBean>() {
        @Override
        public AdviceFoodBean createFromParcel(Parcel source) {
            int foodId = source.readInt();
            String foodName = source.readString();
            String foodWeight = source.readString();
            return new AdviceFoodBean(foodId, foodName, foodWeight);
        }

        @Override
        public AdviceFoodBean[] newArray(int size) {
            return new AdviceFoodBean[size];
        }
    };
}
