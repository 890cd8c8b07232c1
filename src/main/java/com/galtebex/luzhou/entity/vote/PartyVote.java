/*
 * Models one vote: its time window, how many votes may be cast and how many remain, its scope and
 * content, its status, and the names of its unit and user. The class is Parcelable so the record
 * can move between Android components. writeToParcel flattens the vote's own fields and then the
 * inherited BaseData fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. A Parcel carries no field names, so the
 * two sequences must stay aligned: a new field needs a write and a read at the same position in
 * both.
 */
package com.galtebex.luzhou.entity.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 党建投票
 */
public class PartyVote extends BaseData implements Parcelable {

    private String name;//投票名称
    private long deptId;//单位id
    private long startTime;//投票开始时间
    private long endTime;//投票结束时间
    private int rememberCode;//投票内码
    private int voteNum;//可投票数
    private int voteNumLeft;//剩余可投票数
    private int showWhen;//结果显示时间
    private String votePower;//投票范围
    private String voteContent;//投票内容

    private String sysDeptName;
    private String sysUserName;
    //投票状态
    private String status;
    private String statusName;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * explicit one is what keeps new PartyVote() compiling.
     */
    public PartyVote() {
    }

    //entity 序列化
    public static final Parcelable.Creator<PartyVote> CREATOR = new Parcelable.Creator<PartyVote>() {
        // Parcelable requires a public static field named exactly CREATOR; the framework calls
        // createFromParcel to rebuild each vote through the protected Parcel constructor.
        @Override
        public PartyVote createFromParcel(Parcel source) {
            return new PartyVote(source);
        }

        @Override
        public PartyVote[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, for when a whole
            // array of votes is read from a parcel.
            return new PartyVote[size];
        }
    };


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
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

    public int getRememberCode() {
        return rememberCode;
    }

    public void setRememberCode(int rememberCode) {
        this.rememberCode = rememberCode;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getShowWhen() {
        return showWhen;
    }

    public void setShowWhen(int showWhen) {
        this.showWhen = showWhen;
    }

    public String getVotePower() {
        return votePower;
    }

    public void setVotePower(String votePower) {
        this.votePower = votePower;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }

    public String getSysDeptName() {
        return sysDeptName;
    }

    public void setSysDeptName(String sysDeptName) {
        this.sysDeptName = sysDeptName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getVoteNumLeft() {
        return voteNumLeft;
    }

    public void setVoteNumLeft(int voteNumLeft) {
        this.voteNumLeft = voteNumLeft;
    }



    /****************beginning entity 序列化**************************************/
    @Override
    public int describeContents() {
        // Zero tells the framework that the object holds no file descriptors needing special
        // handling.
        return 0;
    }

    /**
     * Writes the vote's own fields first and the inherited BaseData fields last; the flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.deptId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.rememberCode);
        dest.writeInt(this.voteNum);
        dest.writeInt(this.voteNumLeft);
        dest.writeInt(this.showWhen);
        dest.writeString(this.votePower);
        dest.writeString(this.voteContent);
        dest.writeString(this.sysDeptName);
        dest.writeString(this.sysUserName);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        // The inherited id, creator, update and date fields follow the vote's own fields, in the
        // same order the constructor reads them.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans travel as one byte each: true is written as 1 and false as 0.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }


    /**
     * Each read takes the next slot of the parcel, so the order must mirror writeToParcel exactly.
     * Reading voteNum before rememberCode, for example, would swap those two ints and shift every
     * later int without any error, because both slots have the same type.
     */
    protected PartyVote(Parcel in) {
        this.name = in.readString();
        this.deptId = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.rememberCode = in.readInt();
        this.voteNum = in.readInt();
        this.voteNumLeft = in.readInt();
        this.showWhen = in.readInt();
        this.votePower = in.readString();
        this.voteContent = in.readString();
        this.sysDeptName = in.readString();
        this.sysUserName = in.readString();
        this.status = in.readString();
        this.statusName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte counts as true, so the 1 written for true restores true and the 0
        // written for false restores false.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /****************END entity 序列化**************************************/

}
