package com.galtebex.luzhou.entity.helprecord;

/**
 * Holds one HelpRecordResultList in pageInfo, which stays null until set.
 */
public class HelpRecordResult {
    private HelpRecordResultList pageInfo;

    public HelpRecordResultList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(HelpRecordResultList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
