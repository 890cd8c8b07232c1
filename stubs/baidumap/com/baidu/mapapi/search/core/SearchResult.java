/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Base of search results: the error code of the search.
 */
package com.baidu.mapapi.search.core;

/**
 * Search result base of the stand-in.
 */
public class SearchResult {

    /** NO_ERROR when the search found something. */
    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Outcome of a search.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
