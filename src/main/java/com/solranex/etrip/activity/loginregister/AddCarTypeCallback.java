/*
 * Handles the server's reply to the car-type submission sent by AddCarTypeClickListener, and
 * reaches the brand-selection activity through that listener's parentListener chain. On success it
 * records locally that a car type is chosen, may tell other screens to refresh, shows any awarded
 * score and closes the activity. On failure it shows the server's message. The loading dialog
 * closes after either outcome.
 */
package com.solranex.etrip.activity.loginregister;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.LoginVO;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class AddCarTypeCallback extends JsonResultCallback {
    final AddCarTypeClickListener parentCallback;

    AddCarTypeCallback(AddCarTypeClickListener parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onSuccess(String result) {
        // The stored login info is read, changed and written back, so later reads see the car type
        // as chosen (1).
        LoginVO loginVO = AppPreferences.getLoginInfo(parentCallback.parentListener.activity);
        loginVO.setIsSelectedCarType(1);
        AppPreferences.saveLoginInfo(parentCallback.parentListener.activity, loginVO);

        // Only when the screen was opened with fromType 1 is the refresh event posted.
        if (parentCallback.parentListener.activity.fromType == 1) {
            EventBus.getDefault().post("isNeedFresh");
        }

        try {
            JSONObject object = new JSONObject(result);
            int addScore = (int) object.get("addScore");
            if (addScore > 0) {
                ToastUtil.showShort(parentCallback.parentListener.activity, parentCallback.parentListener.activity.getString(R.string.mine_compeletok, addScore));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parentCallback.parentListener.activity.finish();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        ToastUtil.showShort(parentCallback.parentListener.activity, errMsg);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
