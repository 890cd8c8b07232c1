/*
 * Carries a marked exam's outcome as seven strings, including the paper name, an overall count, a
 * point value and a point result, and makes it Parcelable. Every field is a string, even the count
 * and the points, so any number parsing is left to callers. writeToParcel and the Parcel
 * constructor use one fixed order, the field declaration order, and must be changed together.
 */
package com.galtebex.luzhou.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @EntityName 阅卷详情结果-实体类
 */
public class ExamResultDetail implements Parcelable {

    private String fAnwser;
    private String pointResult;
    private String tAnwser;
    private String xAnwser;
    private String paperName;
    /**
     * Stored as text, not as a number; nothing here checks that it parses.
     */
    private String allCount;
    private String point;

    public String getxAnwser() {
        return xAnwser;
    }

    public void setxAnwser(String xAnwser) {
        this.xAnwser = xAnwser;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getfAnwser() {
        return fAnwser;
    }

    public void setfAnwser(String fAnwser) {
        this.fAnwser = fAnwser;
    }

    public String getPointResult() {
        return pointResult;
    }

    public void setPointResult(String pointResult) {
        this.pointResult = pointResult;
    }

    public String gettAnwser() {
        return tAnwser;
    }

    public void settAnwser(String tAnwser) {
        this.tAnwser = tAnwser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each readString in the Parcel constructor takes the value written at the same position
        // here, and null strings are preserved.
        dest.writeString(this.fAnwser);
        dest.writeString(this.pointResult);
        dest.writeString(this.tAnwser);
        dest.writeString(this.xAnwser);
        dest.writeString(this.paperName);
        dest.writeString(this.allCount);
        dest.writeString(this.point);
    }

    public ExamResultDetail() {
    }

    protected ExamResultDetail(Parcel in) {
        // Reads back in the write order. Because every field has the same type, swapping any two
        // lines would not fail; it would silently exchange those two string values.
        this.fAnwser = in.readString();
        this.pointResult = in.readString();
        this.tAnwser = in.readString();
        this.xAnwser = in.readString();
        this.paperName = in.readString();
        this.allCount = in.readString();
        this.point = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExamResultDetail> CREATOR = new Creator<ExamResultDetail>() {
        @Override
        public ExamResultDetail createFromParcel(Parcel source) {
            return new ExamResultDetail(source);
        }

        @Override
        public ExamResultDetail[] newArray(int size) {
            return new ExamResultDetail[size];
        }
    };
}
