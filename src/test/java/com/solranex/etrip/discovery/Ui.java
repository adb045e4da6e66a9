package com.solranex.etrip.discovery;

import android.app.Activity;
import android.view.View;
import com.solranex.etrip.AppDriver;
import org.robolectric.shadows.ShadowToast;

/** Steps the discovery tests share (the common ones, finding shown text, tapping it, picking a photo, are AppDriver's). */
final class Ui {
    private Ui() {
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lets delayed steps run, then gives replies on their way half a second to land. */
    static void settle() {
        AppDriver.later(300);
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

    static String startedName(Activity activity) {
        return AppDriver.started(activity).getComponent().getClassName();
    }

    static boolean isUpload(String images) {
        return images != null && images.matches("http://127\\.0\\.0\\.1:\\d+/appserver/upload/\\S+");
    }
}
