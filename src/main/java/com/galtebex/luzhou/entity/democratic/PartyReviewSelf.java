/*
 * Holds one person's review record and moves it between Android components by flattening it into a
 * Parcel. The class adds its own fields to those it inherits from BaseData. Both writeToParcel and
 * the Parcel constructor handle the subclass fields first and then the inherited ones, in one
 * fixed sequence. CREATOR is the hook the platform calls to rebuild an instance, and it simply
 * calls the Parcel constructor. Getters and setters store and return values unchanged, with no
 * validation or conversion.
 */
package com.galtebex.luzhou.entity.democratic;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * Because the class is Parcelable, any field added here must also be written in writeToParcel and
 * read in the Parcel constructor at the same position. Otherwise every later value is read from
 * the wrong offset.
 */
public class PartyReviewSelf extends BaseData implements Parcelable {

    private String selfContent;
    private long accountId;
    private int orderOfEvaluation;
    private long reviewId;
    private int deptOrderOfEvaluation;
    private String deptContent;
    private String realName;
    /**
     * Numeric position code; positionName is a separate string, and setPosition does not update
     * it, so the two can disagree.
     */
    private int position;
    private long partyTime;
    private int excellentNum;
    private int standardNum;
    private int warningNum;
    private int substandardNum;
    /**
     * Numeric sex code; sexName is stored independently, and neither setter touches the other
     * field.
     */
    private int sex;
    /**
     * Kept as a String alongside educationName; the class does nothing to link the two values.
     */
    private String education;
    private String educationName;
    private String sexName;
    private String positionName;
    private String nationalName;
    private String profilePhoto;
    /**
     * Stored as an int rather than a boolean, so it travels with writeInt and readInt and can hold
     * any int value, not only 0 and 1.
     */
    private int isReview;

    public String getSelfContent() {
        return selfContent;
    }

    public void setSelfContent(String selfContent) {
        this.selfContent = selfContent;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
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

    public int getDeptOrderOfEvaluation() {
        return deptOrderOfEvaluation;
    }

    public void setDeptOrderOfEvaluation(int deptOrderOfEvaluation) {
        this.deptOrderOfEvaluation = deptOrderOfEvaluation;
    }

    public String getDeptContent() {
        return deptContent;
    }

    public void setDeptContent(String deptContent) {
        this.deptContent = deptContent;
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

    public int getExcellentNum() {
        return excellentNum;
    }

    public void setExcellentNum(int excellentNum) {
        this.excellentNum = excellentNum;
    }

    public int getStandardNum() {
        return standardNum;
    }

    public void setStandardNum(int standardNum) {
        this.standardNum = standardNum;
    }

    public int getWarningNum() {
        return warningNum;
    }

    public void setWarningNum(int warningNum) {
        this.warningNum = warningNum;
    }

    public int getSubstandardNum() {
        return substandardNum;
    }

    public void setSubstandardNum(int substandardNum) {
        this.substandardNum = substandardNum;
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

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    /**
     * Writes 28 values: the 21 fields declared here, then 7 inherited ones. The flags argument is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string writes accept null, and readString hands null back, so an unset text field
        // comes out as null after the round trip.
        dest.writeString(this.selfContent);
        dest.writeLong(this.accountId);
        dest.writeInt(this.orderOfEvaluation);
        dest.writeLong(this.reviewId);
        dest.writeInt(this.deptOrderOfEvaluation);
        dest.writeString(this.deptContent);
        dest.writeString(this.realName);
        dest.writeInt(this.position);
        dest.writeLong(this.partyTime);
        dest.writeInt(this.excellentNum);
        dest.writeInt(this.standardNum);
        dest.writeInt(this.warningNum);
        dest.writeInt(this.substandardNum);
        dest.writeInt(this.sex);
        dest.writeString(this.education);
        dest.writeString(this.educationName);
        dest.writeString(this.sexName);
        dest.writeString(this.positionName);
        dest.writeString(this.nationalName);
        dest.writeString(this.profilePhoto);
        dest.writeInt(this.isReview);
        // Inherited BaseData fields follow isReview, and the constructor reads them at the same
        // point.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans are encoded as one byte, 1 for true and 0 for false. For example, a true
        // delFlag is written as 1 and read back as 1 != 0, which is true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every number at 0, every string null and both inherited booleans false. Those are the
     * values written to a Parcel if no setter was called.
     */
    public PartyReviewSelf() {
    }

    /**
     * Reads values in the exact order and with the same types that writeToParcel used. Reading a
     * long where an int was written, or skipping one value, shifts everything after it.
     */
    protected PartyReviewSelf(Parcel in) {
        this.selfContent = in.readString();
        this.accountId = in.readLong();
        this.orderOfEvaluation = in.readInt();
        this.reviewId = in.readLong();
        this.deptOrderOfEvaluation = in.readInt();
        this.deptContent = in.readString();
        this.realName = in.readString();
        this.position = in.readInt();
        this.partyTime = in.readLong();
        this.excellentNum = in.readInt();
        this.standardNum = in.readInt();
        this.warningNum = in.readInt();
        this.substandardNum = in.readInt();
        this.sex = in.readInt();
        this.education = in.readString();
        this.educationName = in.readString();
        this.sexName = in.readString();
        this.positionName = in.readString();
        this.nationalName = in.readString();
        this.profilePhoto = in.readString();
        this.isReview = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte becomes true; only 0 yields false.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static field, which must be named CREATOR, to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<PartyReviewSelf> CREATOR = new Parcelable.Creator<PartyReviewSelf>() {
        @Override
        public PartyReviewSelf createFromParcel(Parcel source) {
            return new PartyReviewSelf(source);
        }

        @Override
        public PartyReviewSelf[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PartyReviewSelf[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form carries no file descriptors; every field written is a string
        // or a primitive.
        return 0;
    }
}
