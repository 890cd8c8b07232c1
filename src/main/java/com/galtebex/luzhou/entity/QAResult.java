/*
 * Holds one FAQ content string behind a plain getter and setter.
 */
package com.galtebex.luzhou.entity;

public class QAResult {
    private String faqContent;

    public String getFaqContent() {
        return faqContent;
    }

    public void setFaqContent(String faqContent) {
        this.faqContent = faqContent;
    }
}
