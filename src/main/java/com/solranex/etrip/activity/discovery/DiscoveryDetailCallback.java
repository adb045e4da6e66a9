package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.http.JsonResultCallback;

/**
 * Response handler for a detail-screen request whose success, failure and completion methods do
 * nothing, so the response is ignored.
 */
class DiscoveryDetailCallback extends JsonResultCallback {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailCallback(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onFail(int stateCode, String message) {

    }

    @Override
    public void onAfter(int stateCode) {

    }
}
