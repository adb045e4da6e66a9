// Stands in for com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener of the Baidu Map SDK (not
// served by any registry).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
