/*
 * Describes one training session record and carries it across Android components through a Parcel.
 * Its own fields are a department id, several text fields, a few numeric values and free-text
 * notes, and it also serialises the fields inherited from BaseData. writeToParcel and the Parcel
 * constructor handle the same 23 values in the same order, subclass fields first. CREATOR hands
 * incoming Parcels to that constructor. FarmerRecordDetail holds an instance of this class as its
 * recordInfo.
 */
package com.galtebex.luzhou.entity.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

//农民夜校实体类
public class FarmerEveningschoolTrainingRecords extends BaseData implements Parcelable {

    //机构ID
    private long deptId;
    //校长
    private String schoolMaster;
    //副校长
    private String viceSchoolMaster;
    //主任
    private String headTeacher;
    //授课学时
    private long learningTime;
    //授课老师
    private String teacher;
    //老师职称
    private String professionalTitle;
    //参加人数
    private int numberAttended;
    //授课主题
    private String lectureTopics;
    //授课类型
    private int teachingType;
    //学习内容
    private String learningContent;
    //讨论与建议
    private String discussionAndSuggestion;
    //教学方式名称
    private String teachingTypeName;
    //示范学校名称
    private String demonstrativeSchoolName;
    //看法心得
    private String viewLog;
    //记录者
    private String recorder;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getSchoolMaster() {
        return schoolMaster;
    }

    public void setSchoolMaster(String schoolMaster) {
        this.schoolMaster = schoolMaster;
    }

    public String getViceSchoolMaster() {
        return viceSchoolMaster;
    }

    public void setViceSchoolMaster(String viceSchoolMaster) {
        this.viceSchoolMaster = viceSchoolMaster;
    }

    public String getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(String headTeacher) {
        this.headTeacher = headTeacher;
    }

    /**
     * Held as a long here, while TrainingRecord keeps a field of the same name as a String, so
     * moving values between the two needs an explicit conversion.
     */
    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    /**
     * No check is made, so zero or negative counts are stored and parcelled as given.
     */
    public int getNumberAttended() {
        return numberAttended;
    }

    public void setNumberAttended(int numberAttended) {
        this.numberAttended = numberAttended;
    }

    public String getLectureTopics() {
        return lectureTopics;
    }

    public void setLectureTopics(String lectureTopics) {
        this.lectureTopics = lectureTopics;
    }

    /**
     * setTeachingType leaves teachingTypeName untouched; the numeric code and its name string are
     * set independently.
     */
    public int getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(int teachingType) {
        this.teachingType = teachingType;
    }

    public String getLearningContent() {
        return learningContent;
    }

    public void setLearningContent(String learningContent) {
        this.learningContent = learningContent;
    }

    public String getDiscussionAndSuggestion() {
        return discussionAndSuggestion;
    }

    public void setDiscussionAndSuggestion(String discussionAndSuggestion) {
        this.discussionAndSuggestion = discussionAndSuggestion;
    }

    public String getTeachingTypeName() {
        return teachingTypeName;
    }

    public void setTeachingTypeName(String teachingTypeName) {
        this.teachingTypeName = teachingTypeName;
    }

    public String getDemonstrativeSchoolName() {
        return demonstrativeSchoolName;
    }

    public void setDemonstrativeSchoolName(String demonstrativeSchoolName) {
        this.demonstrativeSchoolName = demonstrativeSchoolName;
    }

    public String getViewLog() {
        return viewLog;
    }

    public void setViewLog(String viewLog) {
        this.viewLog = viewLog;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are written; only strings and primitives go into the
        // Parcel.
        return 0;
    }

    /**
     * The flags argument is ignored. The write order below is the contract the Parcel constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // deptId is the first value in the Parcel, so the constructor must read a long before
        // anything else.
        dest.writeLong(this.deptId);
        dest.writeString(this.schoolMaster);
        dest.writeString(this.viceSchoolMaster);
        dest.writeString(this.headTeacher);
        dest.writeLong(this.learningTime);
        // Null strings are accepted here and come back as null from readString.
        dest.writeString(this.teacher);
        dest.writeString(this.professionalTitle);
        dest.writeInt(this.numberAttended);
        dest.writeString(this.lectureTopics);
        dest.writeInt(this.teachingType);
        dest.writeString(this.learningContent);
        dest.writeString(this.discussionAndSuggestion);
        dest.writeString(this.teachingTypeName);
        dest.writeString(this.demonstrativeSchoolName);
        dest.writeString(this.viewLog);
        dest.writeString(this.recorder);
        // Inherited fields are written after recorder, and the constructor reads them at the same
        // point.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean becomes one byte: true is written as 1 and false as 0.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Produces an empty record: numbers 0, strings null and both inherited booleans false.
     */
    public FarmerEveningschoolTrainingRecords() {
    }

    /**
     * Mirrors writeToParcel value for value. Changing the type or order of any read, such as
     * readInt for learningTime, corrupts every field after it.
     */
    protected FarmerEveningschoolTrainingRecords(Parcel in) {
        this.deptId = in.readLong();
        this.schoolMaster = in.readString();
        this.viceSchoolMaster = in.readString();
        this.headTeacher = in.readString();
        this.learningTime = in.readLong();
        this.teacher = in.readString();
        this.professionalTitle = in.readString();
        this.numberAttended = in.readInt();
        this.lectureTopics = in.readString();
        this.teachingType = in.readInt();
        this.learningContent = in.readString();
        this.discussionAndSuggestion = in.readString();
        this.teachingTypeName = in.readString();
        this.demonstrativeSchoolName = in.readString();
        this.viewLog = in.readString();
        this.recorder = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte reads as true, so only 0 restores false.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Must stay public, static and named CREATOR for the platform to unmarshal this type.
     */
    public static final Parcelable.Creator<FarmerEveningschoolTrainingRecords> CREATOR = new Parcelable.Creator<FarmerEveningschoolTrainingRecords>() {
        @Override
        public FarmerEveningschoolTrainingRecords createFromParcel(Parcel source) {
            return new FarmerEveningschoolTrainingRecords(source);
        }

        @Override
        public FarmerEveningschoolTrainingRecords[] newArray(int size) {
            // The returned array has the requested length with all slots null.
            return new FarmerEveningschoolTrainingRecords[size];
        }
    };
}
