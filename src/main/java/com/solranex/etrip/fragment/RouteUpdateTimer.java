/*
 * Countdown timer that redraws the live route on each tick from the node list held by
 * MyApplication. Each tick updates the mileage text from the last node's distance, clears the map,
 * and puts a start marker at the first node. With two or more nodes, it also adds an arrow marker
 * at the last node, zooms by the spread between the two, centres on the last node and draws a red
 * polyline through all nodes. It writes the fragment's startPoint and endPoint as it goes, and on
 * finish hands control to the fragment's startRouteMarker.
 */
package com.solranex.etrip.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.database.NodeGPS;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class RouteUpdateTimer extends CountDownTimer {

    final MainOntripFragment fragment;

    RouteUpdateTimer(MainOntripFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ArrayList<NodeGPS> nodes = MyApplication.getInstance().getNodes2();

        float distance = 0f;
        // An empty list keeps distance at 0 and leaves the alert text as it was.
        if (nodes.size() > 0) {
            fragment.text_alert.setVisibility(View.INVISIBLE);
            // The last node's distance is used as the running total for the trip.
            distance = nodes.get(nodes.size() - 1).getDistance();
        }

        // Converts metres to kilometres with two decimals; for example, 1500 becomes "1.50km", and
        // with no nodes the text shows "0.00km".
        DecimalFormat df = new DecimalFormat("#0.00");
        fragment.start_mileage_tv.setText(df.format(distance / 1000) + "km");

        try {
            // Clearing every overlay first means each tick redraws from scratch instead of
            // stacking markers and lines.
            fragment.mBaiduMap.clear();

            //画起点
            if (nodes.size() > 0) {
                // Stored on the fragment; the end-point branch below reads it, and it is always
                // set earlier in the same tick.
                fragment.startPoint = new LatLng(nodes.get(0).getmLatitude(), nodes.get(0).getmLongitude());
                BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
                MarkerOptions startOptions = new MarkerOptions().position(fragment.startPoint).icon(startBD).anchor(0.5f, 0.5f);
                fragment.mBaiduMap.addOverlay(startOptions);
            }

            if (nodes.size() > 1) {
                //画终点
                fragment.endPoint = new LatLng(nodes.get(nodes.size() - 1).getmLatitude(), nodes.get(nodes.size() - 1).getmLongitude());
                BitmapDescriptor arrowBD = BitmapDescriptorFactory.fromResource(R.drawable.icon_arrow);
                // The arrow's rotation is 360 minus the node's direction; for example, direction
                // 90 gives 270.
                MarkerOptions arrowOptions = new MarkerOptions().position(fragment.endPoint).rotate(360 - nodes.get(nodes.size() - 1).getDirection()).icon(arrowBD).anchor(0.5f, 0.5f);
                fragment.mBaiduMap.addOverlay(arrowOptions);

                // The spread is the sum of the latitude and longitude differences in degrees. For
                // example, start (30.00, 120.00) and end (30.05, 120.04) give 0.09, which passes
                // 0.08 and zooms to 12. Larger spreads pick lower zoom levels down to 10, and
                // 0.005 or less gives 17.
                double range_e = Math.abs(fragment.startPoint.latitude - fragment.endPoint.latitude)
                        + Math.abs(fragment.startPoint.longitude - fragment.endPoint.longitude);
                if (range_e > 0.3) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(10f));
                } else if (range_e > 0.16) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(11f));
                } else if (range_e > 0.08) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12f));
                } else if (range_e > 0.04) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(13f));
                } else if (range_e > 0.02) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14f));
                } else if (range_e > 0.01) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                } else if (range_e > 0.005) {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16f));
                } else {
                    fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17f));
                }

                // The map is centred after zooming so the view follows the latest position at the
                // chosen zoom.
                LatLng tmpPoint = new LatLng(fragment.endPoint.latitude, fragment.endPoint.longitude);
                fragment.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(tmpPoint));

                // 画折线
                List<LatLng> points = new ArrayList<>();
                for (NodeGPS node : nodes) {
                    points.add(new LatLng(node.getmLatitude(), node.getmLongitude()));
                }
                if (points.size() > 1) {
                    OverlayOptions polylineOptions = new PolylineOptions().points(points).width(10).color(Color.RED);
                    fragment.mMapView.getMap().addOverlay(polylineOptions);
                }
            }
        } catch (Exception e) {
            // Any map failure is only printed, so the mileage text already set stays and the next
            // tick tries again.
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        fragment.startRouteMarker();
    }
}
