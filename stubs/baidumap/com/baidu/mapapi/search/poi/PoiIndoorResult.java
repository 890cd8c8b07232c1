/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Result of an indoor POI search; the stand-in never makes one, it exists for the listener's signature.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Result type of an indoor POI search (never produced by the stand-in).
 */
public class PoiIndoorResult extends SearchResult {
}
