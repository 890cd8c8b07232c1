/*
 * Gathers a branch's introduction, venue, venue photos, members and activist count in one answer.
 * The photo and member lists are typed as ArrayList, so they can go straight to Intent and Bundle
 * methods that take an ArrayList. Every field stays null until it is set.
 */
package com.galtebex.luzhou.entity.branch;

import com.galtebex.luzhou.entity.PartyUser;

import java.util.ArrayList;

/**
 * Answer of the branch information: introduction, venue, members and counts.
 */
public class BranchResult {
    private DeptIntroduction deptIntroduction;
    /**
     * 活动场所 (area, introduction, date): read back as a Parcelable by BranchActivityFieldActivity
     */
    private DeptPosition deptPosition;
    /**
     * Each entry is a Serializable BranchPhoto, so this whole list can be put into an Intent extra
     * unchanged.
     */
    private ArrayList<BranchPhoto> positionPhoto;
    private ArrayList<PartyUser> partyMembers;
    /**
     * 入党积极分子数
     */
    private String activistCount;

    public DeptIntroduction getDeptIntroduction() {
        return deptIntroduction;
    }

    public void setDeptIntroduction(DeptIntroduction deptIntroduction) {
        this.deptIntroduction = deptIntroduction;
    }

    public DeptPosition getDeptPosition() {
        return deptPosition;
    }

    public void setDeptPosition(DeptPosition deptPosition) {
        this.deptPosition = deptPosition;
    }

    public ArrayList<BranchPhoto> getPositionPhoto() {
        return positionPhoto;
    }

    public void setPositionPhoto(ArrayList<BranchPhoto> positionPhoto) {
        this.positionPhoto = positionPhoto;
    }

    public ArrayList<PartyUser> getPartyMembers() {
        return partyMembers;
    }

    public void setPartyMembers(ArrayList<PartyUser> partyMembers) {
        this.partyMembers = partyMembers;
    }

    /**
     * The count is text, not a number; it must be parsed before any arithmetic, and parsing throws
     * on null or non-numeric text.
     */
    public String getActivistCount() {
        return activistCount;
    }

    public void setActivistCount(String activistCount) {
        this.activistCount = activistCount;
    }
}
