/*
 * Models one activity: title, place, time window, coordinates, enrolment limit and counts, contact
 * details, attached documents, individual and team participant lists, and three flags about the
 * current user's sign-up and leave state. The class is Parcelable so a whole activity, lists
 * included, can be passed between Android components. writeToParcel writes the scalar fields, then
 * the three lists, then the three flags, and the inherited BaseData fields last. The protected
 * Parcel constructor, reached through CREATOR, must read them back in that same order. The static
 * activityStatus table turns the numeric activitiesStatus codes into display labels.
 */
package com.galtebex.luzhou.entity.whistle;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.galtebex.luzhou.entity.BaseData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 党建吹哨
 */
public class PartyWhistle extends BaseData implements Parcelable {

    public static final String LEAVE = "1";

    //活动状态
    public static final int STATUS_2 = 2;//进行中
    public static final int STATUS_3 = 3;//已结束

    /**
     * Maps a status code to its label: get(2) returns 进行中 and get(3) returns 已结束, while any other
     * code, such as 0 or 1, returns null, so callers that display the label must handle null. The
     * 4 is only an initial capacity, not a limit on entries.
     */
    public static final SparseArray<String> activityStatus = new SparseArray<>(4);

    static {
        // These entries are filled once when the class loads, so the table is ready before any
        // instance exists. The table is a shared mutable static, so a put anywhere else changes it
        // for every reader.
        activityStatus.put(STATUS_2, "进行中");
        activityStatus.put(STATUS_3, "已结束");
    }


    private String activitiesTitle;//活动主题
    private String activitiesAddress; //活动场所地址
    /**
     * The unit id is held as a String here, not a long as in PartyVote, and is parcelled with
     * writeString.
     */
    private String deptId;            //党组织id
    private long startTime;            //开始时间  long型
    private String activitiesContent;             //活动内容
    private int personLimit;             //活动限制名额
    private String situationRecord;             //活动情况安排
    private long endTime;             //结束时间   long型
    private String activitiesSmall;             //活动简介
    private int activitiesType;             //活动类型
    /**
     * BigDecimal keeps the coordinate digits and scale exactly as received. It is not a Parcel
     * primitive, so it is parcelled through Java serialization.
     */
    private BigDecimal longitude;             //经度
    private BigDecimal latitude;             //纬度
    private String partyOrgContact;             //活动联系人

    private String deptName;//党组织名称
    private int personNow;//已报名单人
    private int personalNum;//个人参加
    private int teamNum;//组队人数
    private int activitiesStatus;//活动状态
    private String phone;//活动联系人电话


    //document
    private List<PartyWhistleDocument> documentList;

    //oneUser
    private List<PartyWhistleUser> oneUserList;

    //teamUser
    private List<PartyWhistleUser> teamUserList;

    //当前用户是否已经报名单人参加活动
    private boolean oneUseris;

    //当前用户是否已组队参加
    private boolean teamUseris;

    //当前用户是否已请假
    private boolean oneUserIsLeave;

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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getActivitiesContent() {
        return activitiesContent;
    }

    public void setActivitiesContent(String activitiesContent) {
        this.activitiesContent = activitiesContent;
    }

    public int getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public String getSituationRecord() {
        return situationRecord;
    }

