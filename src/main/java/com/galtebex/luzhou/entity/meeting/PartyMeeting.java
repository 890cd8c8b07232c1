/*
 * Holds one meeting record: topic, type and category codes, start and end times, place, people,
 * department, status, and leave and check-in values, on top of the common fields inherited from
 * BaseData. Besides plain getters and setters, it implements Parcelable, so an instance can be
 * written to an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order: the meeting's own fields first, then the inherited id,
 * audit and flag fields. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.galtebex.luzhou.entity.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

public class PartyMeeting extends BaseData implements Parcelable{
    private String meetingTopic;//会议主题
    private int meetingType;//会议类型
    private int meetingCategory;//会议种类
    /**
     * Start and end are raw long values. Nothing here checks their unit or that endTime comes
     * after startTime.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int stimatedDuration;//预计时长
    private String meetingAddress;//会议地址
    /**
     * The initiator and the department are numeric ids, while host, recorder and lecturer below
     * are plain strings.
     */
    private long meetingInitiator;//会议发起人
    private long deptId;//参会部门
    private String meetingContent;//会议内容
    private int meetingStatus;//会议状态
    private String situationRecord;//情况记录
    private String host;//主持人
    private String recorder;//记录人
    private String lecturer;//主讲人
    private String teamId;
    private String deptName;

    /**
     * Text form of the status, kept apart from the int meetingStatus. Nothing in this class keeps
     * the two in step.
     */
    private String meetingStatusName;//会议状态
    /**
     * The leave flag and leave status are strings, unlike the int isCheckIn below.
     */
    private String isLeave;//是否请假
    private String leaveStatus;//请假状态


    private int isCheckIn;

    public String getMeetingTopic() {
        return meetingTopic;
    }

    public void setMeetingTopic(String meetingTopic) {
        this.meetingTopic = meetingTopic;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public int getMeetingCategory() {
        return meetingCategory;
    }

    public void setMeetingCategory(int meetingCategory) {
        this.meetingCategory = meetingCategory;
    }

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

    public int getStimatedDuration() {
        return stimatedDuration;
    }

    public void setStimatedDuration(int stimatedDuration) {
        this.stimatedDuration = stimatedDuration;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public long getMeetingInitiator() {
        return meetingInitiator;
    }

    public void setMeetingInitiator(long meetingInitiator) {
        this.meetingInitiator = meetingInitiator;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getSituationRecord() {
        return situationRecord;
    }

    public void setSituationRecord(String situationRecord) {
        this.situationRecord = situationRecord;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getMeetingStatusName() {
        return meetingStatusName;
    }

    public void setMeetingStatusName(String meetingStatusName) {
        this.meetingStatusName = meetingStatusName;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(int isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public PartyMeeting() {
    }

    /**
     * Rebuilds a meeting by reading values in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so reordering, adding or removing a line on one side but not the
     * other shifts every later value into the wrong field. Strings written as null come back as
     * null.
     */
    protected PartyMeeting(Parcel in) {
        meetingTopic = in.readString();
        meetingType = in.readInt();
        meetingCategory = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        stimatedDuration = in.readInt();
        meetingAddress = in.readString();
        meetingInitiator = in.readLong();
        deptId = in.readLong();
        meetingContent = in.readString();
        meetingStatus = in.readInt();
        situationRecord = in.readString();
        host = in.readString();
        recorder = in.readString();
        lecturer = in.readString();
        teamId = in.readString();
        deptName = in.readString();
        meetingStatusName=in.readString();
        isLeave=in.readString();
        leaveStatus=in.readString();
        isCheckIn=in.readInt();
        // The inherited BaseData fields follow the meeting's own fields, matching the tail of
        // writeToParcel.
        id = in.readLong();
        createBy = in.readLong();
        createDate = in.readLong();
        updateBy = in.readLong();
        updateDate = in.readLong();
        // Booleans travel as one byte. Any non-zero byte reads as true, so the 1 written for true
        // round-trips.
        delFlag = in.readByte() != 0;
        isAggregation = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild PartyMeeting objects and arrays from a Parcel.
     * It must keep this name and stay public static final for unparcelling to find it.
     */
    public static final Creator<PartyMeeting> CREATOR = new Creator<PartyMeeting>() {
        @Override
        public PartyMeeting createFromParcel(Parcel in) {
            return new PartyMeeting(in);
        }

        @Override
        public PartyMeeting[] newArray(int size) {
            return new PartyMeeting[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, own fields first and BaseData fields last, in the order the Parcel
     * constructor reads them. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingTopic);
        dest.writeInt(meetingType);
        dest.writeInt(meetingCategory);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(stimatedDuration);
        dest.writeString(meetingAddress);
        dest.writeLong(meetingInitiator);
        dest.writeLong(deptId);
        dest.writeString(meetingContent);
        dest.writeInt(meetingStatus);
        dest.writeString(situationRecord);
        dest.writeString(host);
        dest.writeString(recorder);
        dest.writeString(lecturer);
        dest.writeString(teamId);
        dest.writeString(deptName);
        dest.writeString(meetingStatusName);
        dest.writeString(isLeave);
        dest.writeString(leaveStatus);
        dest.writeInt(isCheckIn);
        dest.writeLong(id);
        dest.writeLong(createBy);
        dest.writeLong(createDate);
        dest.writeLong(updateBy);
        dest.writeLong(updateDate);
        // Each boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (delFlag ? 1 : 0));
        dest.writeByte((byte) (isAggregation ? 1 : 0));
    }
}
