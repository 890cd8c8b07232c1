/*
 * Extends ExamQuestion with an option list, an answer list, a point string and the user's chosen
 * answers, and makes the whole question Parcelable so ExamPaper can carry a list of them.
 * writeToParcel flattens these four fields first, then the inherited question fields, and ends
 * with the shared id, audit and flag fields. The Parcel constructor reads them back in exactly
 * that order, and ExamPaper reads its question list through this class's CREATOR.
 */
package com.galtebex.luzhou.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @EntityName 问题
 */
public class ExamQuestionArr extends ExamQuestion implements Parcelable {

    private List<String> options;
    private List<String> answers;
    private String point;

    // 用于记录用户所选答案
    private List<String> selectedAnswer;

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public List<String> getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(List<String> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String lists are written with a length prefix; a null list is marked as such, and
        // createStringArrayList returns null for it.
        dest.writeStringList(this.options);
        dest.writeStringList(this.answers);
        dest.writeString(this.point);
        dest.writeStringList(this.selectedAnswer);
        // Fields from here on are inherited and accessed directly, so their names and types must
        // stay in step with ExamQuestion and its parents.
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.questionTypeId);
        dest.writeInt(this.state);
        dest.writeString(this.answer);
        dest.writeString(this.analysis);
        dest.writeString(this.examingPoint);
        dest.writeString(this.reference);
        dest.writeString(this.keywords);
        dest.writeString(this.examQuestionTypeName);
        dest.writeString(this.pointsName);
        dest.writeLong(this.fieldId);
        dest.writeString(this.fieldName);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public ExamQuestionArr() {
    }

    protected ExamQuestionArr(Parcel in) {
        // Must mirror writeToParcel one to one: the three string lists come back as ArrayList, and
        // a mismatch in order or type misreads every later value.
        this.options = in.createStringArrayList();
        this.answers = in.createStringArrayList();
        this.point = in.readString();
        this.selectedAnswer = in.createStringArrayList();
        this.name = in.readString();
        this.content = in.readString();
        this.questionTypeId = in.readString();
        this.state = in.readInt();
        this.answer = in.readString();
        this.analysis = in.readString();
        this.examingPoint = in.readString();
        this.reference = in.readString();
        this.keywords = in.readString();
        this.examQuestionTypeName = in.readString();
        this.pointsName = in.readString();
        this.fieldId = in.readLong();
        this.fieldName = in.readString();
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

    public static final Parcelable.Creator<ExamQuestionArr> CREATOR = new Parcelable.Creator<ExamQuestionArr>() {
        @Override
        public ExamQuestionArr createFromParcel(Parcel source) {
            return new ExamQuestionArr(source);
        }

        @Override
        public ExamQuestionArr[] newArray(int size) {
            return new ExamQuestionArr[size];
        }
    };
}