    public void setSituationRecord(String situationRecord) {
        this.situationRecord = situationRecord;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getActivitiesSmall() {
        return activitiesSmall;
    }

    public void setActivitiesSmall(String activitiesSmall) {
        this.activitiesSmall = activitiesSmall;
    }

    public int getActivitiesType() {
        return activitiesType;
    }

    public void setActivitiesType(int activitiesType) {
        this.activitiesType = activitiesType;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getPersonNow() {
        return personNow;
    }

    public void setPersonNow(int personNow) {
        this.personNow = personNow;
    }

    public int getPersonalNum() {
        return personalNum;
    }

    public void setPersonalNum(int personalNum) {
        this.personalNum = personalNum;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getActivitiesStatus() {
        return activitiesStatus;
    }

    public void setActivitiesStatus(int activitiesStatus) {
        this.activitiesStatus = activitiesStatus;
    }

    public String getPartyOrgContact() {
        return partyOrgContact;
    }

    public void setPartyOrgContact(String partyOrgContact) {
        this.partyOrgContact = partyOrgContact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this activity's list directly;
     * the same holds for the team list and the document list.
     */
    public List<PartyWhistleUser> getOneUserList() {
        return oneUserList;
    }

    public void setOneUserList(List<PartyWhistleUser> oneUserList) {
        this.oneUserList = oneUserList;
    }

    public List<PartyWhistleUser> getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(List<PartyWhistleUser> teamUserList) {
        this.teamUserList = teamUserList;
    }

    public boolean isOneUseris() {
        return oneUseris;
    }

    public void setOneUseris(boolean oneUseris) {
        this.oneUseris = oneUseris;
    }

    public boolean isTeamUseris() {
        return teamUseris;
    }

    public void setTeamUseris(boolean teamUseris) {
        this.teamUseris = teamUseris;
    }

    public boolean isOneUserIsLeave() {
        return oneUserIsLeave;
    }

    public void setOneUserIsLeave(boolean oneUserIsLeave) {
        this.oneUserIsLeave = oneUserIsLeave;
    }

    public List<PartyWhistleDocument> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<PartyWhistleDocument> documentList) {
        this.documentList = documentList;
    }


    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps new PartyWhistle() available. An object built with it has null lists until the
     * setters are called.
     */
    public PartyWhistle() {
    }

    /** parcelable **/

    @Override
    public int describeContents() {
        // Zero tells the framework that the object holds no file descriptors needing special
        // handling.
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor follows: scalar fields, then the
     * three lists, then the three user flags, and the inherited BaseData fields last. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activitiesTitle);
        dest.writeString(this.activitiesAddress);
        dest.writeString(this.deptId);
        dest.writeLong(this.startTime);
        dest.writeString(this.activitiesContent);
        dest.writeInt(this.personLimit);
        dest.writeString(this.situationRecord);
        dest.writeLong(this.endTime);
        dest.writeString(this.activitiesSmall);
        dest.writeInt(this.activitiesType);
        // writeSerializable stores each BigDecimal with its exact digits and scale; the
        // constructor casts readSerializable's result back to BigDecimal at the matching position.
        dest.writeSerializable(this.longitude);
        dest.writeSerializable(this.latitude);
        dest.writeString(this.deptName);
        dest.writeInt(this.personNow);
        dest.writeInt(this.personalNum);
        dest.writeInt(this.teamNum);
        dest.writeInt(this.activitiesStatus);
        dest.writeString(this.partyOrgContact);
        dest.writeString(this.phone);
        // writeList writes the list length and then each element with a type tag. For the
        // Parcelable PartyWhistleDocument, that includes the element's own writeToParcel output,
        // so changing a document's field order changes this stream as well.
        dest.writeList(this.documentList);
        dest.writeList(this.oneUserList);
        dest.writeList(this.teamUserList);
        // Each flag travels as one byte, with 1 for true and 0 for false.
        dest.writeByte(this.oneUseris ? (byte) 1 : (byte) 0);
        dest.writeByte(this.teamUseris ? (byte) 1 : (byte) 0);
        dest.writeByte(this.oneUserIsLeave ? (byte) 1 : (byte) 0);
        // The inherited id, creator, update and date fields come after all the activity's own
        // data, matching the tail of the constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);

    }

    /**
     * Each read takes the next slot of the parcel, so the order must mirror writeToParcel exactly.
     * A shifted int read, for example personLimit taking personNow's slot, would pass silently and
     * corrupt every later int.
     */
    protected PartyWhistle(Parcel in) {
        this.activitiesTitle = in.readString();
        this.activitiesAddress = in.readString();
        this.deptId = in.readString();
        this.startTime = in.readLong();
        this.activitiesContent = in.readString();
        this.personLimit = in.readInt();
        this.situationRecord = in.readString();
        this.endTime = in.readLong();
        this.activitiesSmall = in.readString();
        this.activitiesType = in.readInt();
        // Both casts assume that these two slots hold the BigDecimal values written by
        // writeToParcel at the same positions.
        this.longitude = (BigDecimal) in.readSerializable();
        this.latitude = (BigDecimal) in.readSerializable();
        this.deptName = in.readString();
        this.personNow = in.readInt();
        this.personalNum = in.readInt();
        this.teamNum = in.readInt();
        this.activitiesStatus = in.readInt();
        this.partyOrgContact = in.readString();
        this.phone = in.readString();
        // Each list is created before readList fills it, so an unparcelled activity always has
        // three non-null lists, whereas one built with the no-arg constructor has null lists until
        // the setters run.
        this.documentList = new ArrayList<PartyWhistleDocument>();
        // The class loader lets the parcel locate the element classes so it can rebuild them;
        // document elements are recreated through PartyWhistleDocument's CREATOR.
        in.readList(this.documentList, PartyWhistleDocument.class.getClassLoader());
        this.oneUserList = new ArrayList<PartyWhistleUser>();
        in.readList(this.oneUserList, PartyWhistleUser.class.getClassLoader());
        this.teamUserList = new ArrayList<PartyWhistleUser>();
        in.readList(this.teamUserList, PartyWhistleUser.class.getClassLoader());
        // Any nonzero byte counts as true, restoring each flag as written.
        this.oneUseris = in.readByte() != 0;
        this.teamUseris = in.readByte() != 0;
        this.oneUserIsLeave = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR; createFromParcel rebuilds
     * an activity through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PartyWhistle> CREATOR = new Parcelable.Creator<PartyWhistle>() {
        @Override
        public PartyWhistle createFromParcel(Parcel source) {
            return new PartyWhistle(source);
        }

        @Override
        public PartyWhistle[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, for when several
            // activities are read from one parcel.
            return new PartyWhistle[size];
        }
    };
}
