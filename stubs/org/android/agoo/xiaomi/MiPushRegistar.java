// Stand-in for Umeng Push's Xiaomi channel (org.android.agoo.xiaomi, not served by any registry): only
// the members etrip calls. The Xiaomi push service is a device service that isn't here, so there is
// nothing to register with.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
