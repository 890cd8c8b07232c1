/*
 * Models one organisation activity: its topic, place, times, quota, counts and status. Each
 * instance can be passed between screens as a Parcelable. The static activityStatus table turns
 * the int activitiesStatus code into its label, so a status of 3 reads back as "已结束", and any code
 * outside 1 to 4 gives null from SparseArray.get. writeToParcel and the Parcel constructor must
 * stay in exact step: every field is written and read in the same sequence and as the same
 * primitive kind, with the class's own fields first and the BaseData ones after.
 */
package com.galtebex.luzhou.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 组织活动: an organisation activity record. Parcelable (key_activity / key_activity_refresh).
 */
public class ActivityEntity extends BaseData implements Parcelable {
    /**
     * Labels of the status codes shared by activities, meetings and trainings: 1 未开始, 2 进行中,
     * 3 已结束, 4 已取消.
     */
    public static final SparseArray<String> activityStatus = new SparseArray<>(4);

    static {
        // The table is filled once, when the class is loaded. It is public and not wrapped, so a
        // put made anywhere else changes the label for every caller.
        activityStatus.put(1, "未开始");
        activityStatus.put(2, "进行中");
        activityStatus.put(3, "已结束");
        activityStatus.put(4, "已取消");
    }

    /**
     * 活动主题
     */
    private String activitiesTitle;
    /**
     * 活动地址
     */
    private String activitiesAddress;
    /**
     * 活动内容
     */
    private String activitiesContent;
    /**
     * 开始时间, epoch milliseconds
     */
    private long startTime;
    /**
     * 结束时间, epoch milliseconds
     */
    private long endTime;
    /**
     * 报名截止时间, epoch milliseconds
     */
    private long activitiesDeadline;
    /**
     * 限制名额
     */
    private int personLimit;
    /**
     * 参与支部数, a number as text
     */
    private String deptCount;
    /**
     * 参与人数, a number as text
     */
    private String joinCount;
    /**
     * 情况记录
     */
    private String situationRecord;
    /**
     * 活动状态, a key of activityStatus
     */
    private int activitiesStatus;

    public String getActivitiesTitle() {
        return activitiesTitle;
    }

    public void setActivitiesTitle(String activitiesTitle) {
        this.activitiesTitle = activitiesTitle;
    }

    public String getActivitiesAddress() {
        return activitiesAddress;
    }

    public void setActivitiesAddress(String activitiesAddress) {
        this.activitiesAddress = activitiesAddress;
    }

    public String getActivitiesContent() {
        return activitiesContent;
    }

    public void setActivitiesContent(String activitiesContent) {
        this.activitiesContent = activitiesContent;
    }

    /**
     * The time fields are primitive longs, so an instance from the no-argument constructor reports
     * 0 for each of them until it is set.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getActivitiesDeadline() {
        return activitiesDeadline;
    }

    public void setActivitiesDeadline(long activitiesDeadline) {
        this.activitiesDeadline = activitiesDeadline;
    }

    /**
     * personLimit is a primitive int, so it stays 0 until it is set; callers must decide for
     * themselves whether 0 means no places or no limit.
     */
    public int getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    /**
     * The count comes back as text, so a caller needing a number must parse it, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    public String getDeptCount() {
        return deptCount;
    }

    public void setDeptCount(String deptCount) {
        this.deptCount = deptCount;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getSituationRecord() {
        return situationRecord;
    }

    public void setSituationRecord(String situationRecord) {
        this.situationRecord = situationRecord;
    }

    /**
     * Pass this code to activityStatus.get to get its label, for example get(2) gives "进行中".
     */
    public int getActivitiesStatus() {
        return activitiesStatus;
    }

    public void setActivitiesStatus(int activitiesStatus) {
        this.activitiesStatus = activitiesStatus;
    }

    /**
     * Leaves strings null, numbers 0 and flags false until the setters fill them.
     */
    public ActivityEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so a missing title, address or
        // content survives the round trip as null.
        dest.writeString(this.activitiesTitle);
        dest.writeString(this.activitiesAddress);
        dest.writeString(this.activitiesContent);
        // The three times all share the long type, so reordering them here without the constructor
        // would silently swap start, end and deadline rather than fail.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.activitiesDeadline);
        // personLimit and activitiesStatus are written as ints; changing either to another width
        // needs both sides changed, or every later field is misread.
        dest.writeInt(this.personLimit);
        dest.writeString(this.deptCount);
        dest.writeString(this.joinCount);
        dest.writeString(this.situationRecord);
        dest.writeInt(this.activitiesStatus);
        // Inherited BaseData fields come last; the Parcel constructor reads them in the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. It is protected, so outside
     * code gets instances through CREATOR.
     */
    protected ActivityEntity(Parcel in) {
        this.activitiesTitle = in.readString();
        this.activitiesAddress = in.readString();
        this.activitiesContent = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.activitiesDeadline = in.readLong();
        this.personLimit = in.readInt();
        this.deptCount = in.readString();
        this.joinCount = in.readString();
        this.situationRecord = in.readString();
        this.activitiesStatus = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any non-zero byte counts as true, matching the 1 written for true.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when it reads an ActivityEntity from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<ActivityEntity> CREATOR = new Parcelable.Creator<ActivityEntity>() {
        @Override
        public ActivityEntity createFromParcel(Parcel source) {
            return new ActivityEntity(source);
        }

        // Returns an array whose slots are all null, sized for a Parcelable array being read.
        @Override
        public ActivityEntity[] newArray(int size) {
            return new ActivityEntity[size];
        }
    };
}
