/*
 * Fetches one page of the commerce list, chosen by the caller's PageRequest. The CommerceResult
 * comes back through the ResultDisposer by way of the inherited enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.commerce.CommerceResult;
import com.galtebex.luzhou.entity.request.PageRequest;

public class CommerceModel extends BaseModel {

    public void getCommercesList(PageRequest pageRequest, ResultDisposer<CommerceResult> resultDisposer) {
        enqueue(apiService.getCommercesList(pageRequest), resultDisposer);
    }

}
