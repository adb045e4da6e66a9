// Stand-in for Umeng Push's UmengNotificationClickHandler (not served by any registry): only the members
// etrip calls. The app overrides it to act on a tapped notification's custom payload.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
