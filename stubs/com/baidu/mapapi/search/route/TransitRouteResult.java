// Stands in for com.baidu.mapapi.search.route.TransitRouteResult of the Baidu Map SDK (not served by
// any registry). The project only plans driving routes, so it is only the listener's type.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
