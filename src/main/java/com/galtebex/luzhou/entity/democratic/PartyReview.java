/*
 * Describes one review with a department id and name, a review status and four counts, and makes
 * it Parcelable on top of BaseData. The two status constants name the values 1 and 2 for
 * reviewStatus. writeToParcel writes this class's fields followed by the inherited id, audit and
 * flag fields, and the Parcel constructor reads them in the same order. CREATOR lets Android
 * rebuild an instance from a parcel.
 */
package com.galtebex.luzhou.entity.democratic;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * @EntityName 民主评议
 */
public class PartyReview extends BaseData implements Parcelable {

    /**
     * 进行中
     */
    public static final int STATUS_ON_GOING = 1;
    /**
     * 已完成
     */
    public static final int STATUS_COMPLETE = 2;

    private long deptId;
    /**
     * Any int is accepted here; this class does not limit it to STATUS_ON_GOING or
     * STATUS_COMPLETE.
     */
    private int reviewStatus;
    private String deptName;
    /**
     * Four independent counts with no stored total, so a sum such as 3 + 10 + 1 + 0 = 14 has to be
     * computed by whoever reads them.
     */
    private int excellentNum;
    private int standardNum;
    private int warningNum;
    private int substandardNum;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getExcellentNum() {
        return excellentNum;
    }

    public void setExcellentNum(int excellentNum) {
        this.excellentNum = excellentNum;
    }

    public int getStandardNum() {
        return standardNum;
    }

    public void setStandardNum(int standardNum) {
        this.standardNum = standardNum;
    }

    public int getWarningNum() {
        return warningNum;
    }

    public void setWarningNum(int warningNum) {
        this.warningNum = warningNum;
    }

    public int getSubstandardNum() {
        return substandardNum;
    }

    public void setSubstandardNum(int substandardNum) {
        this.substandardNum = substandardNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: deptId, reviewStatus, deptName, the four counts,
        // then BaseData's fields. The constructor below must read the same sequence.
        dest.writeLong(this.deptId);
        dest.writeInt(this.reviewStatus);
        dest.writeString(this.deptName);
        dest.writeInt(this.excellentNum);
        dest.writeInt(this.standardNum);
        dest.writeInt(this.warningNum);
        dest.writeInt(this.substandardNum);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // A boolean becomes byte 1 or 0, and on read any nonzero byte is true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyReview() {
    }

    /**
     * Field-by-field mirror of writeToParcel; one extra or missing read shifts all later values
     * out of place.
     */
    protected PartyReview(Parcel in) {
        this.deptId = in.readLong();
        this.reviewStatus = in.readInt();
        this.deptName = in.readString();
        this.excellentNum = in.readInt();
        this.standardNum = in.readInt();
        this.warningNum = in.readInt();
        this.substandardNum = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PartyReview> CREATOR = new Parcelable.Creator<PartyReview>() {
        @Override
        public PartyReview createFromParcel(Parcel source) {
            return new PartyReview(source);
        }

        @Override
        public PartyReview[] newArray(int size) {
            return new PartyReview[size];
        }
    };
}
