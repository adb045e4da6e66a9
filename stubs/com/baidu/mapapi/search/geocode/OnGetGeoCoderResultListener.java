// Stands in for com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener of the Baidu Map SDK
// (not served by any registry).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
