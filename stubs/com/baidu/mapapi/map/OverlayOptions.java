// Stands in for com.baidu.mapapi.map.OverlayOptions of the Baidu Map SDK (not served by any
// registry): the description from which BaiduMap.addOverlay makes an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
