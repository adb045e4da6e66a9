// Stands in for com.baidu.mapapi.search.poi.PoiIndoorResult of the Baidu Map SDK (not served by
// any registry). The project never searches indoors, so it is only the listener's type.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
