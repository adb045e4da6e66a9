// Stands in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu Map SDK (not served by any
// registry): names the image of a marker or ground overlay. Nothing is drawn here, so it only
// keeps the drawable resource id.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "res:" + Integer.toHexString(resourceId);
    }
}
