/*
 * Holds one cookbook entry from a listing: author details, name, brief and resource URL, type,
 * review status, charge and collection flags, and counts of browses, collections and studies. It
 * only stores the values passed to its setters and returns them unchanged; no field is derived
 * from another, validated or normalised. It implements Serializable, so a whole entry can go into
 * a Bundle or Intent extra as long as every field stays a primitive or String.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before such a change then fails to
 * deserialize with InvalidClassException.
 */
public class CookbookBean implements Serializable {

    private int browseNums;
    /**
     * checkStatus is an integer code and checkStatusDesc its text form; they are set by separate
     * setters, and nothing keeps the two in step.
     */
    private int checkStatus;
    private String checkStatusDesc;
    private int colletedNums;
    private String cookAuthorAvatar;
    private int cookAuthorId;
    private String cookAuthorName;
    private String cookBrief;
    private String cookName;
    private String cookResuourceUrl;
    private int cookTypeId;
    private String cookTypeName;
    /**
     * createTime is kept as raw text, so ordering entries by time needs parsing it first.
     */
    private String createTime;
    private int id;
    /**
     * ifCharge and ifCollected are int flags; a new instance holds 0 in each until a setter runs,
     * and ifCollectedDesc is set separately from its flag.
     */
    private int ifCharge;//是否收费
    private int ifCollected;//是否被收藏
    private String  ifCollectedDesc;

    /**
     * The same field name exists on BaseResponse; no code here copies one into the other.
     */
    private int maxId;

    private int studyNums;

    public int getBrowseNums() {
        return browseNums;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusDesc() {
        return checkStatusDesc;
    }

    public int getColletedNums() {
        return colletedNums;
    }

    public String getCookAuthorAvatar() {
        return cookAuthorAvatar;
    }

    public int getCookAuthorId() {
        return cookAuthorId;
    }

    public String getCookAuthorName() {
        return cookAuthorName;
    }

    public String getCookBrief() {
        return cookBrief;
    }

    public String getCookName() {
        return cookName;
    }

    public String getCookResuourceUrl() {
        return cookResuourceUrl;
    }

    public int getCookTypeId() {
        return cookTypeId;
    }

    public String getCookTypeName() {
        return cookTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIfCharge() {
        return ifCharge;
    }

    public int getIfCollected() {
        return ifCollected;
    }

    public String getIfCollectedDesc() {
        return ifCollectedDesc;
    }

    public int getMaxId() {
        return maxId;
    }

    public int getStudyNums() {
        return studyNums;
    }

    public void setBrowseNums(int browseNums) {
        this.browseNums = browseNums;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckStatusDesc(String checkStatusDesc) {
        this.checkStatusDesc = checkStatusDesc;
    }

    public void setColletedNums(int colletedNums) {
        this.colletedNums = colletedNums;
    }

    public void setCookAuthorAvatar(String cookAuthorAvatar) {
        this.cookAuthorAvatar = cookAuthorAvatar;
    }

    public void setCookAuthorId(int cookAuthorId) {
        this.cookAuthorId = cookAuthorId;
    }

    public void setCookAuthorName(String cookAuthorName) {
        this.cookAuthorName = cookAuthorName;
    }

    public void setCookBrief(String cookBrief) {
        this.cookBrief = cookBrief;
    }

    public void setCookName(String cookName) {
        this.cookName = cookName;
    }

    public void setCookResuourceUrl(String cookResuourceUrl) {
        this.cookResuourceUrl = cookResuourceUrl;
    }

    public void setCookTypeId(int cookTypeId) {
        this.cookTypeId = cookTypeId;
    }

    public void setCookTypeName(String cookTypeName) {
        this.cookTypeName = cookTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfCharge(int ifCharge) {
        this.ifCharge = ifCharge;
    }

    public void setIfCollected(int ifCollected) {
        this.ifCollected = ifCollected;
    }

    public void setIfCollectedDesc(String ifCollectedDesc) {
        this.ifCollectedDesc = ifCollectedDesc;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setStudyNums(int studyNums) {
        this.studyNums = studyNums;
    }
}
