package com.galtebex.luzhou.entity.activities;

/**
 * Answer of the image saves (activity, meeting, training): the saved image record.
 */
public class ActivityPhotoResult {
    private ActivityDocument document;

    public ActivityDocument getDocument() {
        return document;
    }

    public void setDocument(ActivityDocument document) {
        this.document = document;
    }
}
