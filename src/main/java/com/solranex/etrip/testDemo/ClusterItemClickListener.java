/*
 * Reacts to a tap on a single clustered marker by showing a short toast; the untyped callback
 * casts the item to the demo's marker type and hands it to handleItemClick.
 */
package com.solranex.etrip.testDemo;

import android.widget.Toast;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;

class ClusterItemClickListener implements ClusterManager.OnClusterItemClickListener {
    final MarkerClusterDemo clusterDemo;

    ClusterItemClickListener(MarkerClusterDemo clusterDemo) {
        this.clusterDemo = clusterDemo;
    }

    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        // The cast assumes the cluster manager holds only MarkerItem instances; any other
        // ClusterItem would throw ClassCastException here.
        return handleItemClick((MarkerClusterDemo.MarkerItem) item);
    }

    public boolean handleItemClick(MarkerClusterDemo.MarkerItem item) {
        Toast.makeText(this.clusterDemo, "点击单个Item", Toast.LENGTH_SHORT).show();
        return false;
    }
}
