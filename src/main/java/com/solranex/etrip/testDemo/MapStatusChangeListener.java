/*
 * Keeps the demo's clustering and visible area in step with the map camera: each intermediate
 * status change is forwarded to the cluster manager, and when a change finishes the view's corners
 * are converted to map coordinates and passed with the final status to updateVisibleBounds.
 */
package com.solranex.etrip.testDemo;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    final MarkerClusterDemo clusterDemo;

    MapStatusChangeListener(MarkerClusterDemo clusterDemo) {
        this.clusterDemo = clusterDemo;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // Forwards every intermediate status, so the cluster manager sees each step of a gesture
        // and not only its end.
        this.clusterDemo.clusterManager.onMapStatusChange(mapStatus);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reads the projection field set in MapLoadedListener; the corners come from the view's
        // left/top and right/bottom edges.
        this.clusterDemo.updateVisibleBounds(this.clusterDemo.projection.fromScreenLocation(new Point(this.clusterDemo.mapView.getLeft(), this.clusterDemo.mapView.getTop())), this.clusterDemo.projection.fromScreenLocation(new Point(this.clusterDemo.mapView.getRight(), this.clusterDemo.mapView.getBottom())), mapStatus);
    }
}
