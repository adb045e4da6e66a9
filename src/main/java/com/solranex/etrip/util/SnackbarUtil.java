/*
 * Shows a short Snackbar with a string resource on the given view.
 */
package com.solranex.etrip.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar提示
 */
public class SnackbarUtil {

    public static void showShort(View view, int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
    }
}
