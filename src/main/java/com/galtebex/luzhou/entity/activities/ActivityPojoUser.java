/*
 * Models one participant row for activities, meetings and trainings. It joins profile text with
 * editable state: the attendance type chosen in status and the two selection flags. The static
 * array map turns a leave code string into its label, so "2" gives "病假", and an unknown code or
 * null gives null. Instances are parcelled field by field in a fixed order, so lists of them,
 * including their selections, can be passed between screens.
 */
package com.galtebex.luzhou.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A participant of an activity, meeting or training, with the attendance state chosen when it is
 * closed. Parcelable (ArrayList extras).
 */
public class ActivityPojoUser implements Parcelable {
    /**
     * Labels of the leave codes (PartyMeeting.getLeaveStatus()).
     */
    public static final Map<String, String> array = new HashMap<>();

    static {
        // The keys are strings, so lookups must use the text code. array.get(1) with an int still
        // compiles but always returns null.
        array.put("1", "缺席");
        array.put("2", "病假");
        array.put("3", "公假");
        array.put("4", "事假");
        array.put("5", "迟到");
    }

    /**
     * id is a boxed Long, so it may be null; unboxing it into a long throws NullPointerException.
     */
    private Long id;
    private String partyName;
    private String avatar;
    private String deptName;
    private String phone;
    private String positionName;
    /**
     * "1" when the member has asked for leave
     */
    private String leaveStatus;
    /**
     * Attendance type chosen on the end screens; 0 = none
     */
    private int status;
    private boolean presenterSelected;
    private boolean recorderSelected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Whatever value is set here is parcelled too, so a choice made on one screen reaches the
     * next.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPresenterSelected() {
        return presenterSelected;
    }

    public void setPresenterSelected(boolean presenterSelected) {
        this.presenterSelected = presenterSelected;
    }

    public boolean isRecorderSelected() {
        return recorderSelected;
    }

    public void setRecorderSelected(boolean recorderSelected) {
        this.recorderSelected = recorderSelected;
    }

    public ActivityPojoUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is kept as null. writeLong would
        // fail here while unboxing a null.
        dest.writeValue(this.id);
        dest.writeString(this.partyName);
        dest.writeString(this.avatar);
        dest.writeString(this.deptName);
        dest.writeString(this.phone);
        dest.writeString(this.positionName);
        dest.writeString(this.leaveStatus);
        // The status and both flags are written after the profile text. The constructor reads them
        // in that same place.
        dest.writeInt(this.status);
        dest.writeByte(this.presenterSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recorderSelected ? (byte) 1 : (byte) 0);
    }

    protected ActivityPojoUser(Parcel in) {
        // The cast holds because writeValue stored either a Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.partyName = in.readString();
        this.avatar = in.readString();
        this.deptName = in.readString();
        this.phone = in.readString();
        this.positionName = in.readString();
        this.leaveStatus = in.readString();
        this.status = in.readInt();
        // Any non-zero byte is read as true, matching the 1 written for true.
        this.presenterSelected = in.readByte() != 0;
        this.recorderSelected = in.readByte() != 0;
    }

    /**
     * ActivityJoinUser also uses this CREATOR to rebuild its typed list, so any change to the
     * field order here changes that list's parcel format as well.
     */
    public static final Parcelable.Creator<ActivityPojoUser> CREATOR = new Parcelable.Creator<ActivityPojoUser>() {
        @Override
        public ActivityPojoUser createFromParcel(Parcel source) {
            return new ActivityPojoUser(source);
        }

        @Override
        public ActivityPojoUser[] newArray(int size) {
            return new ActivityPojoUser[size];
        }
    };
}
