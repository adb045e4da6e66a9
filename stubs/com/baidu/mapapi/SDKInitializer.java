// Stands in for com.baidu.mapapi.SDKInitializer of the Baidu Map SDK (not served by any registry).
// The map here is a plain stand-in with no native engine or key check, so there is nothing to
// load: initialize only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;

    public static void initialize(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
