/*
 * Forwards Baidu map camera changes to the fragment's cluster manager so clusters regroup both
 * while the map moves and when it settles.
 */
package com.solranex.etrip.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final StubMapFragment fragment;

    MapStatusListener(StubMapFragment stubMapFragment) {
        this.fragment = stubMapFragment;
    }

    @Override public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override public void onMapStatusChange(MapStatus mapStatus) {
        this.fragment.clusterManager.onMapStatusChange(mapStatus);
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        this.fragment.clusterManager.onMapStatusChange(mapStatus);
        // Once the map settles, stubs are refreshed only when the fragment's dataUpdated flag is
        // set; refreshStubs receives false.
        if (this.fragment.dataUpdated) {
            this.fragment.refreshStubs(false);
        }
    }
}
