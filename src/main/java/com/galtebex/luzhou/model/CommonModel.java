/*
 * Looks up a DicResult by a category code string and delivers it through the caller's
 * ResultDisposer, by way of the inherited enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.DicResult;

public class CommonModel extends BaseModel {

    public void getListByCode(String cateCode, ResultDisposer<DicResult> resultDisposer) {
        enqueue(apiService.getListByCode(cateCode), resultDisposer);

    }
}
