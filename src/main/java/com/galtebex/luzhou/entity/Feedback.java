package com.galtebex.luzhou.entity;

/**
 * Request body of a platform feedback: the text and the member who sends it.
 */
public class Feedback {
    private String content;
    private long partyId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }
}
