package com.solranex.etrip.application;

import android.app.Activity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.solranex.etrip.AppDriver;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;

/**
 * The app as Robolectric runs it in every test (it takes "Test" + the manifest's application class where one
 * stands): when a test ends, the replies in flight are delivered, then the screens it left open are destroyed and
 * their windows closed, so that their own onDestroy cancels their timers and requests, and what is still in flight
 * is delivered, before the next test's set-up resets the loopers. Left running, that work would reach the next
 * test's set-up with this test's views.
 */
public class TestMyApplication extends MyApplication {
    private final List<Activity> open = new ArrayList<>();

    @Override
    public void addActivity(Activity activity) {
        super.addActivity(activity);
        open.add(activity);
    }

    @Override
    public void removeActivity(Activity activity) {
        super.removeActivity(activity);
        open.remove(activity);
    }

    @Override
    public void onTerminate() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier settled = () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
        AppDriver.waitFor("the requests in flight", settled);
        for (Activity activity : new ArrayList<>(open)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        }
        AppDriver.waitFor("the requests in flight", settled);
        super.onTerminate();
    }
}
