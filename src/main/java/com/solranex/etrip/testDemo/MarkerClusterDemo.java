package com.solranex.etrip.testDemo;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.database.Stub;
import com.solranex.etrip.database.StubHelper;
import com.solranex.etrip.vo.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the charging stations of the offline database as clustered markers. The visible area is
 * read when the map has loaded and after each move, and the stations inside it are clustered again.
 */
public class MarkerClusterDemo extends Activity {
    MapView mapView;
    BaiduMap baiduMap;
    MapStatus mapStatus;
    /** Cached by MapLoadedListener; the status-change listener reuses it. */
    Projection projection;
    ClusterManager<MarkerItem> clusterManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
        baiduMap = mapView.getMap();
        clusterManager = new ClusterManager<>(this, baiduMap);
        baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(new ClusterClickListener(this));
        clusterManager.setOnClusterItemClickListener(new ClusterItemClickListener(this));
    }

    /**
     * Clusters the stations between the top-left and bottom-right corners of the view. The status
     * is kept when given (null right after loading).
     */
    void updateVisibleBounds(LatLng northwest, LatLng southeast, MapStatus status) {
        if (status != null) {
            mapStatus = status;
        }
        List<MarkerItem> items = new ArrayList<>();
        for (Stub stub : new StubHelper(this).getStubs(northwest, southeast, new SearchBean())) {
            items.add(new MarkerItem(new LatLng(stub.getLatitude(), stub.getLongitude())));
        }
        clusterManager.clearItems();
        clusterManager.addItems(items);
        clusterManager.cluster();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * One station on the map.
     */
    public static class MarkerItem implements ClusterItem {
        private final LatLng position;

        public MarkerItem(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_d0);
        }
    }
}
