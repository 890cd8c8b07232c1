/*
 * Holds one exam-history row as plain fields with no derived values.
 */
package com.galtebex.luzhou.entity.credit;

/**
 * One exam a member took: best score, grade and credit earned.
 */
public class ExamUserHistory {
    private String examName;
    /**
     * maxPoint and credit are primitive ints that read 0 when unset, so an unset score looks like
     * a real zero.
     */
    private int maxPoint;
    /**
     * grade is kept as text and is not computed from maxPoint here.
     */
    private String grade;
    private int credit;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }
}
