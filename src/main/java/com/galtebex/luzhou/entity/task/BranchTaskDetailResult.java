package com.galtebex.luzhou.entity.task;

/**
 * A task with the latest progress update of the branch that executes it.
 */
public class BranchTaskDetailResult {
    private BranchTask entity;
    private BranchTaskExecute progress;

    public BranchTask getEntity() {
        return entity;
    }

    public void setEntity(BranchTask entity) {
        this.entity = entity;
    }

    public BranchTaskExecute getProgress() {
        return progress;
    }

    public void setProgress(BranchTaskExecute progress) {
        this.progress = progress;
    }
}
