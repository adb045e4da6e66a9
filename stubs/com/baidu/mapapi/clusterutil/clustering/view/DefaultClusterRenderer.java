// Stands in for com.baidu.mapapi.clusterutil.clustering.view.DefaultClusterRenderer of the Baidu
// marker-clustering utility (not served by any registry). The project sets MIN_CLUSTER_SIZE to
// switch clustering on and off: a group is drawn as one cluster marker only when it holds more
// items than that; otherwise each item gets its own marker.
package com.baidu.mapapi.clusterutil.clustering.view;

import com.baidu.mapapi.clusterutil.clustering.Cluster;

public class DefaultClusterRenderer {
    public static int MIN_CLUSTER_SIZE = 4;

    private DefaultClusterRenderer() {
    }

    public static boolean shouldRenderAsCluster(Cluster<?> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }
}
