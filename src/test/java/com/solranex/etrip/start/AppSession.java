/*
 * Finds the launcher activity's class through the package manager's launch intent, starts it with
 * AppDriver, and follows each started activity with AppDriver.next. From the splash it moves,
 * after one second of main-looper time, to the guide, whose finishing ends the wait, and then to
 * home. The home decor view is printed recursively by dump and drawn into a bitmap saved as PNG.
 * The path comes from the etrip.screenshot system property, with a default under target.
 */
package com.solranex.etrip.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.server.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric: the stand-in server, then the manifest's launcher activity, through the
 * splash and the launch-ad countdown to the home screen; prints its view tree and writes a screenshot.
 * Not a test (no *Test name); run it with `mvn -B -q test-compile exec:exec@start` (see {@link Start}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StandInServer.start());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        System.out.println("launch intent: " + launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = AppDriver.start(cls, launch);
        // The main looper advances by one second of simulated time, so tasks the splash posted up
        // to that far ahead run before next() looks for the activity started after it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Activity guide = AppDriver.next(splash);
        AppDriver.waitFor("the countdown", guide::isFinishing);
        Activity home = AppDriver.next(guide);
        assertTrue(home instanceof HomeActivity);
        // Idling first means the dump and the screenshot are taken after the home screen's pending
        // main-thread work has run.
        AppDriver.idle();
        dump(home.getWindow().getDecorView(), "");
        File png = new File(System.getProperty("etrip.screenshot", "target/screenshots/start.png"));
        // mkdirs creates the screenshot's directory when it is missing; its return value is
        // ignored.
        png.getParentFile().mkdirs();
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers. At xhdpi's factor of 2 that gives 720 by 1280 pixels. Under NATIVE graphics
        // mode, draw fills it with real pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // IDs below 0x01000000, negative ones included, are not resource IDs; View.generateViewId
        // stays under that bound. Only real resource IDs are passed to getResourceEntryName.
        String id = v.getId() == View.NO_ID || v.getId() < 0x01000000 ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Both INVISIBLE and GONE count as hidden, and their children are still printed.
        String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
