/*
 * Holds one progress report's numeric codes, progress value, description, status text and the
 * reporter's name and avatar, on top of the BaseData fields. It is a plain bean with no Parcelable
 * implementation of its own, unlike BranchTask.
 */
package com.galtebex.luzhou.entity.task;

import com.galtebex.luzhou.entity.BaseData;

/**
 * One progress update of a task by the executing branch.
 */
public class BranchTaskExecute extends BaseData {
    private int executeType;
    private int executeStatus;
    /**
     * An int with no range check here; any bounds on it come from the data source.
     */
    private int executeProgress;
    private String executeDescription;
    /**
     * A status code of the update itself, separate from the status held by the task;
     * taskStatusName is the text beside it and is not derived from it.
     */
    private int status;
    private String taskStatusName;
    private int auditStatus;
    private String createUserName;
    /**
     * Stored as a plain string; nothing here checks it or builds it.
     */
    private String avatar;

    public int getExecuteType() {
        return executeType;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public int getExecuteProgress() {
        return executeProgress;
    }

    public void setExecuteProgress(int executeProgress) {
        this.executeProgress = executeProgress;
    }

    public String getExecuteDescription() {
        return executeDescription;
    }

    public void setExecuteDescription(String executeDescription) {
        this.executeDescription = executeDescription;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
