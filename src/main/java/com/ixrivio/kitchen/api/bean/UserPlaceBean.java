/*
 * Pairs a placed order's id, recipe id, amount and pay status with the set of payment request
 * values needed to pay it. Every field is a plain value with a getter and setter, and nothing is
 * checked or derived here.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * A placed order for a paid recipe, with the WeChat Pay parameters needed to pay it.
 */
public class UserPlaceBean {

    private String orderId;
    private int cookId;
    /**
     * The class does not say whether this amount is in yuan or fen.
     */
    private double amount;
    /**
     * An int code; its values are not defined in this class.
     */
    private int payStatus;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a Java keyword; the payment request carries this value
     * as package.
     */
    private String packageValue;
    private String nonceStr;
    /**
     * Kept as a String; nothing here converts it to a number.
     */
    private String timeStamp;
    /**
     * The signature covers the other payment values, so they must be passed on unchanged or it no
     * longer matches.
     */
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public int getCookId() {
        return cookId;
    }

    public double getAmount() {
        return amount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCookId(int cookId) {
        this.cookId = cookId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
