/*
 * A plain pair of strings with no checks or defaults. FarmerSchoolTypeResult carries a list of
 * these for its category answer, and either field stays null until set.
 */
package com.galtebex.luzhou.entity.course;

/**
 * A dictionary entry: code (detail) and label (detailName).
 */
public class DictionaryType {
    private String detail;
    private String detailName;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
