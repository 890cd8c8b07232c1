/*
 * Holds one questionnaire: name, content, a range type code, open and close times, a status string
 * with a stop reason, the owning department, its list of Question items and a string of department
 * ids in range, plus BaseData's common fields. It implements Parcelable, so a paper, questions
 * included, can be passed through an Android Parcel. For that to work, writeToParcel and the
 * Parcel constructor must agree field for field and in the same order.
 */
package com.galtebex.luzhou.entity.questionaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

import java.util.ArrayList;
import java.util.List;

public class PartyQuestionPaper extends BaseData implements Parcelable{

    private String name;//问卷名称
    private String content;//问卷内容
    private int rangeType;//填报人范围
    private long startTime;//开始时间
    private long endTime;//结束时间
    private String status;//问卷状态
    private String reason;//终止原因
    private long deptId;//所属部门ID
    private List<Question> questions;//问卷内题目
    /**
     * The department ids are held in a single String, not a list. This class does not split or
     * parse it.
     */
    private String deptIds;//问卷范围内的部门ID
    private int isComplete;
    private String deptName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Writes the paper's own fields first and BaseData fields last, in the same order the Parcel
     * constructor reads them. The question list goes through writeList, which writes each element
     * with Parcel.writeValue, so every Question must be a type Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.rangeType);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.status);
        dest.writeString(this.reason);
        dest.writeLong(this.deptId);
        dest.writeList(this.questions);
        dest.writeString(this.deptIds);
        dest.writeInt(this.isComplete);
        dest.writeString(this.deptName);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyQuestionPaper() {
    }

    /**
     * Reads fields back in writeToParcel's order. Moving or dropping a line on either side shifts
     * all later values into the wrong fields.
     */
    protected PartyQuestionPaper(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        this.rangeType = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.status = in.readString();
        this.reason = in.readString();
        this.deptId = in.readLong();
        // A fresh ArrayList is created before readList fills it, so questions is never null after
        // unparcelling. Question's class loader is passed so its elements can be rebuilt.
        this.questions = new ArrayList<Question>();
        in.readList(this.questions, Question.class.getClassLoader());
        this.deptIds = in.readString();
        this.isComplete = in.readInt();
        this.deptName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild PartyQuestionPaper instances and arrays from a
     * Parcel. It must stay public static final under this name.
     */
    public static final Creator<PartyQuestionPaper> CREATOR = new Creator<PartyQuestionPaper>() {
        @Override
        public PartyQuestionPaper createFromParcel(Parcel source) {
            return new PartyQuestionPaper(source);
        }

        @Override
        public PartyQuestionPaper[] newArray(int size) {
            return new PartyQuestionPaper[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
