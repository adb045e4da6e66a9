/*
 * Handles route-plan search results for TripRecordFragment, acting only on driving results and
 * ignoring the other route types. From the returned driving lines it picks the one whose length is
 * closest to the recorded trip distance. It appends that line's step waypoints to the fragment's
 * package-visible routePoints and draws them as a red polyline on the fragment's mapView, so
 * mapView must already be bound when a result arrives.
 */
package com.solranex.etrip.fragment;

import android.graphics.Color;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solranex.etrip.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**  路线搜索监听类*/
class RouteResultListener implements OnGetRoutePlanResultListener {
    final
    TripRecordFragment fragment;

    RouteResultListener(TripRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
        // With no driving lines, nothing is added or drawn, and any overlays already on the map
        // stay as they are.
        if (routeLines == null
                || routeLines.size() == 0)
            return;
        // routePoints starts null in the fragment and is created here once; it is not cleared, so
        // points from a later driving result are appended after earlier ones and drawn as part of
        // the same polyline.
        if (null == fragment.routePoints) {
            fragment.routePoints = new ArrayList<>();
        }
        float distance = MyApplication.getInstance().getDistance2();
        // 选出距离最接近记录距离的路线
        DrivingRouteLine rightRoute = routeLines.get(0);
        // Example: recorded distance 5000, lines of 5400 and 4800 give deltas 400 and 200, so the
        // second line is chosen; the strict comparison means a tie keeps the earlier line.
        float minDelta = Math.abs(routeLines.get(0).getDistance()
                - distance);
        for (DrivingRouteLine routeLine : routeLines) {
            float delta = Math.abs(routeLine.getDistance() - distance);
            if (delta < minDelta) {
                rightRoute = routeLine;
                minDelta = delta;
            }
        }
        List<DrivingRouteLine.DrivingStep> stepList = rightRoute
                .getAllStep();
        if (null != stepList && stepList.size() > 0) {
            for (DrivingRouteLine.DrivingStep step : stepList) {
                fragment.routePoints.addAll(step.getWayPoints());
            }
        }
        OverlayOptions polyline = new PolylineOptions()
                .points(fragment.routePoints).width(10)
                .color(Color.RED);
        // 增加路线覆盖物
        fragment.mapView.getMap().addOverlay(polyline);
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
