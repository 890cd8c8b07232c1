/*
 * Fetches the FAQ list with no parameters, passing apiService.getFaq's call and the QAResult
 * disposer to BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.QAResult;

public class QAModel extends BaseModel {

    public QAModel() {
    }

    public void getFaq(ResultDisposer<QAResult> qaResultResultDisposer){
        enqueue(
                apiService.getFaq(),
                qaResultResultDisposer
        );
    }

}
