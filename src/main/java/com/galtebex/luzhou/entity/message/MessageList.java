package com.galtebex.luzhou.entity.message;

import java.util.List;

/**
 * Push messages, newest first.
 * Page holder: one page of records plus whether another page follows.
 */
public class MessageList {
    private List<MessageEntity> list;
    private boolean hasNextPage;

    public List<MessageEntity> getList() {
        return list;
    }

    public void setList(List<MessageEntity> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
