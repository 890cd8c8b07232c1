package com.galtebex.luzhou.entity.vr;

/**
 * A panorama (VR) page: its name and web address.
 */
public class BaseVR {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
