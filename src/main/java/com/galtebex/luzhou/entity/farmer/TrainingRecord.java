/*
 * Keeps a training record with every field typed as String, including the counts, time and ids.
 * FarmerEveningschoolTrainingRecords uses long and int for several of the same names. This class
 * is not Parcelable and has no logic beyond getters and setters, so any parsing or validation must
 * happen in the caller.
 */
package com.galtebex.luzhou.entity.farmer;

/**
 * 农民夜校 - 培训档案
 */
public class TrainingRecord {
    /**
     * A String here but a long in FarmerEveningschoolTrainingRecords, so copying between them
     * requires parsing.
     */
    private String deptId;
    private String discussionAndSuggestion;
    private String headTeacher;
    /**
     * The id is text here, whereas the BaseData-derived entities write id to a Parcel as a long.
     */
    private String id;
    private String learningContent;
    /**
     * A value such as "2" must go through Long.parseLong before it can fill the long field of the
     * same name. Non-numeric text would throw NumberFormatException there.
     */
    private String learningTime;
    private String lectureTopics;
    /**
     * Kept as text, so "15" and " 15" are different values until the caller parses them into an
     * int.
     */
    private String numberAttended;
    /**
     * Holds photo data as one raw string. Nothing in this class parses it, so an empty or
     * malformed value passes through unchanged.
     */
    private String photoItemJson;
    private String professionalTitle;
    private String schoolMaster;
    private String teacher;
    /**
     * Text here but an int in FarmerEveningschoolTrainingRecords, so it needs Integer.parseInt
     * when converting.
     */
    private String teachingType;
    /**
     * title has no counterpart field in FarmerEveningschoolTrainingRecords.
     */
    private String title;
    private String viceSchoolMaster;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDiscussionAndSuggestion() {
        return discussionAndSuggestion;
    }

    public void setDiscussionAndSuggestion(String discussionAndSuggestion) {
        this.discussionAndSuggestion = discussionAndSuggestion;
    }

    public String getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(String headTeacher) {
        this.headTeacher = headTeacher;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLearningContent() {
        return learningContent;
    }

    public void setLearningContent(String learningContent) {
        this.learningContent = learningContent;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(String learningTime) {
        this.learningTime = learningTime;
    }

    public String getLectureTopics() {
        return lectureTopics;
    }

    public void setLectureTopics(String lectureTopics) {
        this.lectureTopics = lectureTopics;
    }

    public String getNumberAttended() {
        return numberAttended;
    }

    public void setNumberAttended(String numberAttended) {
        this.numberAttended = numberAttended;
    }

    public String getPhotoItemJson() {
        return photoItemJson;
    }

    public void setPhotoItemJson(String photoItemJson) {
        this.photoItemJson = photoItemJson;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public String getSchoolMaster() {
        return schoolMaster;
    }

    public void setSchoolMaster(String schoolMaster) {
        this.schoolMaster = schoolMaster;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViceSchoolMaster() {
        return viceSchoolMaster;
    }

    public void setViceSchoolMaster(String viceSchoolMaster) {
        this.viceSchoolMaster = viceSchoolMaster;
    }
}
