/*
 * Holds an update check result: the latest version's number and name, two update flags, a download
 * url and a description, with plain accessors.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * Update check result: the latest version and whether (and how) the app should update.
 */
public class VersionBean {

    /**
     * An int, so versions can be ordered by comparing it, which the text versionName does not
     * allow.
     */
    private int versionCode;
    private String versionName;
    /**
     * This flag and forceUpdate are ints rather than booleans, and this class defines no meaning
     * for their values.
     */
    private int ifUpdate;
    private int forceUpdate;
    private String downloadUrl;
    private String updateDesc;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIfUpdate() {
        return ifUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setIfUpdate(int ifUpdate) {
        this.ifUpdate = ifUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }
}
