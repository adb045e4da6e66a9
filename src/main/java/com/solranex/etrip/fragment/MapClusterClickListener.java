/*
 * Handles a tap on a Baidu map marker cluster by re-centring the map on the cluster and zooming in
 * one level with animation.
 */
package com.solranex.etrip.fragment;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class MapClusterClickListener implements ClusterManager.OnClusterClickListener<StubMapFragment.StubClusterItem> {
    final StubMapFragment mapFragment;

    MapClusterClickListener(StubMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public boolean onClusterClick(Cluster<StubMapFragment.StubClusterItem> cluster) {
        // The new status is kept on the fragment as well as applied; for example, a cluster tapped
        // at zoom 12 animates to zoom 13, centred on the cluster's position.
        mapFragment.mapStatus = new MapStatus.Builder()
                .target(cluster.getPosition()).zoom(mapFragment.baiduMap.getMapStatus().zoom + 1).build();
        mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapFragment.mapStatus));
        return false;
    }
}
