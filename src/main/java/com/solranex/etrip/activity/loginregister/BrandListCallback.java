/*
 * Receives the brand list for the brand-selection screen, parses it with Gson into a BrandVO and
 * fills the brand spinner. If the request fails, the screen moves straight to its next step. The
 * loading dialog closes in both cases.
 */
package com.solranex.etrip.activity.loginregister;

import com.google.gson.Gson;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.BrandVO;

class BrandListCallback extends JsonResultCallback {
    final BrandSelectActivity activity;

    BrandListCallback(BrandSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        BrandVO brand = gson.fromJson(result, BrandVO.class);
        // Set before setupBrandSpinner. The Next button then asks for confirmation instead of skipping.
        activity.hasLoaded = true;
        activity.setupBrandSpinner(brand);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // With no list there is nothing to choose, so selection is skipped.
        activity.goNextStep();
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
