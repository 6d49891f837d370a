/*
 * Carries an uploaded file's url, name, type and size through plain getters and setters.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * An uploaded file; fileUrl is its absolute URL.
 */
public class FileBean {

    /**
     * PersonalActivity reads this url and sends it as the user's new avatar.
     */
    private String fileUrl;
    private String fileName;
    private String fileType;
    /**
     * A long, so sizes past the int range fit; the class does not state the unit.
     */
    private long fileSize;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
