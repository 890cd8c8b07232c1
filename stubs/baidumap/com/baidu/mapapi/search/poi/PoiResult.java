/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * One page of places found by a nearby search.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * POI search result of the stand-in: error is RESULT_NOT_FOUND and getAllPoi null when nothing
 * matched.
 */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /** The places of this page, or null when nothing matched. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
