// Stands in for com.baidu.mapapi.map.Overlay of the Baidu Map SDK (not served by any registry):
// something held by a BaiduMap (marker, polyline, ground overlay) until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        if (map != null) {
            map.sortOverlays();
        }
    }
}
