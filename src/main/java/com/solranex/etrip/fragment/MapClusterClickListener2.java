/*
 * Handles a tap on a single map marker by moving the map to its position, recording a statistics
 * event with a fixed key, and showing the marker's details in the StubMapFragment.
 */
package com.solranex.etrip.fragment;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.solranex.etrip.util.StatisticsUtils;

class MapClusterClickListener2 implements ClusterManager.OnClusterItemClickListener {

    StubMapFragment mapFragment;

    MapClusterClickListener2(StubMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        // Every item given to the cluster manager must be a StubMapFragment.StubClusterItem, or
        // this cast throws ClassCastException.
        return handleMarkerClick((StubMapFragment.StubClusterItem) item);
    }

    public boolean handleMarkerClick(StubMapFragment.StubClusterItem clusterItem) {
        //移动到标志点
        mapFragment.mapStatus = new MapStatus.Builder().target(clusterItem.getPosition()).build();
        mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapFragment.mapStatus));
        //统计数据
        StatisticsUtils.trackEvent(mapFragment.getActivity(), "charge3");
        mapFragment.showStubInfo(clusterItem);
        return false;
    }

}
