/*
 * Records one evaluation entry: appraiser and respondent ids, a review id, the evaluation text and
 * its order, plus profile details such as name, party time, photo and nationality name, with code
 * and name pairs for sex, position and education. It is Parcelable on top of BaseData.
 * writeToParcel writes the fifteen own fields in declaration order, then the inherited id, audit
 * and flag fields, and the Parcel constructor reads them back in that same order. CREATOR is the
 * hook Android uses to rebuild an instance.
 */
package com.galtebex.luzhou.entity.democratic;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * @EntityName 民主评议-评价
 */
public class PartyReviewEvaluate extends BaseData implements Parcelable {

    /**
     * Three separate ids link the evaluation: appraiserId, respondentsId and reviewId. They are
     * plain longs, and an unset one reads as 0.
     */
    private long appraiserId;
    private String evaluateContent;
    private long respondentsId;
    private int orderOfEvaluation;
    private long reviewId;
    private String realName;
    /**
     * Numeric code paired with positionName; the two are set independently, so nothing keeps them
     * consistent.
     */
    private int position;
    /**
     * Stored as a long and parceled with writeLong; this class does not fix its unit.
     */
    private long partyTime;
    /**
     * Numeric code alongside sexName, which holds the display text; both travel in the parcel.
     */
    private int sex;
    /**
     * Unlike sex and position, the education code is a String, so it is written with writeString
     * rather than writeInt.
     */
    private String education;
    private String educationName;
    private String sexName;
    private String positionName;
    private String nationalName;
    private String profilePhoto;

    public long getAppraiserId() {
        return appraiserId;
    }

    public void setAppraiserId(long appraiserId) {
        this.appraiserId = appraiserId;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public long getRespondentsId() {
        return respondentsId;
    }

    public void setRespondentsId(long respondentsId) {
        this.respondentsId = respondentsId;
    }

    public int getOrderOfEvaluation() {
        return orderOfEvaluation;
    }

    public void setOrderOfEvaluation(int orderOfEvaluation) {
        this.orderOfEvaluation = orderOfEvaluation;
    }

    public long getReviewId() {
        return reviewId;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getPartyTime() {
        return partyTime;
    }

    public void setPartyTime(long partyTime) {
        this.partyTime = partyTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getNationalName() {
        return nationalName;
    }

    public void setNationalName(String nationalName) {
        this.nationalName = nationalName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Types alternate between long, String and int, so the read calls in the constructor must
        // match both order and type; reading an int where a long was written would misalign
        // everything after it.
        dest.writeLong(this.appraiserId);
        dest.writeString(this.evaluateContent);
        dest.writeLong(this.respondentsId);
        dest.writeInt(this.orderOfEvaluation);
        dest.writeLong(this.reviewId);
        dest.writeString(this.realName);
        dest.writeInt(this.position);
        dest.writeLong(this.partyTime);
        dest.writeInt(this.sex);
        dest.writeString(this.education);
        dest.writeString(this.educationName);
        dest.writeString(this.sexName);
        dest.writeString(this.positionName);
        dest.writeString(this.nationalName);
        dest.writeString(this.profilePhoto);
        // BaseData's fields follow profilePhoto in the same id, createBy, createDate, updateBy,
        // updateDate, delFlag, isAggregation order used by ExamPaper and PartyReview.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans are written as a single byte, 1 or 0.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyReviewEvaluate() {
    }

    /**
     * Reads the fields back in writeToParcel's order and types; a null string written by
     * writeString comes back as null.
     */
    protected PartyReviewEvaluate(Parcel in) {
        this.appraiserId = in.readLong();
        this.evaluateContent = in.readString();
        this.respondentsId = in.readLong();
        this.orderOfEvaluation = in.readInt();
        this.reviewId = in.readLong();
        this.realName = in.readString();
        this.position = in.readInt();
        this.partyTime = in.readLong();
        this.sex = in.readInt();
        this.education = in.readString();
        this.educationName = in.readString();
        this.sexName = in.readString();
        this.positionName = in.readString();
        this.nationalName = in.readString();
        this.profilePhoto = in.readString();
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

    public static final Parcelable.Creator<PartyReviewEvaluate> CREATOR = new Parcelable.Creator<PartyReviewEvaluate>() {
        @Override
        public PartyReviewEvaluate createFromParcel(Parcel source) {
            return new PartyReviewEvaluate(source);
        }

        @Override
        public PartyReviewEvaluate[] newArray(int size) {
            return new PartyReviewEvaluate[size];
        }
    };
}
