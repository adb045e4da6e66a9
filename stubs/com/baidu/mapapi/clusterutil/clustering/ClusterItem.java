// Stands in for com.baidu.mapapi.clusterutil.clustering.ClusterItem, the marker-clustering
// utility shipped as source beside the Baidu Map SDK (not served by any registry): one item that
// can be clustered.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
