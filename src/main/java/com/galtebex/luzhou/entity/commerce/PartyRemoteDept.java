/*
 * Holds one remote party organisation's five text fields and flattens them into an Android Parcel,
 * rebuilding them through CREATOR and the protected Parcel constructor.
 */
package com.galtebex.luzhou.entity.commerce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A party organisation away from home. Parcelable (passed to CommerceDetailActivity).
 */
public class PartyRemoteDept implements Parcelable {
    private String name;
    private String profile;
    private String address;
    private String contact;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No-arg constructor for code that fills fields through the setters; declaring the Parcel
     * constructor removes the implicit default one.
     */
    public PartyRemoteDept() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null markers and readString returns them as null, so unset
        // fields survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.profile);
        dest.writeString(this.address);
        dest.writeString(this.contact);
        dest.writeString(this.phone);
    }

    /**
     * Reads in exactly the write order; adding a field means adding it at the same position in
     * both methods.
     */
    protected PartyRemoteDept(Parcel in) {
        this.name = in.readString();
        this.profile = in.readString();
        this.address = in.readString();
        this.contact = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PartyRemoteDept> CREATOR = new Parcelable.Creator<PartyRemoteDept>() {
        @Override
        public PartyRemoteDept createFromParcel(Parcel source) {
            return new PartyRemoteDept(source);
        }

        @Override
        public PartyRemoteDept[] newArray(int size) {
            return new PartyRemoteDept[size];
        }
    };
}
