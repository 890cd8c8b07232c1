/*
 * Wraps one FarmerSchoolList page under the field pageInfo for the farmer-school list answer.
 */
package com.galtebex.luzhou.entity.course;

/**
 * Answer of the farmer-school list.
 */
public class FarmerSchoolResult {
    private FarmerSchoolList pageInfo;

    public FarmerSchoolList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(FarmerSchoolList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
