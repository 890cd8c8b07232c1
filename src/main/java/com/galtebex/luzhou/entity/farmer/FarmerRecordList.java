/*
 * Carries one page of FarmerEveningschoolTrainingRecords and whether another page follows, with
 * the list held by reference as passed to setList.
 */
package com.galtebex.luzhou.entity.farmer;

import java.util.List;

/**
 * A page of farmer night-school training records (PageHelper PageInfo shape).
 */
public class FarmerRecordList {
    private List<FarmerEveningschoolTrainingRecords> list;
    /**
     * Defaults to false, so an unset flag reads as the last page.
     */
    private boolean hasNextPage;

    public List<FarmerEveningschoolTrainingRecords> getList() {
        return list;
    }

    public void setList(List<FarmerEveningschoolTrainingRecords> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
