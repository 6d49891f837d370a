/*
 * Holds counters for one cookbook author (browses, collections, likes, studies), set and read
 * through plain accessors with no derivation or checks.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * It implements neither Serializable nor Parcelable, unlike CookbookBean, so it cannot go into an
 * Intent extra as it stands.
 */
public class CookbookStatisticsBean {

    private int browseNums;
    private int colletedNums;
    private int cookAuthorId;
    private int likesNums;
    private int studyNums;

    public int getBrowseNums() {
        return browseNums;
    }

    public int getColletedNums() {
        return colletedNums;
    }

    public int getCookAuthorId() {
        return cookAuthorId;
    }

    public int getLikesNums() {
        return likesNums;
    }

    public int getStudyNums() {
        return studyNums;
    }

    public void setBrowseNums(int browseNums) {
        this.browseNums = browseNums;
    }

    public void setColletedNums(int colletedNums) {
        this.colletedNums = colletedNums;
    }

    public void setCookAuthorId(int cookAuthorId) {
        this.cookAuthorId = cookAuthorId;
    }

    public void setLikesNums(int likesNums) {
        this.likesNums = likesNums;
    }

    public void setStudyNums(int studyNums) {
        this.studyNums = studyNums;
    }
}
