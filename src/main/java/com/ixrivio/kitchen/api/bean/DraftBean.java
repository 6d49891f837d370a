/*
 * Holds one draft cookbook: author id, name and avatar, the cookbook name, brief and resource URL,
 * a creation time and its own id. Values go in and out through plain accessors, with nothing
 * derived or validated.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * Its fields are a subset of CookbookBean's, but no code here converts one to the other, and
 * unlike CookbookBean it is not Serializable.
 */
public class DraftBean {

    private String cookAuthorAvatar;
    private int cookAuthorId;
    private String cookAuthorName;
    private String cookBrief;
    private String cookName;
    private String cookResuourceUrl;
    /**
     * createTime is raw text, so ordering drafts by time needs parsing it first.
     */
    private String createTime;
    private int id;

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

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }
}
