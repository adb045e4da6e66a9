package com.solranex.etrip.drive;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.service.MyLocationService;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.StartInfo;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

/** Steps the drive tests share: home's drive tab and its pages, a trip underway, the location service, list rows. */
final class DriveUi {
    /** Home screens built by a test; destroyed after it, so their fragments leave the shared EventBus. */
    static final List<ActivityController<?>> built = new ArrayList<>();

    private DriveUi() {
    }

    static ActivityController<HomeActivity> home() {
        Intent intent = new Intent().setClassName("com.solranex.etrip", HomeActivity.class.getName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        built.add(controller);
        return controller;
    }

    /** Home with the drive & rank tab chosen. */
    static HomeActivity driveTab(ActivityController<HomeActivity> controller) {
        AppDriver.click(controller.get(), R.id.rb_home_dandr);
        return controller.get();
    }

    /** Taps tab i of the rankings (0 mileage, 1 consumption, 2 special) and returns its page once a row is shown. */
    static View rankPage(Activity home, int i) {
        ((TabLayout) home.findViewById(R.id.sliding_tabs)).getTabAt(i).select();
        AppDriver.idle();
        ViewPager pager = home.findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        AppDriver.waitFor("ranking rows", () -> ((RecyclerView) page.findViewById(R.id.recycleView)).getChildCount() > 1);
        return page;
    }

    /** Destroys the home screens a test built and forgets the location setting. */
    static void cleanUp() {
        for (ActivityController<?> c : built) {
            c.pause().stop().destroy();
        }
        built.clear();
        System.clearProperty("etrip.location");
    }

    /** 电驾小王's car is on the road: the start readings are stored, the server knows the trip. */
    static void tripUnderway(long startedAgo) {
        Context any = RuntimeEnvironment.getApplication();
        long startTime = System.currentTimeMillis() - startedAgo;
        AppPreferences.saveStartTime(any, startTime);
        AppDriver.state().table("driveStarts").add(Req.obj("userCode", "u0000000000000000000000000000001", "startMileage", 12023.0,
                "startLifeMileage", 160.0, "startElectricity", 82.0, "startlat", 39.93, "startlng", 116.42, "load", "a",
                "startTime", startTime));
        StartInfo info = new StartInfo();
        info.setStartMileage("12023");
        info.setStartLifeMileage("160");
        info.setStartElectricity("82");
        info.setStartWeight("0");
        AppPreferences.saveStartInfo(any, info);
    }

    /** Runs the location service the on-trip screen started, through fixes at these "lat,lng" spots, one a second. */
    static ServiceController<MyLocationService> drive(String... spots) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !started.getComponent().getClassName().equals(MyLocationService.class.getName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the on-trip screen started no location service", started);
        System.setProperty("etrip.location", spots[0]);
        ServiceController<MyLocationService> service = Robolectric.buildService(MyLocationService.class, started).create()
                .startCommand(0, 1);
        AppDriver.idle();
        for (int i = 1; i < spots.length; i++) {
            System.setProperty("etrip.location", spots[i]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return service;
    }

    /** The user turns GPS on (the location service of the system says its GPS provider is enabled). */
    static void gpsOn() {
        try {
            Class<?> manager = Class.forName("android.location.ILocationManager");
            Object gps = Proxy.newProxyInstance(manager.getClassLoader(), new Class<?>[] {manager}, (proxy, method, args) ->
                    method.getName().equals("isProviderEnabledForUser") ? Boolean.TRUE
                            : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
            @SuppressWarnings("unchecked")
            Class<? extends IInterface> type = (Class<? extends IInterface>) manager;
            ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, type, (IInterface) gps);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the toolbar's up arrow. */
    static void up(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no up arrow");
    }

    /** The location service's ongoing notification, or null. */
    static Notification tripNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(MyLocationService.NOTIFICATION_ID);
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view with this id that holds the shown text (a list row). */
    static void tap(View root, String text, int id) {
        AppDriver.row(root, text, id).performClick();
        AppDriver.idle();
    }

    /** Texts of the views with this id in the list, top to bottom. */
    static List<String> column(View list, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = g.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
