/*
 * Once the map has loaded, stores the map's projection on the demo and converts the map view's
 * corner pixels into map coordinates to report the visible area. The projection field it sets is
 * the one MapStatusChangeListener reads when a status change finishes.
 */
package com.solranex.etrip.testDemo;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
    final MarkerClusterDemo clusterDemo;

    MapLoadedListener(MarkerClusterDemo clusterDemo) {
        this.clusterDemo = clusterDemo;
    }

    @Override
    public void onMapLoaded() {
        // The projection is cached on the demo so later screen-to-map conversions reuse it; the
        // bounds call that follows passes null as the status because the load callback supplies
        // none.
        this.clusterDemo.projection = this.clusterDemo.baiduMap.getProjection();
        // Visible area from the view's top-left and bottom-right corners
        this.clusterDemo.updateVisibleBounds(this.clusterDemo.projection.fromScreenLocation(new Point(this.clusterDemo.mapView.getLeft(), this.clusterDemo.mapView.getTop())), this.clusterDemo.projection.fromScreenLocation(new Point(this.clusterDemo.mapView.getRight(), this.clusterDemo.mapView.getBottom())), null);
    }
}
