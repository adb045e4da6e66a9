// Stands in for com.baidu.mapapi.map.Projection of the Baidu Map SDK (not served by any registry):
// converts between screen points of the map view and coordinates, by the Web Mercator projection
// of the map's current centre and zoom (256-pixel world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = mercatorX(status.target.longitude) * size + (point.x - map.viewWidth() / 2.0);
        double y = mercatorY(status.target.latitude) * size + (point.y - map.viewHeight() / 2.0);
        double lng = x / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) * size + map.viewWidth() / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) * size + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
