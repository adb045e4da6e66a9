/*
 * Handles the reply to the profile save: it shows a saved message and any awarded score, then
 * moves on with goNext. On failure it shows the server's message and stays on the screen. The
 * loading dialog closes in onAfter whatever the outcome.
 */
package com.solranex.etrip.activity.loginregister;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SetInformationSaveCallback extends JsonResultCallback {
    final SetInformationActivity activity;

    SetInformationSaveCallback(SetInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtil.showShort(activity, R.string.mine_saveInfo_success);

        // A missing or unparsable score is only logged, and goNext still runs.
        try {
            JSONObject object = new JSONObject(result);
            int addScore = (int) object.get("addScore");
            if (addScore > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.mine_compeletok, addScore));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.goNext();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        ToastUtil.showShort(activity, errMsg);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
