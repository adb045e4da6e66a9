// Stand-in for Umeng Push's PushAgent (not served by any registry): only the members etrip calls.
// There is no push service here. register() gives the device a registration id, made once at random
// and kept in the app's preferences, as the push server would hand one out, and tells the callback;
// getRegistrationId() answers that id, "" before registration. No notification ever arrives, so the
// click handler is only kept.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (getRegistrationId().isEmpty()) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(getRegistrationId());
                }
            }
        });
    }

    public String getRegistrationId() {
        return prefs.getString(KEY_REGISTRATION_ID, "");
    }
}
