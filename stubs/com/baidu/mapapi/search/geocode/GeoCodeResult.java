// Stands in for com.baidu.mapapi.search.geocode.GeoCodeResult of the Baidu Map SDK (not served by
// any registry). The project only reverse-geocodes, so it is only the listener's type.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
