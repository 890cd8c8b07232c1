/*
 * Holds four plain values of a published release, with no checks or parsing.
 */
package com.galtebex.luzhou.entity.version;

/**
 * The latest app version published for a platform.
 */
public class SysVersion {
    /**
     * An int, so release order can be decided by plain numeric comparison, whereas versionName is
     * free text.
     */
    private int versionCode;
    private String versionName;
    /**
     * Stored as given; the class does not validate the address.
     */
    private String downloadUrl;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
