/*
 * Creates its MapView in code, centres it on the start point and runs one driving search between
 * the intent's coordinates. The result goes to RoutePlanResultListener, which is given this
 * activity. Missing extras default to 0, 0. The map's resume, pause and destroy calls are
 * forwarded, and the search object is destroyed together with the activity.
 */
package com.solranex.etrip.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;

import java.util.List;

/**
 * Shows the driving route from (sLat, sLon) to (eLat, eLon) of the launch intent. The route is
 * searched once; RoutePlanResultListener draws it.
 */
public class MapActivity extends Activity {
    MapView mapView;
    /** Filled by RoutePlanResultListener with the way points of the route. */
    List<LatLng> routePoints;
    private RoutePlanSearch routeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
        Intent intent = getIntent();
        // LatLng takes latitude first, so each point pairs its Lat extra with its Lon extra.
        LatLng start = new LatLng(intent.getDoubleExtra("sLat", 0), intent.getDoubleExtra("sLon", 0));
        LatLng end = new LatLng(intent.getDoubleExtra("eLat", 0), intent.getDoubleExtra("eLon", 0));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(start));
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this));
        routeSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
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
        // routeSearch is set in onCreate, so it is non-null here and is released before the map
        // view.
        routeSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
