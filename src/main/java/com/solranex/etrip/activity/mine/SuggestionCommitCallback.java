/*
 * Handles the feedback submission result. Success shows the confirmation string and closes
 * SuggestionActivity. Failure shows the server message and keeps the screen open so the user can
 * submit again.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

/**
 * 反馈意见提交回调
 */
class SuggestionCommitCallback extends JsonResultCallback {
    private final SuggestionActivity activity;

    SuggestionCommitCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtil.showShort(activity, R.string.suggestion_commit_ok);
        activity.finish();
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // ToastUtils.dismiss() is called from onAfter, as in ChangeNameCallback and
        // InviteInfoCallback.
        ToastUtils.dismiss();
    }
}
