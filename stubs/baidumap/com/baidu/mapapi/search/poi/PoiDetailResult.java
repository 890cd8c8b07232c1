/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Result of a POI detail search; the stand-in never makes one, it exists for the listener's signature.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Result type of a POI detail search (never produced by the stand-in).
 */
public class PoiDetailResult extends SearchResult {
}
