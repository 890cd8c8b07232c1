package com.galtebex.luzhou.entity.mail;

import com.galtebex.luzhou.entity.BaseData;

/**
 * One letter of the suggestion box with the reply it got, if any.
 */
public class MailDetail extends BaseData {
    private String title;
    private String content;
    private String replyContent;
    private long replyDate;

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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(long replyDate) {
        this.replyDate = replyDate;
    }
}
