/*
 * Wraps a single FarmerRecordList under recordList. The getter and setter pass the reference
 * through unchanged.
 */
package com.galtebex.luzhou.entity.farmer;

//获取农民夜校档案接口实体类
public class FarmerRecordResult {

    /**
     * 档案列表
     */
    private FarmerRecordList recordList;

    public FarmerRecordList getRecordList() {
        return recordList;
    }

    public void setRecordList(FarmerRecordList recordList) {
        this.recordList = recordList;
    }

}
