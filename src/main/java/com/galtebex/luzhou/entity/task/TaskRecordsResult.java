/*
 * Bundles a task's full update history, its completion pictures and a summary text as three
 * independent fields, each stored and returned as given.
 */
package com.galtebex.luzhou.entity.task;

import java.util.List;

/**
 * All progress updates of a task, with the pictures and summary of its completion.
 */
public class TaskRecordsResult {
    private List<BranchTaskExecute> taskAllUpdate;
    /**
     * Nothing here replaces a missing list with an empty one, so readers must allow for null.
     */
    private List<TaskRecordPicture> taskPics;
    private String taskSummary;

    public List<BranchTaskExecute> getTaskAllUpdate() {
        return taskAllUpdate;
    }

    public void setTaskAllUpdate(List<BranchTaskExecute> taskAllUpdate) {
        this.taskAllUpdate = taskAllUpdate;
    }

    public List<TaskRecordPicture> getTaskPics() {
        return taskPics;
    }

    public void setTaskPics(List<TaskRecordPicture> taskPics) {
        this.taskPics = taskPics;
    }

    public String getTaskSummary() {
        return taskSummary;
    }

    public void setTaskSummary(String taskSummary) {
        this.taskSummary = taskSummary;
    }
}
