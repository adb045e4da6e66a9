/*
 * Sends every toast through one private show method, which skips a null context or message and
 * builds the toast on the application context rather than on the calling screen. The other public
 * names are aliases that end in showShort.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // The context is needed to resolve the resource, so a null one shows nothing.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void show(Context context, int resId) {
        showShort(context, resId);
    }

    public static void showToast(Context context, CharSequence message) {
        showShort(context, message);
    }

    private static void show(Context context, CharSequence message, int duration) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
