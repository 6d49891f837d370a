/*
 * Holds the result of an SMS verification code request: the phone, send type, code and lifetime.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * Result of sending an SMS verification code.
 */
public class VerifyCodeBean {

    private String phone;
    /**
     * An int code for the purpose of the send; its values are not defined here.
     */
    private int sendType;
    private String code;
    /**
     * Lifetime of the code in seconds as returned; for example, 300 means five minutes.
     */
    private int expireSeconds;

    public String getPhone() {
        return phone;
    }

    public int getSendType() {
        return sendType;
    }

    public String getCode() {
        return code;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }
}
