/*
 * Shows the in-trip screen: a Baidu map, a chronometer that counts from the trip start time saved
 * in preferences, and a start control whose touches and clicks go to helper listener objects.
 * Loading data restarts the chronometer from that saved time and launches MyLocationService when
 * no running service has that class name. While the fragment is resumed, a countdown timer created
 * in startRouteMarker ticks every three seconds for up to a day. That timer is cancelled on pause
 * and on destroy, and a new one is made on each resume.
 */
package com.solranex.etrip.fragment;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.service.MyLocationService;
import com.solranex.etrip.util.AppPreferences;

import java.util.List;

public class MainOntripFragment extends BaseFragment implements HomeActivity.GuideHost {
        private static final float MIN_DISTANCE = 10;
        TextureMapView mMapView = null;
        BaiduMap mBaiduMap = null;
        CountDownTimer cdt = null;
        TextView start_mileage_tv;
        private TextView start_txt;
        LatLng endPoint;
        Chronometer timer;
        View view_start;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                view = inflater.inflate(R.layout.fragment_on_trip, container, false);
                super.onCreateView(inflater, container, savedInstanceState);
                return view;
        }

        TextView text_alert;

        @Override
        protected void initView() {
                mMapView = (TextureMapView) view.findViewById(R.id.bmapView);

                mBaiduMap = mMapView.getMap();
                view_start = view.findViewById(R.id.view_start);
                start_txt = (TextView) view.findViewById(R.id.start_txt);
                start_mileage_tv = (TextView) view.findViewById(R.id.start_mileage_tv);
                start_mileage_tv.setText("0km");
                text_alert = (TextView) view.findViewById(R.id.text_alert);
                timer = (Chronometer) view.findViewById(R.id.timer);
                // Fades view_start from 40% opacity to fully transparent over 800 ms, passing each
                // frame to a ScaleAnimatorListener.
                startAnimator = ObjectAnimator.ofFloat(view_start, "alpha", 0.4f, 0f).setDuration(800);
                startAnimator.addUpdateListener(new ScaleAnimatorListener(this));

        }

        ObjectAnimator startAnimator;

        @Override
        protected void initData() {
                // Time elapsed since the saved start; a start time in the future is clamped to
                // zero.
                long timePassed = System.currentTimeMillis() - AppPreferences.getStartTime(getActivity());
                timePassed = timePassed >= 0 ? timePassed : 0;
                // Setting the base this far back makes the chronometer show the elapsed time at
                // once; with a start 90 seconds ago it displays 01:30.
                timer.setBase(SystemClock.elapsedRealtime() - timePassed);
                timer.setOnChronometerTickListener(new ChronometerTickListener(this));
                timer.start();

                if (!isServiceRunning(getActivity(), "com.solranex.etrip.service.MyLocationService")) {
                        Intent intent = new Intent(getActivity(), MyLocationService.class);
                        getActivity().startService(intent);
                }

        }

        /**
         * Runs initData each time the fragment becomes visible, so the chronometer is re-based and
         * the service check is repeated on every showing.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
                super.setUserVisibleHint(isVisibleToUser);
                if (isVisibleToUser) {
                        initData();
                }
        }

        @Override
        protected void initClick() {
                start_txt.setOnTouchListener(new StartTouchListener2(this));
                start_txt.setOnClickListener(new EndDriveClickListener(this));
        }

        LatLng startPoint;


        /**
         * Formats milliseconds as hh:mm:ss and pads any part below 10 with a zero; for example,
         * 3,725,000 ms is 3725 s, which gives 01:02:05. Hours are not capped, so 100 hours prints
         * as 100:00:00.
         */
        public String FormatMiss(long millis) {
                long second = millis / 1000;
                String hh = second / 3600 > 9 ? second / 3600 + "" : "0" + second / 3600;
                String mm = (second % 3600) / 60 > 9 ? (second % 3600) / 60 + "" : "0" + (second % 3600) / 60;
                String ss = (second % 3600) % 60 > 9 ? (second % 3600) % 60 + "" : "0" + (second % 3600) % 60;
                String strTime = hh + ":" + mm + ":" + ss;
                return strTime;
        }


        @Override
        public void onResume() {
                super.onResume();
                if (AppPreferences.getStartTime(getActivity()) == 0) {

                }
                mMapView.onResume();
                startRouteMarker();
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                //在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
                mMapView.onDestroy();

                // The try ignores the exception raised when no timer exists yet, such as when the
                // fragment is destroyed before onResume.
                try {
                        cdt.cancel();
                } catch (Exception e) {
                }
        }

        @Override
        public void onPause() {
                super.onPause();
                //在fragment执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
                mMapView.onPause();
                cdt.cancel();
        }

        @Override
        public void onClick(View v) {
        }


        private boolean isServiceRunning(Context mContext, String className) {
                boolean isRunning = false;
                ActivityManager activityManager = (ActivityManager)
                        mContext.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningServiceInfo> serviceList
                        = activityManager.getRunningServices(Integer.MAX_VALUE);

                // An empty list from the system means the service is treated as not running.
                if (!(serviceList.size() > 0)) {
                        return false;
                }

                for (int i = 0; i < serviceList.size(); i++) {
                        // Compares against the fully qualified class name passed in, so that
                        // string must match the service's package and class exactly.
                        if (serviceList.get(i).service.getClassName().equals(className)) {
                                isRunning = true;
                                break;
                        }
                }
                return isRunning;
        }



        
        
        final void startRouteMarker() {
                // The arguments are a total run of 24 hours in milliseconds (86,400,000) and a
                // tick interval of 3,000 ms.
                cdt = new RouteUpdateTimer(this, 60 * 60 * 24 * 1000, 3 * 1000).start();

        }

        @Override
        public boolean isShowingGuide() {
                return false;
        }

        @Override
        public void closeGuide() {

        }
}
