/*
 * Wraps one PartyProfessionalInformation under the field data for the teacher-detail answer; it is
 * null when absent.
 */
package com.galtebex.luzhou.entity.course;

/**
 * Answer of a teacher's detail.
 */
public class TeacherDetail {
    private PartyProfessionalInformation data;

    public PartyProfessionalInformation getData() {
        return data;
    }

    public void setData(PartyProfessionalInformation data) {
        this.data = data;
    }
}
