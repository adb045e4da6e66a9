/*
 * Draws driving routes for MapActivity: when a driving result arrives, the way points of every
 * step of its first route line are appended to the activity's routePoints list, and the whole list
 * is drawn as a red polyline on the activity's map. Walking, transit, mass transit, indoor and
 * biking results are received but ignored.
 */
package com.solranex.etrip.testDemo;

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

import java.util.ArrayList;
import java.util.List;

class RoutePlanResultListener implements OnGetRoutePlanResultListener {
    final MapActivity activity;

    RoutePlanResultListener(MapActivity activity) {
        this.activity = activity;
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
        // A result whose route lines are null or empty returns before anything is drawn.
        List<DrivingRouteLine> mDrivingRouteResultLines = drivingRouteResult.getRouteLines();
        if (mDrivingRouteResultLines == null || mDrivingRouteResultLines.isEmpty())
            return;
        // The list is created lazily and then reused, so points from an earlier driving result
        // stay in it and are drawn again with the new ones.
        if (activity.routePoints == null)
            activity.routePoints = new ArrayList<>();
        // Only the first route line is used; any alternatives are skipped.
        List<DrivingRouteLine.DrivingStep> stepList  = mDrivingRouteResultLines.get(0).getAllStep();
        // A null or empty step list adds nothing, but the polyline over the existing points is
        // still added.
        if (stepList != null && stepList.size() > 0) {
            for (DrivingRouteLine.DrivingStep step : stepList) {
                activity.routePoints.addAll(step.getWayPoints());
            }
        }
        // The line covers all accumulated points; on a fresh list, a first step with 5 way points
        // and a second with 3 give an 8-point red line of width 10.
        OverlayOptions mPolyline = new PolylineOptions().points(activity.routePoints).width(10).color(Color.RED);
        // Each call adds a new overlay; earlier overlays are not removed here.
        activity.mapView.getMap().addOverlay(mPolyline);
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
