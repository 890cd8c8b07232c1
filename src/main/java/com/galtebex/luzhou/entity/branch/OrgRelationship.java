/*
 * Carries one transfer record of a member's organisation relationship as plain fields with getters
 * and setters, with no checks or derived values.
 */
package com.galtebex.luzhou.entity.branch;

/**
 * A member's organisation-relationship transfer record.
 */
public class OrgRelationship {
    private String name;
    private String idcard;
    private String outBranchName;
    private String branchName;
    /**
     * epoch milliseconds
     */
    private long transferTime;
    /**
     * transferStatus holds the raw status code and transferStatusName its display text; nothing
     * here keeps the two in step.
     */
    private String transferStatus;
    private String transferStatusName;
    /**
     * hangUpReason is only a string slot; nothing here ties it to a particular transferStatus
     * value.
     */
    private String hangUpReason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOutBranchName() {
        return outBranchName;
    }

    public void setOutBranchName(String outBranchName) {
        this.outBranchName = outBranchName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Returns the primitive, so a record whose time was never set reports 0 rather than null.
     */
    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferStatusName() {
        return transferStatusName;
    }

    public void setTransferStatusName(String transferStatusName) {
        this.transferStatusName = transferStatusName;
    }

    public String getHangUpReason() {
        return hangUpReason;
    }

    public void setHangUpReason(String hangUpReason) {
        this.hangUpReason = hangUpReason;
    }
}
