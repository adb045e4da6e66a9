/*
 * Handles the nickname change response for ChangeNameActivity. Success reports the new name back
 * to the calling screen and closes this one, and failure shows the server's message.
 */
package com.solranex.etrip.activity.mine;

import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

//更换昵称请求回调
class ChangeNameCallback extends JsonResultCallback {
    private final ChangeNameActivity activity;

    ChangeNameCallback(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtil.showShort(activity, R.string.change_ok);
        // The caller reads the name from the "nickname" extra under result code 1001011. The value
        // is taken from activity.newName, so that field must already hold the submitted name.
        Intent intent = new Intent();
        intent.putExtra("nickname", activity.newName);
        activity.setResult(1001011, intent);
        activity.finish();
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismiss();
    }
}
