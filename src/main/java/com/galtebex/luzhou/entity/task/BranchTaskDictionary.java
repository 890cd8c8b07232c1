/*
 * Holds the two option lists the task list can filter by, each a list of DictionaryType entries
 * stored and returned as given.
 */
package com.galtebex.luzhou.entity.task;

import com.galtebex.luzhou.entity.course.DictionaryType;

import java.util.List;

/**
 * Filter choices of the task list: task types and task states.
 */
public class BranchTaskDictionary {
    private List<DictionaryType> taskTypeList;
    /**
     * Independent of taskTypeList; either list may be null if the source omits it.
     */
    private List<DictionaryType> statusList;

    public List<DictionaryType> getTaskTypeList() {
        return taskTypeList;
    }

    public void setTaskTypeList(List<DictionaryType> taskTypeList) {
        this.taskTypeList = taskTypeList;
    }

    public List<DictionaryType> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<DictionaryType> statusList) {
        this.statusList = statusList;
    }
}
