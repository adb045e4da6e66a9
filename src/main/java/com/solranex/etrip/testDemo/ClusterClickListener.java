/*
 * Handles a tap on a map cluster by zooming the shared map one level in, centred on the cluster,
 * and showing a short toast with the cluster's coordinates and zoom. The new status is written
 * into the demo's mapStatus field before it is animated, so the demo and this listener share that
 * state.
 */
package com.solranex.etrip.testDemo;

import android.widget.Toast;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ClusterClickListener implements ClusterManager.OnClusterClickListener<MarkerClusterDemo.MarkerItem> {
    final MarkerClusterDemo clusterDemo;

    ClusterClickListener(MarkerClusterDemo clusterDemo) {
        this.clusterDemo = clusterDemo;
    }

    @Override
    public boolean onClusterClick(Cluster<MarkerClusterDemo.MarkerItem> cluster) {
        // The target zoom comes from the current zoom, so a cluster tapped at zoom 12 animates to
        // zoom 13 at the cluster's position.
        this.clusterDemo.mapStatus = new MapStatus.Builder().target(cluster.getPosition()).zoom(this.clusterDemo.baiduMap.getMapStatus().zoom + 1.0f).build();
        this.clusterDemo.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(this.clusterDemo.mapStatus));
        Toast.makeText(this.clusterDemo, cluster.getPosition().latitude + "-" + cluster.getPosition().longitude + " " + (this.clusterDemo.baiduMap.getMapStatus().zoom + 1.0f), Toast.LENGTH_SHORT).show();
        // Returns false, so the click is reported as not consumed here.
        return false;
    }
}
