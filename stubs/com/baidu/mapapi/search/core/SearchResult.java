// Stands in for com.baidu.mapapi.search.core.SearchResult of the Baidu Map SDK (not served by any
// registry): the base of every search reply, carrying its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
