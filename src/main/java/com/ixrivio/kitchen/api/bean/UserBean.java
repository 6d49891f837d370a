/*
 * Mutable holder of one user's profile data: private int, double and String fields, each with a
 * public getter and setter, and no logic, checks or derived values. Values go in through setters
 * and come out unchanged through getters, so units, formats and ranges are whatever the caller
 * stored. It implements Serializable, and because every field is a primitive or a String,
 * serializing an instance writes all of its state with no further objects to handle.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to deserialize with InvalidClassException.
 */
public class UserBean implements Serializable {

    private int age;
    private String avatar;
    private String bindPhone;
    private String birthDay;
    private int height;
    private int id;
    private int ifPerfect;
    private String ifPerfectDesc;
    /**
     * ipline and waist are doubles, while height is an int and targetWeight is a String.
     * Arithmetic across them needs a parse for targetWeight, and a fractional height must be cut
     * to an int before setHeight can take it.
     */
    private double ipline;
    /**
     * mainUser, ifPerfect and sex each pair an int with a separate Desc String. The setters update
     * only their own field, so a code and its description can disagree unless both are set.
     */
    private int mainUser;
    private String mainUserDesc;
    private String nickName;
    private String openId;
    private String registerTime;
    private String remark;
    private int sex;
    private String sexDesc;
    private String targetWeight;
    private String tenantId;
    private String thirdAvatar;
    private String userCode;
    private double waist;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getIfPerfect() {
        return ifPerfect;
    }

    public String getIfPerfectDesc() {
        return ifPerfectDesc;
    }

    public double getIpline() {
        return ipline;
    }

    public int getMainUser() {
        return mainUser;
    }

    public String getMainUserDesc() {
        return mainUserDesc;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public String getSexDesc() {
        return sexDesc;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getThirdAvatar() {
        return thirdAvatar;
    }

    public String getUserCode() {
        return userCode;
    }

    public double getWaist() {
        return waist;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfPerfect(int ifPerfect) {
        this.ifPerfect = ifPerfect;
    }

    public void setIfPerfectDesc(String ifPerfectDesc) {
        this.ifPerfectDesc = ifPerfectDesc;
    }

    public void setIpline(double ipline) {
        this.ipline = ipline;
    }

    public void setMainUser(int mainUser) {
        this.mainUser = mainUser;
    }

    public void setMainUserDesc(String mainUserDesc) {
        this.mainUserDesc = mainUserDesc;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexDesc(String sexDesc) {
        this.sexDesc = sexDesc;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setThirdAvatar(String thirdAvatar) {
        this.thirdAvatar = thirdAvatar;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWaist(double waist) {
        this.waist = waist;
    }
}
