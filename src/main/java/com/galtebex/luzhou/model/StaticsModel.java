/*
 * Records study statistics and reads study time, each method forwarding a string map to apiService
 * and handing the call with its disposer to BaseModel's enqueue. The class declares no fields. The
 * three endpoints return three different types: EmptyEntity, RecentTenMonthResult and
 * StudyTotalTime.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.statics.RecentTenMonthResult;
import com.galtebex.luzhou.entity.statics.StudyTotalTime;

import java.util.HashMap;

public class StaticsModel extends BaseModel {

    public StaticsModel() {
    }

    /**
     * The public name addStatic calls apiService.addStatistic, so a search for one name will not
     * find the other.
     */
    public void addStatic(HashMap<String,String> stringHashMap, ResultDisposer<EmptyEntity> emptyEntityResultDisposer){
        enqueue(
                apiService.addStatistic(stringHashMap),
                emptyEntityResultDisposer
        );
    }

    public void getDurationTimeForYear(HashMap<String,String> stringHashMap, ResultDisposer<RecentTenMonthResult> entityResultDisposer){
        // The map goes to apiService.getDurationTimeForYear without change by this method, and the
        // reply comes as RecentTenMonthResult.
        enqueue(
                apiService.getDurationTimeForYear(stringHashMap),
                entityResultDisposer
        );
    }

    //查询总的学习学时
    public void getDurationTimeForAll(HashMap<String,String> stringHashMap, ResultDisposer<StudyTotalTime> studyTotalTimeResultDisposer){
        // Takes the same kind of map as getDurationTimeForYear but delivers a StudyTotalTime.
        enqueue(
                apiService.getDurationTimeForAll(stringHashMap),
                studyTotalTimeResultDisposer
        );
    }

}
