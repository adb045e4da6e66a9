// Stand-in for Umeng Analytics' MobclickAgent: only the members etrip calls. The served umeng common
// AAR (9.8.9) holds it, but its classes lack the stack map frames the JVM's verifier needs, so under
// Robolectric every call throws VerifyError. Analytics is an outside service: the event is only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
