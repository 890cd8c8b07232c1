/*
 * Pairs one training record with its photo list as a plain holder without Parcelable support.
 * Getters return the stored references as they are, so a list never set stays null.
 */
package com.galtebex.luzhou.entity.farmer;

import java.util.List;

//获取农民夜校具体档案返回的实体类
public class FarmerRecordDetail {

    private FarmerEveningschoolTrainingRecords recordInfo;
    private List<FarmerPhoto> recordPhoto;

    public FarmerEveningschoolTrainingRecords getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(FarmerEveningschoolTrainingRecords recordInfo) {
        this.recordInfo = recordInfo;
    }

    public List<FarmerPhoto> getRecordPhoto() {
        return recordPhoto;
    }

    public void setRecordPhoto(List<FarmerPhoto> recordPhoto) {
        this.recordPhoto = recordPhoto;
    }

}
