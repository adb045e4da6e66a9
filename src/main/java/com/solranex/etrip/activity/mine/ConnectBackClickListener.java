/*
 * Click handler that closes ConnectActivity by calling its finish method; it keeps no state beyond
 * that activity.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

//返回点击监听
class ConnectBackClickListener implements View.OnClickListener {
    private final ConnectActivity activity;

    ConnectBackClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
