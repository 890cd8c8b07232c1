/*
 * Holds one task's texts, department id, two timestamps, status and audit codes with their display
 * names, and a progress text, and moves them through a Parcel together with the fields inherited
 * from BaseData. writeToParcel and the Parcel constructor form a fixed-order pair: each write has
 * a matching read of the same type at the same position. CREATOR is what the platform calls to
 * rebuild a task from an Intent extra. Adding, removing or reordering a field therefore means
 * changing both methods the same way.
 */
package com.galtebex.luzhou.entity.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * A task of the responsibility list, as published to an executing branch. Parcelable for the
 * refresh broadcast; the parcel carries the BaseData fields too.
 */
public class BranchTask extends BaseData implements Parcelable {
    private String taskTitle;
    private String taskContent;
    private String taskTypeName;
    /**
     * A long, so it travels with writeLong and readLong; changing it to int without changing both
     * methods would misalign every later value.
     */
    private long deptId;
    private String publishDeptName;
    private String executeDeptName;
    /**
     * Kept as a raw long; this class does no date conversion.
     */
    private long startTime;
    private long finishTime;
    private String finishAuditName;
    private String finishAttachmentName;
    /**
     * The numeric code and statusName arrive separately and nothing here keeps them consistent;
     * the same holds for auditStatus and auditStatusName.
     */
    private int status;
    private String statusName;
    private int auditStatus;
    private String auditStatusName;
    private String rejectReason;
    private String totalProgress;

    /**
     * Leaves all own fields at Java defaults: null texts and zero numbers.
     */
    public BranchTask() {
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getPublishDeptName() {
        return publishDeptName;
    }

    public void setPublishDeptName(String publishDeptName) {
        this.publishDeptName = publishDeptName;
    }

    public String getExecuteDeptName() {
        return executeDeptName;
    }

    public void setExecuteDeptName(String executeDeptName) {
        this.executeDeptName = executeDeptName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getFinishAuditName() {
        return finishAuditName;
    }

    public void setFinishAuditName(String finishAuditName) {
        this.finishAuditName = finishAuditName;
    }

    public String getFinishAttachmentName() {
        return finishAttachmentName;
    }

    public void setFinishAttachmentName(String finishAttachmentName) {
        this.finishAttachmentName = finishAttachmentName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract read back by BranchTask(Parcel); for instance, the
        // fourth value is the long deptId, so the reader's fourth call must be readLong.
        dest.writeString(this.taskTitle);
        dest.writeString(this.taskContent);
        dest.writeString(this.taskTypeName);
        dest.writeLong(this.deptId);
        dest.writeString(this.publishDeptName);
        dest.writeString(this.executeDeptName);
        dest.writeLong(this.startTime);
        dest.writeLong(this.finishTime);
        dest.writeString(this.finishAuditName);
        dest.writeString(this.finishAttachmentName);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.auditStatusName);
        dest.writeString(this.rejectReason);
        dest.writeString(this.totalProgress);
        // Inherited BaseData fields follow the own fields; the Parcel constructor reads them in
        // the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean goes as one byte, 1 for true and 0 for false, and the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Runs BaseData's no-argument constructor first and then overwrites its fields from the
     * parcel, so those fields must be reachable from this subclass.
     */
    protected BranchTask(Parcel in) {
        this.taskTitle = in.readString();
        this.taskContent = in.readString();
        this.taskTypeName = in.readString();
        this.deptId = in.readLong();
        this.publishDeptName = in.readString();
        this.executeDeptName = in.readString();
        this.startTime = in.readLong();
        this.finishTime = in.readLong();
        this.finishAuditName = in.readString();
        this.finishAttachmentName = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.auditStatus = in.readInt();
        this.auditStatusName = in.readString();
        this.rejectReason = in.readString();
        this.totalProgress = in.readString();
        // Reading one extra own field before this point would hand it the bytes of id and push id
        // onto createBy, so a mismatch shows up as wrong numbers rather than as an error.
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Must be a public static field named CREATOR, because Android looks it up by that name when
     * unparceling.
     */
    public static final Creator<BranchTask> CREATOR = new Creator<BranchTask>() {
        @Override
        public BranchTask createFromParcel(Parcel source) {
            return new BranchTask(source);
        }

        @Override
        public BranchTask[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new BranchTask[size];
        }
    };
}
