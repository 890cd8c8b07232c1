/*
 * Adds a title and a content string to the BaseData fields of one message; both stay null until
 * set and are not checked.
 */
package com.galtebex.luzhou.entity.message;

import com.galtebex.luzhou.entity.BaseData;

/**
 * One push message of the logged-in member.
 */
public class MessageEntity extends BaseData {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
