/*
 * Fetches the banner list in one call with no arguments, through the inherited enqueue. The
 * caller's ResultDisposer is typed to a ListEntity of BannerEntity items.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.BannerEntity;
import com.galtebex.luzhou.entity.ListEntity;

public class BannerModel extends BaseModel {

    public void getBanner(ResultDisposer<ListEntity<BannerEntity>> resultDisposer) {
        enqueue(apiService.getBanner(), resultDisposer);
    }

}
