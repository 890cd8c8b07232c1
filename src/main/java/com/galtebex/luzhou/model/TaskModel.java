/*
 * Handles branch tasks: listing, filter options, detail, submission, progress updates and update
 * history. Each method forwards its arguments to apiService and passes that call plus the disposer
 * to BaseModel's enqueue. Detail and history are keyed by a task id paired with a user id.
 * Submission and progress take raw HashMaps, so their contents are not type-checked at compile
 * time.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.task.BranchTaskDetailResult;
import com.galtebex.luzhou.entity.task.BranchTaskDictionary;
import com.galtebex.luzhou.entity.task.BranchTaskResult;
import com.galtebex.luzhou.entity.task.TaskRecordsResult;

import java.util.HashMap;

public class TaskModel extends BaseModel {

    public TaskModel() {
    }

    public void getTaskList(PageRequest request, ResultDisposer<BranchTaskResult> resultDisposer){
        // Filtering goes through the PageRequest; getFilterCondition supplies the options a caller
        // may put in it.
        enqueue(
                apiService.getTaskList(request),
                resultDisposer
        );
    }

    public void getFilterCondition(ResultDisposer<BranchTaskDictionary> taskDictionaryResultDisposer){
        // No arguments; delivers a BranchTaskDictionary of filter options.
        enqueue(
                apiService.getFilterCondition(),
                taskDictionaryResultDisposer
        );
    }

    public void getTaskDetail(long id, long userId, ResultDisposer<BranchTaskDetailResult> resultDisposer){
        // Task id first, then user id; both are long, so swapping them still compiles.
        enqueue(
                apiService.getTaskDetail(id, userId),
                resultDisposer
        );
    }

    public void submitTask(HashMap map, ResultDisposer<EmptyEntity> resultDisposer){
        // Raw HashMap: the compiler checks neither key nor value types, and whatever entries the
        // caller adds reach apiService.submitTask without change here.
        enqueue(
                apiService.submitTask(map),
                resultDisposer
        );
    }

    public void updateProgress(HashMap hashMap, ResultDisposer<EmptyEntity> resultDisposer){
        // Also a raw map, sent to apiService.updateProgress; replies only with EmptyEntity.
        enqueue(
                apiService.updateProgress(hashMap),
                resultDisposer
        );
    }

    public void allUpdateRecord(long taskId, long userId, ResultDisposer<TaskRecordsResult> recordsResultResultDisposer){
        // Same (taskId, userId) order as getTaskDetail, delivering TaskRecordsResult.
        enqueue(
                apiService.allUpdateRecord(taskId, userId),
                recordsResultResultDisposer
        );
    }


}
