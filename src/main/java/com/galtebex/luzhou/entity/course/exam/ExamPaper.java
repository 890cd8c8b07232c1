/*
 * Holds one exam paper as an Android Parcelable so it can be passed between components. It carries
 * scalar settings such as duration, total and pass points and state, a subject field id and name,
 * and the list of ExamQuestionArr questions. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: this class's own fields first, then the inherited BaseData
 * fields. CREATOR is the entry point Android uses to rebuild instances, and each question is
 * flattened by its own writeToParcel through ExamQuestionArr.CREATOR.
 */
package com.galtebex.luzhou.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

import java.util.List;

/**
 * @EntityName 考试试卷
 */
public class ExamPaper extends BaseData implements Parcelable {

    private String name;
    private String content;
    private int duration;
    private long fieldId;
    private float totalPoint;
    private float passPoint;
    private int state;
    private String fieldName;
    /**
     * Questions of the paper; a null list goes through the parcel as null rather than as an empty
     * list.
     */
    private List<ExamQuestionArr> questionArrs;
    /**
     * Kept separately from questionArrs and never derived from its size here, so the two can
     * differ if only one of them is set.
     */
    private int questionCount;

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getFieldId() {
        return fieldId;
    }

    public void setFieldId(long fieldId) {
        this.fieldId = fieldId;
    }

    public float getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(float totalPoint) {
        this.totalPoint = totalPoint;
    }

    public float getPassPoint() {
        return passPoint;
    }

    public void setPassPoint(float passPoint) {
        this.passPoint = passPoint;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public List<ExamQuestionArr> getQuestionArrs() {
        return questionArrs;
    }

    public void setQuestionArrs(List<ExamQuestionArr> questionArrs) {
        this.questionArrs = questionArrs;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no field names, so each value is read back purely by position; adding,
        // removing or reordering a write here without the same change in ExamPaper(Parcel) shifts
        // every later field.
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.duration);
        dest.writeLong(this.fieldId);
        dest.writeFloat(this.totalPoint);
        dest.writeFloat(this.passPoint);
        dest.writeInt(this.state);
        dest.writeString(this.fieldName);
        dest.writeTypedList(this.questionArrs);
        dest.writeInt(this.questionCount);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans are stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public ExamPaper() {
    }

    protected ExamPaper(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        this.duration = in.readInt();
        this.fieldId = in.readLong();
        this.totalPoint = in.readFloat();
        this.passPoint = in.readFloat();
        this.state = in.readInt();
        this.fieldName = in.readString();
        // Rebuilds each question through ExamQuestionArr's Parcel constructor, so the nested
        // layout is defined by that class.
        this.questionArrs = in.createTypedArrayList(ExamQuestionArr.CREATOR);
        this.questionCount = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamPaper> CREATOR = new Parcelable.Creator<ExamPaper>() {
        @Override
        public ExamPaper createFromParcel(Parcel source) {
            return new ExamPaper(source);
        }

        @Override
        public ExamPaper[] newArray(int size) {
            return new ExamPaper[size];
        }
    };
}
