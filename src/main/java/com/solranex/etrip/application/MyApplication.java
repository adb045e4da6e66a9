package com.solranex.etrip.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.solranex.etrip.database.DatabaseHelper;
import com.solranex.etrip.database.MyDatabaseManager;
import com.solranex.etrip.database.NodeGPS;
import com.solranex.etrip.database.NodeJW;
import com.solranex.etrip.util.PushNotifier;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the SDKs, keeps the registry of open screens and the trip being
 * recorded in the GPS database (gps.db, written by the location service).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private String token;
    private MyDatabaseManager databaseManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushAgent pushAgent = PushAgent.getInstance(this);
        // The device token is sent to the app's server after login (LoginCallback, RegisterCallback).
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        // A tapped notification carries its target in the custom payload; PushNotifier routes it.
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                PushNotifier.handlePushMessage(context, msg.custom);
            }
        });
        SDKInitializer.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The open screen with this simple class name, or null. */
    public Activity findActivity(String name) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(name) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every open screen with this simple class name. */
    public void finishActivity(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The trip database; the location service inserts the recorded points through it. */
    public synchronized MyDatabaseManager getDatabaseManager() {
        if (databaseManager == null) {
            databaseManager = new MyDatabaseManager(new DatabaseHelper(this).getWritableDatabase());
        }
        return databaseManager;
    }

    public void clearNodes() {
        getDatabaseManager().clearNodes();
    }

    /** The recorded points of the trip, thinned to about 1000. */
    public ArrayList<NodeGPS> getNodes2() {
        return getDatabaseManager().getNodes();
    }

    public ArrayList<NodeGPS> getGpsNodes() {
        return getDatabaseManager().getNodes();
    }

    public ArrayList<NodeJW> toJwNodes() {
        ArrayList<NodeJW> list = new ArrayList<>();
        for (NodeGPS node : getDatabaseManager().getNodes()) {
            NodeJW jw = new NodeJW();
            jw.setmLatitude(node.getmLatitude());
            jw.setmLongitude(node.getmLongitude());
            list.add(jw);
        }
        return list;
    }

    /** Metres driven so far: the last point holds the running total. */
    public float getDistance2() {
        NodeGPS last = getDatabaseManager().getLastNode();
        return last == null ? 0f : last.getDistance();
    }

    public TripSummary getTripSummary() {
        TripSummary summary = new TripSummary();
        ArrayList<NodeGPS> nodes = getDatabaseManager().getNodes();
        NodeGPS last = getDatabaseManager().getLastNode();
        if (last != null && !nodes.isEmpty()) {
            summary.distance = last.getDistance();
            summary.duration = last.getTimeStamp() - nodes.get(0).getTimeStamp();
            for (NodeGPS node : nodes) {
                summary.maxSpeed = Math.max(summary.maxSpeed, node.getMaxSpeed());
            }
            summary.maxSpeed = Math.max(summary.maxSpeed, last.getMaxSpeed());
        }
        return summary;
    }

    /** Distance (metres), duration (milliseconds) and top speed of the recorded trip. */
    public static class TripSummary {
        private float distance;
        private long duration;
        private float maxSpeed;

        public float getDistance() {
            return distance;
        }

        public long getDuration() {
            return duration;
        }

        public long getDurationMillis() {
            return duration;
        }

        public float getMaxSpeed() {
            return maxSpeed;
        }
    }
}
