/*
 * Result handler for the profile-save request of SetInformationActivity2, built with the same type
 * that was passed to saveUserInfo. On success it shows the new header bitmap (type 0) or updates
 * the gender label (type 1) from the activity's pending fields. On failure it shows the server
 * message. In every case onAfter closes the loading indicator.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

/**
* SetInformationActivity2 —— 保存用户信息
**/

class SaveInfoCallback extends JsonResultCallback {
    final SetInformationActivity2 activity;
    final int type;

    SaveInfoCallback(SetInformationActivity2 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(String s) {
        if(type == 0) {//修改头像
            activity.headerImage.setImageBitmap(activity.newHeaderBitmap);
            ToastUtil.showShort(activity, R.string.information_header_success);
        } else if(type == 1) {//修改性别
            if(activity.newGender == 0) {
                activity.genderText.setText(R.string.information_female);
            } else if (activity.newGender == 1) {
                activity.genderText.setText(R.string.information_male);
            } else {
                activity.genderText.setText(R.string.information_gender_note2);
            }
            // Committing newGender as originalGender means a later confirm with the same choice no
            // longer sends a request.
            activity.originalGender = activity.newGender;
            ToastUtil.showShort(activity, R.string.information_gender_success);
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
