/*
 * JsonResultCallback bound to a NewsDetailActivity whose success, failure and after hooks take no
 * action, so a request using it leaves the page unchanged.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.http.JsonResultCallback;

class NewsDetailCallback extends JsonResultCallback {
    final NewsDetailActivity activity;

    NewsDetailCallback(NewsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
    }

    @Override
    public void onFail(int code, String msg){

    }

    @Override
    public void onAfter(int code){

    }
}
