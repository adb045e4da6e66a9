/*
 * onStartCommand sets up the Baidu LocationClient only once and resumes from the database's last
 * node. Each fix in onReceiveLocation extends that chain: it derives the new node's distance, top
 * speed and heading from lastNode and from the time since lastFixAt, then inserts the node.
 * lastNode and lastFixAt are the only state carried from one fix to the next. onDestroy stops the
 * client, and START_STICKY lets the system recreate the service after its process is killed.
 */
package com.solranex.etrip.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.database.NodeGPS;

/**
 * 行程记录服务：行程进行中（MainOntripFragment 启动，结束行程时停止）每秒定位一次，
 * 把每个新位置作为 NodeGPS 写入 gps.db（MyApplication 的 MyDatabaseManager），
 * 带上本次行程至此的累计里程（米）、最高速度（km/h）、方向（度）和时间（毫秒）。
 * 运行时作为前台服务显示常驻通知（id 1008655，服务停止时随之移除）。
 */
public class MyLocationService extends Service implements BDLocationListener {

    public static final int NOTIFICATION_ID = 1008655;
    private static final String CHANNEL_ID = "trip";

    private LocationClient locationClient;
    /**
     * The last stored point of this trip; null before the first fix.
     */
    private NodeGPS lastNode;
    /**
     * SystemClock.elapsedRealtime() of the fix of lastNode; -1 while lastNode comes from the database.
     */
    private long lastFixAt = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while running changes nothing.
        if (locationClient == null) {
            // A restarted service goes on from the trip's last stored point.
            lastNode = MyApplication.getInstance().getDatabaseManager().getLastNode();
            // In the foreground, so the system keeps recording while the app is in the background.
            startForeground(NOTIFICATION_ID, buildNotification());
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // Asks for a fix every 1000 ms, and each one is delivered to onReceiveLocation.
            option.setScanSpan(1000);
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(this);
            locationClient.start();
        }
        // After the process is killed the system recreates the service. The client is then null
        // again, so the next onStartCommand repeats the whole setup.
        return START_STICKY;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // A fix at the last stored spot adds nothing.
        if (lastNode != null && lastNode.getmLatitude() == location.getLatitude()
                && lastNode.getmLongitude() == location.getLongitude()) {
            return;
        }
        // Elapsed realtime keeps counting in deep sleep and ignores wall-clock changes, so gaps
        // between fixes stay right. The stored timestamp still uses wall-clock time.
        long fixAt = SystemClock.elapsedRealtime();
        NodeGPS node = new NodeGPS();
        node.setmLatitude(location.getLatitude());
        node.setmLongitude(location.getLongitude());
        node.setTimeStamp(System.currentTimeMillis());
        // The first point of a trip leaves distance, top speed and direction unset on its node.
        if (lastNode != null) {
            LatLng from = new LatLng(lastNode.getmLatitude(), lastNode.getmLongitude());
            LatLng to = new LatLng(location.getLatitude(), location.getLongitude());
            double step = DistanceUtil.getDistance(from, to);
            // After a restart lastNode comes from the database and has no fix time. The first step
            // then adds distance but counts as speed 0.
            long millis = lastFixAt < 0 ? 0 : fixAt - lastFixAt;
            // metres per millisecond to km/h
            float speed = millis > 0 ? (float) (step * 3600.0 / millis) : 0f;
            node.setDistance(lastNode.getDistance() + (float) step);
            // For example, 10 m in 1000 ms gives 10 * 3600 / 1000 = 36 km/h. Math.max keeps the
            // highest speed of the trip so far.
            node.setMaxSpeed(Math.max(lastNode.getMaxSpeed(), speed));
            // The direction is the bearing of this single step only.
            node.setDirection(bearing(from, to));
        }
        MyApplication.getInstance().getDatabaseManager().insert(node);
        // Both references move on only after the insert, so the next fix measures from the point
        // just stored.
        lastNode = node;
        lastFixAt = fixAt;
    }

    @Override
    public void onConnectHotSpotMessage(String message, int state) {
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            // Clearing the client lets a later onStartCommand build a fresh one.
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Heading from one point to the next, degrees clockwise from north (0-359).
     */
    private static int bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 yields -180 to 180 degrees, and adding 360 then taking mod 360 maps that to 0 to
        // 360: due west, -90, becomes 270. The int cast then truncates the result to 0-359.
        return (int) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private Notification buildNotification() {
        // Android O and later require a channel for the notification, so it is created before the
        // notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.drive_notify_channel), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping the notification opens HomeActivity, and the ongoing flag stops the user from
        // swiping it away while recording.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_trip_notify)
                .setContentTitle(getString(R.string.drive_notify_title))
                .setContentText(getString(R.string.drive_notify_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
