/*
 * Holds one school name string, null until set; the class adds no checks and no other state.
 */
package com.galtebex.luzhou.entity.farmer;

/**
 * Answer of getDemonstrativeSchoolName: the user's demonstrative school.
 */
public class SchoolType {
    private String demonstrativeSchoolName;

    public String getDemonstrativeSchoolName() {
        return demonstrativeSchoolName;
    }

    public void setDemonstrativeSchoolName(String demonstrativeSchoolName) {
        this.demonstrativeSchoolName = demonstrativeSchoolName;
    }
}
