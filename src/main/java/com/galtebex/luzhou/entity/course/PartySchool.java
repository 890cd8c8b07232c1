/*
 * Holds one farmer school's id and five text fields and copies them through an Android Parcel.
 * writeToParcel writes the long id and then the strings in declaration order, and the protected
 * Parcel constructor reads them back in that order.
 */
package com.galtebex.luzhou.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A farmer school (农民夜校). Parcelable.
 */
public class PartySchool implements Parcelable {
    /**
     * schoolId of getFarmerSchoolDetail
     */
    private long id;
    private String name;
    /**
     * images is one string, not a list; nothing here splits or checks it.
     */
    private String images;
    private String labelName;
    private String phone;
    private String schoolCharacteristic;

    /**
     * Returns 0 when never set, since id is a primitive long.
     */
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchoolCharacteristic() {
        return schoolCharacteristic;
    }

    public void setSchoolCharacteristic(String schoolCharacteristic) {
        this.schoolCharacteristic = schoolCharacteristic;
    }

    /**
     * Empty constructor kept for building an instance through setters alongside the Parcel one.
     */
    public PartySchool() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor; a mismatch would shift
        // each string into the next field.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.images);
        dest.writeString(this.labelName);
        dest.writeString(this.phone);
        dest.writeString(this.schoolCharacteristic);
    }

    protected PartySchool(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.images = in.readString();
        this.labelName = in.readString();
        this.phone = in.readString();
        this.schoolCharacteristic = in.readString();
    }

    /**
     * CREATOR is what Android looks up to rebuild a PartySchool from a Parcel.
     */
    public static final Parcelable.Creator<PartySchool> CREATOR = new Parcelable.Creator<PartySchool>() {
        @Override
        public PartySchool createFromParcel(Parcel source) {
            return new PartySchool(source);
        }

        @Override
        public PartySchool[] newArray(int size) {
            return new PartySchool[size];
        }
    };
}
