/*
 * Holds one ranking row as five plain fields (position, numeric id, two display names and score),
 * each with a getter and setter and no checks.
 */
package com.galtebex.luzhou.entity.rank;

/**
 * One row of the member ranking.
 */
public class ItemRank {
    /**
     * Stored as delivered; nothing here derives it from score, so ties and ordering are whatever
     * the source supplied.
     */
    private int rank;
    private long partyId;
    private String partyName;
    private String deptName;
    private int score;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
