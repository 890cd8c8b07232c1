package com.galtebex.luzhou.entity.mail;

import com.galtebex.luzhou.entity.BaseData;

import java.util.List;

/**
 * One letter of the suggestion box, or one reply to it: its writer and text; a letter has its
 * title and its replies, oldest first.
 */
public class MailDetail extends BaseData {
    private String title;
    private String content;
    private String createByName;
    private List<MailDetail> replyList;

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

    public long getCreateBy() {
        return createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public List<MailDetail> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<MailDetail> replyList) {
        this.replyList = replyList;
    }
}
