// Stand-in for Umeng Push's Huawei channel (org.android.agoo.huawei, not served by any registry): only
// the members etrip calls. The Huawei push service is a device service that isn't here, so there is
// nothing to register with.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
