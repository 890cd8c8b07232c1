/*
 * Holds one teacher's profile as plain fields and moves it through an Android Parcel.
 * writeToParcel writes twelve values in declaration order, mixing longs, an int and strings. The
 * protected Parcel constructor reads them back in the same order and with the same types, and
 * CREATOR exposes that constructor to Android. The class does no validation or formatting of its
 * own.
 */
package com.galtebex.luzhou.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher (专家) record. Parcelable.
 */
public class PartyProfessionalInformation implements Parcelable {
    /**
     * Primitive id; an instance made by the no-arg constructor and not filled reports 0.
     */
    private long id;
    private String name;
    private String avatar;
    /**
     * 1 男, otherwise 女
     */
    private int sex;
    /**
     * epoch milliseconds
     */
    private long birthday;
    private String politicalStatusName;
    private String workUnit;
    private String unitPosition;
    private String telephone;
    private String majorCourse;
    /**
     * categoryNames is held as one string rather than a list; nothing here splits it.
     */
    private String categoryNames;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * An unset sex is 0, so it lands in the "otherwise" case of the field's rule.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPoliticalStatusName() {
        return politicalStatusName;
    }

    public void setPoliticalStatusName(String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public void setUnitPosition(String unitPosition) {
        this.unitPosition = unitPosition;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMajorCourse() {
        return majorCourse;
    }

    public void setMajorCourse(String majorCourse) {
        this.majorCourse = majorCourse;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Kept so instances can be built empty and filled through setters now that a Parcel
     * constructor exists.
     */
    public PartyProfessionalInformation() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        // sex goes out as an int and birthday as a long; the reader must call readInt then
        // readLong at these same positions, or every later string is read from the wrong bytes.
        dest.writeInt(this.sex);
        dest.writeLong(this.birthday);
        dest.writeString(this.politicalStatusName);
        dest.writeString(this.workUnit);
        dest.writeString(this.unitPosition);
        dest.writeString(this.telephone);
        dest.writeString(this.majorCourse);
        dest.writeString(this.categoryNames);
        dest.writeString(this.description);
    }

    /**
     * A new field must be added here and in writeToParcel at the same position, since the Parcel
     * holds values only by order.
     */
    protected PartyProfessionalInformation(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.politicalStatusName = in.readString();
        this.workUnit = in.readString();
        this.unitPosition = in.readString();
        this.telephone = in.readString();
        this.majorCourse = in.readString();
        this.categoryNames = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<PartyProfessionalInformation> CREATOR = new Parcelable.Creator<PartyProfessionalInformation>() {
        @Override
        public PartyProfessionalInformation createFromParcel(Parcel source) {
            return new PartyProfessionalInformation(source);
        }

        @Override
        public PartyProfessionalInformation[] newArray(int size) {
            // Allocates an array of the given size whose slots start null.
            return new PartyProfessionalInformation[size];
        }
    };
}
