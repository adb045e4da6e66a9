// Stands in for com.baidu.mapapi.search.poi.PoiDetailResult of the Baidu Map SDK (not served by
// any registry). The project never asks for POI details, so it is only the listener's type.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
