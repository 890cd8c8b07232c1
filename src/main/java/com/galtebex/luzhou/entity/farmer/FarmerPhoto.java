/*
 * Holds one attachment's display name and relative path as plain strings, with no checks; both
 * stay null until set.
 */
package com.galtebex.luzhou.entity.farmer;

/**
 * A photo of a farmer night-school training record.
 */
public class FarmerPhoto {
    private String attachmentName;
    /**
     * Stored as given; nothing here joins it to a base address.
     */
    private String attachmentRelativePath;

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentRelativePath() {
        return attachmentRelativePath;
    }

    public void setAttachmentRelativePath(String attachmentRelativePath) {
        this.attachmentRelativePath = attachmentRelativePath;
    }
}
