/*
 * Holds a titled photo reference and implements Serializable, so an ArrayList of these can travel
 * as an Intent extra.
 */
package com.galtebex.luzhou.entity.branch;

import java.io.Serializable;

/**
 * A photo of the branch's activity venue. Serializable (ArrayList extra).
 */
public class BranchPhoto implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes. Changing
     * the value makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String photo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
