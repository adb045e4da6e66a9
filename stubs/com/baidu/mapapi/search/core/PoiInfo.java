// Stands in for com.baidu.mapapi.search.core.PoiInfo of the Baidu Map SDK (not served by any
// registry): one place in a POI search reply.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
