package com.solranex.etrip.discovery;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the discovery tests share: find shown text, tap what holds it, let delayed posts run, pick a photo. */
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
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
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

    /** Taps the nearest clickable view around the text under root, as a finger on it would. */
    static void tap(View root, String part) {
        View view = text(root, part);
        assertNotNull("no \"" + part + "\"", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    static void tap(Activity activity, String part) {
        shown(activity, part);
        tap(root(activity), part);
    }

    /** Lets the app's short postDelayed steps (refresh and load-more delays) run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets delayed steps run, then gives replies on their way half a second to land. */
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

    /** The screen the activity started next, passing over the system's permission requests. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The screen the activity started next (as AppDriver.next), created and resumed. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        Intent intent = started(from);
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            return AppDriver.start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String startedName(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** The content of the popup window shown last (the bottom "post / ask" choice). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Puts a photo in the device's Pictures folder and lets the app read storage, so the picker lists it. */
    static void photoOnDevice() throws Exception {
        ImageSelection.selectedNames.clear(); // static; the form of an earlier test was never destroyed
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

    /** Taps the add-photo cell, picks the device's first photo in the app's picker and confirms. */
    static void pickPhoto(Activity form, View addCell) {
        addCell.performClick();
        AppDriver.idle();
        Activity picker = Ui.next(form);
        GridView grid = picker.findViewById(R.id.gv_pick_images);
        AppDriver.waitFor("picker grid", () -> grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppDriver.click(picker, R.id.tv_pick_done);
    }

    /** The add cell of a form's image grid. */
    static View addCell(Activity form) {
        return ((GridView) form.findViewById(R.id.gv_images)).getChildAt(0).findViewById(R.id.iv_img);
    }

    static boolean isUpload(String images) {
        return images != null && images.matches("http://127\\.0\\.0\\.1:\\d+/appserver/upload/\\S+");
    }
}
