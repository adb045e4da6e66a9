package com.solranex.etrip.discovery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small steps the discovery tests share: find shown text, tap what holds it, let delayed posts run. */
final class Ui {
    private Ui() {
    }

    /** The first shown TextView under root whose text contains part, or null. */
    static TextView text(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static TextView shown(Activity activity, String part) {
        AppDriver.waitFor("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> text(root(activity), part) != null);
        return text(root(activity), part);
    }

    /** Taps the nearest clickable view holding the text, as a finger on it would. */
    static void tap(Activity activity, String part) {
        View view = shown(activity, part);
        while (!view.hasOnClickListeners()) {
            assertNotNull("nothing to tap around \"" + part + "\"", view.getParent());
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    /** Lets the app's short postDelayed steps (refresh and load-more delays) run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets delayed steps run, then gives replies still on their way half a second to land. */
    static void settle() {
        later();
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts a photo in the device's Pictures folder and lets the app read storage, so the picker lists it. */
    static void photoOnDevice() throws Exception {
        // the picks of a form closed before (static in the app; its onDestroy clears them)
        com.solranex.etrip.ImageSelection.selectedNames.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3388CC);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "trip.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The content of the popup window shown last (the bottom "post / ask" choice). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the add-photo cell, picks the device's first photo in the app's picker and confirms. */
    static void pickPhoto(Activity form, View addCell) {
        addCell.performClick();
        AppDriver.idle();
        Activity picker = AppDriver.next(form);
        android.widget.GridView grid = picker.findViewById(R.id.gv_pick_images);
        AppDriver.waitFor("picker grid", () -> grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppDriver.click(picker, R.id.tv_pick_done);
        assertTrue(picker.isFinishing());
    }

    /** The screen the activity started next, passing over the system's permission requests. */
    static android.content.Intent started(Activity activity) {
        android.content.Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
