/*
 * Saves a help record from a string HashMap and lists help records a page at a time with a
 * PageRequest. Each call goes through the inherited enqueue to the caller's ResultDisposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.helprecord.HelpRecordResult;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class HelpModel extends BaseModel {

    /**
     * The caller chooses the map's keys and values, and none are checked here.
     */
    public void saveHelpRecord(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveHelpRecord(map), resultDisposer);
    }

    public void getHelpRecordList(PageRequest pageRequest, ResultDisposer<HelpRecordResult> resultDisposer) {
        enqueue(apiService.getHelpRecordList(pageRequest), resultDisposer);
    }
}
