/*
 * Models a branch's activity venue, its area and a text introduction, plus the fields inherited
 * from BaseData. It is passed between screens as a Parcelable. The two own strings are parcelled
 * first and the seven inherited values after, and the Parcel constructor reads them back in
 * exactly that order.
 */
package com.galtebex.luzhou.entity.branch;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 支部活动场所: a branch's activity venue. Parcelable.
 */
public class DeptPosition extends BaseData implements Parcelable {
    /**
     * 面积 (square metres, text)
     */
    private String area;
    /**
     * The introduction is plain text that stays null until it is set.
     */
    private String positionIntroduction;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPositionIntroduction() {
        return positionIntroduction;
    }

    public void setPositionIntroduction(String positionIntroduction) {
        this.positionIntroduction = positionIntroduction;
    }

    public DeptPosition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a venue with no area or introduction still parcels, and
        // both read back as null.
        dest.writeString(this.area);
        dest.writeString(this.positionIntroduction);
        // Inherited BaseData fields come last; the Parcel constructor reads them in the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads two strings, then five longs, then two flag bytes, matching writeToParcel.
     */
    protected DeptPosition(Parcel in) {
        this.area = in.readString();
        this.positionIntroduction = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        // Any non-zero byte is read as true, matching the 1 written for true.
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when reading a DeptPosition from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<DeptPosition> CREATOR = new Parcelable.Creator<DeptPosition>() {
        @Override
        public DeptPosition createFromParcel(Parcel source) {
            return new DeptPosition(source);
        }

        @Override
        public DeptPosition[] newArray(int size) {
            return new DeptPosition[size];
        }
    };
}
