// Stands in for com.baidu.mapapi.map.Polyline of the Baidu Map SDK (not served by any registry): a
// line overlay through its points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int width;
    int color;
}
