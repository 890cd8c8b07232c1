/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Receives the results of a PoiSearch.
 */
package com.baidu.mapapi.search.poi;

/**
 * POI search callbacks; the stand-in only ever calls onGetPoiResult.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult poiResult);

    void onGetPoiDetailResult(PoiDetailResult poiDetailResult);

    void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult);

    void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult);
}
