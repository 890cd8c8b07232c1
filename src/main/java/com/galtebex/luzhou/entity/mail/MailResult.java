package com.galtebex.luzhou.entity.mail;

import java.util.List;

/**
 * Letters of the suggestion box.
 * Page holder: one page of records plus whether another page follows.
 */
public class MailResult {
    private List<MailDetail> list;
    private boolean hasNextPage;

    public List<MailDetail> getList() {
        return list;
    }

    public void setList(List<MailDetail> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
