/*
 * Holds one member's total score and two ranks as plain fields.
 */
package com.galtebex.luzhou.entity.credit;

/**
 * A member's exam score and ranks.
 */
public class ExamScore {
    private String userName;
    /**
     * totalScore is a whole number; fractional scores cannot be held.
     */
    private int totalScore;
    /**
     * deptRank and allRank are primitive ints, so an unset rank reads 0 rather than null; nothing
     * here checks the range.
     */
    private int deptRank;
    private int allRank;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getDeptRank() {
        return deptRank;
    }

    public void setDeptRank(int deptRank) {
        this.deptRank = deptRank;
    }

    public int getAllRank() {
        return allRank;
    }

    public void setAllRank(int allRank) {
        this.allRank = allRank;
    }
}
