/*
 * Holds two bind-status pairs, each an int code with a String description. The four fields are set
 * and read independently, and nothing keeps a code and its description in agreement.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * All fields start at 0 or null, so a ThirdBean whose setters never ran reports status 0 with null
 * descriptions.
 */
public class ThirdBean {
    private int qqBindStatus;
    private String qqBindStatusDesc;
    private int wxBindStatus;
    private String wxBindStatusDesc;

    public int getQqBindStatus() {
        return qqBindStatus;
    }

    public String getQqBindStatusDesc() {
        return qqBindStatusDesc;
    }

    public int getWxBindStatus() {
        return wxBindStatus;
    }

    public String getWxBindStatusDesc() {
        return wxBindStatusDesc;
    }

    public void setQqBindStatus(int qqBindStatus) {
        this.qqBindStatus = qqBindStatus;
    }

    public void setQqBindStatusDesc(String qqBindStatusDesc) {
        this.qqBindStatusDesc = qqBindStatusDesc;
    }

    public void setWxBindStatus(int wxBindStatus) {
        this.wxBindStatus = wxBindStatus;
    }

    public void setWxBindStatusDesc(String wxBindStatusDesc) {
        this.wxBindStatusDesc = wxBindStatusDesc;
    }
}
