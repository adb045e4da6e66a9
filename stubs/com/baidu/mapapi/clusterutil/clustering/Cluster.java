// Stands in for com.baidu.mapapi.clusterutil.clustering.Cluster of the Baidu marker-clustering
// utility (not served by any registry): a group of nearby items.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
