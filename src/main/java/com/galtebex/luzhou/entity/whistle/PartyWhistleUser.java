/*
 * Carries one participant record for an activity through Android Parcels, so it can travel in an
 * Intent or Bundle. writeToParcel and the protected Parcel constructor must handle the same
 * seventeen values in the same order. They cover ten own fields first, then seven inherited from
 * BaseData. Booleans go over the parcel as one byte each, and strings can be null because
 * Parcel.writeString accepts null. CREATOR is the hook Android uses to rebuild instances from a
 * parcel and to allocate typed arrays.
 */
package com.galtebex.luzhou.entity.whistle;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

public class PartyWhistleUser extends BaseData implements Parcelable {
    /**
     * 活动ID
     */
    private long activitiesId;
    /**
     * 用户名称
     */
    private String userName;
    private int userNum;
    /**
     * 用户电话
     */
    private String telphone;
    private String telName;
    /**
     * 用户类型
     */
    private int type;
    private String userContent;
    private int userStatus;
    private boolean toLeave;
    private String toLeaveReason;

    public long getActivitiesId() {
        return activitiesId;
    }

    public void setActivitiesId(long activitiesId) {
        this.activitiesId = activitiesId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getTelName() {
        return telName;
    }

    public void setTelName(String telName) {
        this.telName = telName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isToLeave() {
        return toLeave;
    }

    public void setToLeave(boolean toLeave) {
        this.toLeave = toLeave;
    }

    public String getToLeaveReason() {
        return toLeaveReason;
    }

    public void setToLeaveReason(String toLeaveReason) {
        this.toLeaveReason = toLeaveReason;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PartyWhistleUser(Parcel) mirrors this sequence field for field;
        // adding, removing or reordering a write without the matching read shifts every later
        // value.
        dest.writeLong(this.activitiesId);
        dest.writeString(this.userName);
        dest.writeInt(this.userNum);
        dest.writeString(this.telphone);
        dest.writeString(this.telName);
        dest.writeInt(this.type);
        dest.writeString(this.userContent);
        dest.writeInt(this.userStatus);
        // Written as 1 for true and 0 for false, and read back as true for any nonzero byte.
        dest.writeByte(this.toLeave ? (byte) 1 : (byte) 0);
        dest.writeString(this.toLeaveReason);
        // These inherited BaseData values follow the own fields, each written with writeLong, so
        // the constructor reads them back in this same position.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyWhistleUser() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; a parcel written in any other
     * layout yields misassigned fields rather than an error.
     */
    protected PartyWhistleUser(Parcel in) {
        this.activitiesId = in.readLong();
        this.userName = in.readString();
        this.userNum = in.readInt();
        this.telphone = in.readString();
        this.telName = in.readString();
        this.type = in.readInt();
        this.userContent = in.readString();
        this.userStatus = in.readInt();
        this.toLeave = in.readByte() != 0;
        this.toLeaveReason = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name, so it has to stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PartyWhistleUser> CREATOR = new Parcelable.Creator<PartyWhistleUser>() {
        @Override
        public PartyWhistleUser createFromParcel(Parcel source) {
            return new PartyWhistleUser(source);
        }

        @Override
        public PartyWhistleUser[] newArray(int size) {
            return new PartyWhistleUser[size];
        }
    };
}
