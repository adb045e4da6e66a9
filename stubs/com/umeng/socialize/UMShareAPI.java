// Stand-in for Umeng Share's UMShareAPI (not served by any registry): only the members etrip calls.
// Delivers the share results that ShareAction posts; release() drops those not yet delivered, so a
// closed screen hears no more of its shares. No platform activity is ever started here, so there
// is no activity result to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class UMShareAPI {

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void post(Runnable result) {
        handler.post(result);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
