// Stands in for com.baidu.mapapi.search.route.RoutePlanSearch of the Baidu Map SDK (not served by
// any registry). No road network can be reached, so a driving search answers, on the main thread,
// with one route straight from start to end: a single step whose way points lie about every
// 500 m along the line, and the real great-circle length in metres.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class RoutePlanSearch {
    private static final double STEP_METRES = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null
                || option.from.location == null || option.to.location == null) {
            return false;
        }
        LatLng start = option.from.location;
        LatLng end = option.to.location;
        double metres = DistanceUtil.getDistance(start, end);
        int parts = Math.max(1, (int) Math.ceil(metres / STEP_METRES));
        DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
        step.wayPoints = new ArrayList<>();
        for (int i = 0; i <= parts; i++) {
            double f = (double) i / parts;
            step.wayPoints.add(new LatLng(start.latitude + (end.latitude - start.latitude) * f,
                    start.longitude + (end.longitude - start.longitude) * f));
        }
        DrivingRouteLine line = new DrivingRouteLine();
        line.distance = (int) Math.round(metres);
        line.steps = Collections.singletonList(step);
        final DrivingRouteResult result = new DrivingRouteResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.routeLines = Collections.singletonList(line);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
