/*
 * Serves lookups from the inherited apiService, each through enqueue with the caller's
 * ResultDisposer. Depts are found by a position given in a HashMap or by name with a PageRequest.
 * Counts are fetched by id, and work display items a page at a time.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.map.CountResult;
import com.galtebex.luzhou.entity.map.MapResult;
import com.galtebex.luzhou.entity.map.MapSearchResult;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class MapModel extends BaseModel {

    /**
     * The map is untyped and passed on unchanged, so the caller decides its keys and value types.
     */
    public void getDeptListByGeoPosition(HashMap map, ResultDisposer<MapResult> resultDisposer) {
        enqueue(apiService.getDeptListByGeoPosition(map), resultDisposer);
    }

    public void getDeptListByName(PageRequest pageRequest, ResultDisposer<MapSearchResult> resultDisposer) {
        enqueue(apiService.getDeptListByName(pageRequest), resultDisposer);
    }

    public void getCount(long id, ResultDisposer<CountResult> resultDisposer) {
        enqueue(apiService.getCount(id), resultDisposer);
    }

    /**
     * Yields NewsDataEntity, the same type returned by the work display lists in
     * BranchConstructionModel.
     */
    public void getWorkDisplayMap(PageRequest pageRequest, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getWorkDisplayMap(pageRequest), resultDisposer);
    }

}
