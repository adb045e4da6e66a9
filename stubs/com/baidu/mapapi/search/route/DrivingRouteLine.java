// Stands in for com.baidu.mapapi.search.route.DrivingRouteLine of the Baidu Map SDK (not served by
// any registry): one driving route, its length in metres and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    int distance;
    List<DrivingStep> steps;

    public int getDistance() {
        return distance;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {
        List<LatLng> wayPoints;

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
