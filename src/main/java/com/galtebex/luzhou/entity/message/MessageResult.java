/*
 * Wraps a single MessageList in the pageInfo field, with a plain getter and setter.
 */
package com.galtebex.luzhou.entity.message;

public class MessageResult {
    private MessageList pageInfo;

    public MessageList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(MessageList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
