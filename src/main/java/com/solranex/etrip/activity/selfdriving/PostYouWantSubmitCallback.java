/*
 * Handles the server's reply to a PostYouWantActivity submission. On success it shows a
 * confirmation toast and closes the screen; on failure it shows the server message and leaves the
 * screen open so the user can try again.
 */
package com.solranex.etrip.activity.selfdriving;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class PostYouWantSubmitCallback extends JsonResultCallback {

    final PostYouWantActivity activity;

    PostYouWantSubmitCallback(PostYouWantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtil.showShort(activity, R.string.self_commit_ok);
        activity.finish();
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Dismisses the shared progress indicator once the request has finished.
        ToastUtils.dismiss();
    }
}
