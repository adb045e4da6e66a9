/*
 * Requests the brand list again and shows a loading dialog, which BrandListCallback dismisses when
 * the request ends.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

import com.solranex.etrip.util.ToastUtils;

class BrandSelectReloadClickListener implements View.OnClickListener {
    final BrandSelectActivity activity;

    BrandSelectReloadClickListener(BrandSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.loadBrands();
        ToastUtils.showLoading();
    }
}
