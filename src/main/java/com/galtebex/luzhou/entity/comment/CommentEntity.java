package com.galtebex.luzhou.entity.comment;

import com.galtebex.luzhou.entity.BaseData;

/**
 * A comment on an article; also the request body of a new comment (articleId, content).
 */
public class CommentEntity extends BaseData {
    private long articleId;
    private String content;
    private String partyName;
    private String avatar;
    /**
     * "1" when written by the current user
     */
    private String isOwner;
    /**
     * Marks the adapter's "no more comments" row; never sent by the server.
     */
    private boolean end;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
