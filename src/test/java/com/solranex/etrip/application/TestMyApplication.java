package com.solranex.etrip.application;

import android.app.Activity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.solranex.etrip.AppDriver;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Dispatcher;

/**
 * The app as Robolectric runs it in every test (it takes "Test" + the manifest's application class where one
 * stands): when a test ends, the screens it left open are destroyed, so that their own onDestroy cancels their
 * timers and requests, and the replies still in flight are delivered, before the next test's set-up resets the
 * loopers. Left running, that work would reach the next test's set-up with this test's views.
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
        for (Activity activity : new ArrayList<>(open)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        AppDriver.waitFor("the requests in flight", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        AppDriver.idle();
        super.onTerminate();
    }
}
