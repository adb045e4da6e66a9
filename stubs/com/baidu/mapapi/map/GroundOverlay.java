// Stands in for com.baidu.mapapi.map.GroundOverlay of the Baidu Map SDK (not served by any
// registry): an image laid over a rectangle of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlay extends Overlay {
    LatLngBounds bounds;
    BitmapDescriptor image;
    float transparency;
}
