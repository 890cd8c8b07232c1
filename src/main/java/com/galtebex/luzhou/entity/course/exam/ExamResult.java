/*
 * Wraps one ExamResultDetail, held in the field map, with a plain getter and setter.
 */
package com.galtebex.luzhou.entity.course.exam;

/**
 * @EntityName 阅卷结果-实体类
 */
public class ExamResult {

    private ExamResultDetail map;

    public ExamResultDetail getMap() {
        return map;
    }

    public void setMap(ExamResultDetail map) {
        this.map = map;
    }
}
