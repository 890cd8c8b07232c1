package com.galtebex.luzhou.entity.branch;

import com.galtebex.luzhou.entity.PartyUser;

import java.util.ArrayList;

/**
 * Answer of the branch information: introduction, venue, members and counts.
 */
public class BranchResult {
    private DeptIntroduction deptIntroduction;
    /**
     * Venue description (text)
     */
    private String deptPosition;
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

    public String getDeptPosition() {
        return deptPosition;
    }

    public void setDeptPosition(String deptPosition) {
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

    public String getActivistCount() {
        return activistCount;
    }

    public void setActivistCount(String activistCount) {
        this.activistCount = activistCount;
    }
}
