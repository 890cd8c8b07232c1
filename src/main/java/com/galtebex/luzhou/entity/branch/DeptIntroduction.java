/*
 * Models a branch's introduction: its name, description, photo, the name of a model organisation,
 * member figures and its current session dates. Instances travel between screens as a Parcelable.
 * writeToParcel and the Parcel constructor list the eight fields in the same order with matching
 * types, and any new field must be added at the same position in both.
 */
package com.galtebex.luzhou.entity.branch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支部简介: a branch's introduction. Parcelable (passed to BranchInfoActivity).
 */
public class DeptIntroduction implements Parcelable {
    private String name;
    private String deptIntroduction;
    private String deptPhoto;
    private String demonstrativePartyOrgName;
    /**
     * partyNum is text while probationaryNum is an int, so the two counts must be handled
     * differently; parsing partyNum throws on null or non-numeric text.
     */
    private String partyNum;
    private int probationaryNum;
    /**
     * 本届开始时间, epoch milliseconds
     */
    private long thisSessionStartTime;
    /**
     * 本届结束时间 (text)
     */
    private String thisSessionFinishTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptIntroduction() {
        return deptIntroduction;
    }

    public void setDeptIntroduction(String deptIntroduction) {
        this.deptIntroduction = deptIntroduction;
    }

    public String getDeptPhoto() {
        return deptPhoto;
    }

    public void setDeptPhoto(String deptPhoto) {
        this.deptPhoto = deptPhoto;
    }

    public String getDemonstrativePartyOrgName() {
        return demonstrativePartyOrgName;
    }

    public void setDemonstrativePartyOrgName(String demonstrativePartyOrgName) {
        this.demonstrativePartyOrgName = demonstrativePartyOrgName;
    }

    public String getPartyNum() {
        return partyNum;
    }

    public void setPartyNum(String partyNum) {
        this.partyNum = partyNum;
    }

    public int getProbationaryNum() {
        return probationaryNum;
    }

    public void setProbationaryNum(int probationaryNum) {
        this.probationaryNum = probationaryNum;
    }

    /**
     * The start is epoch milliseconds in a primitive long, 0 until it is set, while the finish is
     * plain text; showing both needs the start formatted and the finish shown as given.
     */
    public long getThisSessionStartTime() {
        return thisSessionStartTime;
    }

    public void setThisSessionStartTime(long thisSessionStartTime) {
        this.thisSessionStartTime = thisSessionStartTime;
    }

    public String getThisSessionFinishTime() {
        return thisSessionFinishTime;
    }

    public void setThisSessionFinishTime(String thisSessionFinishTime) {
        this.thisSessionFinishTime = thisSessionFinishTime;
    }

    public DeptIntroduction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings may be null; writeString records null and readString gives it back, so a
        // missing photo or name survives the trip.
        dest.writeString(this.name);
        dest.writeString(this.deptIntroduction);
        dest.writeString(this.deptPhoto);
        dest.writeString(this.demonstrativePartyOrgName);
        dest.writeString(this.partyNum);
        dest.writeInt(this.probationaryNum);
        // This is the only long in the sequence. It sits between the int count and the final
        // string, and reading it with any other width shifts the finish time.
        dest.writeLong(this.thisSessionStartTime);
        dest.writeString(this.thisSessionFinishTime);
    }

    /**
     * Mirrors writeToParcel step by step: five strings, one int, one long, then one string.
     */
    protected DeptIntroduction(Parcel in) {
        this.name = in.readString();
        this.deptIntroduction = in.readString();
        this.deptPhoto = in.readString();
        this.demonstrativePartyOrgName = in.readString();
        this.partyNum = in.readString();
        this.probationaryNum = in.readInt();
        this.thisSessionStartTime = in.readLong();
        this.thisSessionFinishTime = in.readString();
    }

    /**
     * Android finds this field by name when reading a DeptIntroduction from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<DeptIntroduction> CREATOR = new Parcelable.Creator<DeptIntroduction>() {
        @Override
        public DeptIntroduction createFromParcel(Parcel source) {
            return new DeptIntroduction(source);
        }

        @Override
        public DeptIntroduction[] newArray(int size) {
            return new DeptIntroduction[size];
        }
    };
}
