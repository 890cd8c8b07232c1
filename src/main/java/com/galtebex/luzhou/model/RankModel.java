/*
 * Requests the rank list with no arguments, passing apiService.getRankList's call and the
 * RankListResult disposer to BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.rank.RankListResult;

public class RankModel extends BaseModel {

    public RankModel() {
    }

    public void getRankList(ResultDisposer<RankListResult> disposer){
        enqueue(
                apiService.getRankList(),
                disposer
        );
    }

}
