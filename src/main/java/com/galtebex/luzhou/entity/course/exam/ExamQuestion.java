/*
 * Holds one exam question's text, answer, explanation and classification as plain fields on top of
 * BaseData. The getters and setters store values as given, with no checks between fields.
 */
package com.galtebex.luzhou.entity.course.exam;

import com.galtebex.luzhou.entity.BaseData;

/**
 * An exam question. The fields are protected because ExamQuestionArr parcels them directly.
 */
public class ExamQuestion extends BaseData {
    protected String name;
    protected String content;
    /**
     * Question type code, e.g. single choice, multiple choice, true/false.
     */
    protected String questionTypeId;
    /**
     * state is a bare int whose values are not defined here; when unset it reads 0.
     */
    protected int state;
    /**
     * answer is stored as a single string whatever the question type; nothing here parses it or
     * checks it against questionTypeId.
     */
    protected String answer;
    protected String analysis;
    protected String examingPoint;
    protected String reference;
    protected String keywords;
    /**
     * examQuestionTypeName is text kept apart from questionTypeId; the class never derives one
     * from the other.
     */
    protected String examQuestionTypeName;
    protected String pointsName;
    /**
     * fieldId is a primitive long, so an unset value is 0 while fieldName stays null.
     */
    protected long fieldId;
    protected String fieldName;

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

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * Returns the raw int with no mapping.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Stores the answer as given, including null or an empty string.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getExamingPoint() {
        return examingPoint;
    }

    public void setExamingPoint(String examingPoint) {
        this.examingPoint = examingPoint;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getExamQuestionTypeName() {
        return examQuestionTypeName;
    }

    public void setExamQuestionTypeName(String examQuestionTypeName) {
        this.examQuestionTypeName = examQuestionTypeName;
    }

    public String getPointsName() {
        return pointsName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public long getFieldId() {
        return fieldId;
    }

    /**
     * Setter only stores the id; it does not update fieldName.
     */
    public void setFieldId(long fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
