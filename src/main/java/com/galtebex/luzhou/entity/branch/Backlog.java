/*
 * Holds one to-do entry: its type, its description and its time window, all as text. The start and
 * end times are strings rather than epoch numbers, so sorting or comparing them needs parsing
 * first.
 */
package com.galtebex.luzhou.entity.branch;

/**
 * A to-do item of the branch.
 */
public class Backlog {
    private String todoListType;
    private String todoListDesc;
    private String startTime;
    private String endTime;

    public String getTodoListType() {
        return todoListType;
    }

    public void setTodoListType(String todoListType) {
        this.todoListType = todoListType;
    }

    public String getTodoListDesc() {
        return todoListDesc;
    }

    public void setTodoListDesc(String todoListDesc) {
        this.todoListDesc = todoListDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
