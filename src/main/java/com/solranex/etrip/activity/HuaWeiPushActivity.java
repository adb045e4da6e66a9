/*
 * Screen-less entry point for push taps that passes the myJson query parameter of the launching
 * URI to PushNotifier.
 */
package com.solranex.etrip.activity;

import android.net.Uri;
import android.view.View;

import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.PushNotifier;

public class HuaWeiPushActivity extends BaseActivity {

    @Override
    protected void setContent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        // Finishes only when a data URI is present; without one, the empty activity stays open.
        if (uri != null) {
            String data = uri.getQueryParameter("myJson");
            PushNotifier.handlePushMessage(this, data);
            finish();
        }
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

}
