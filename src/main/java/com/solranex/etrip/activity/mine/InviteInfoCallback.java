/*
 * Fills InviteActivity with the user's invite data. The response is parsed with fastjson into
 * UserInfoBody, the invite code is shown in inviteCodeText, and the share text is built into
 * activity.inviteCode, which the share code later sends.
 */
package com.solranex.etrip.activity.mine;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.UserInfo;
import com.solranex.etrip.vo.UserInfoBody;

/**
 * 邀请好友界面回调
 */
class InviteInfoCallback extends JsonResultCallback {
    private final InviteActivity activity;

    InviteInfoCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        UserInfoBody userInfoBody = JSON.parseObject(response, UserInfoBody.class);
        UserInfo userInfo = userInfoBody.getBody();
        // A missing body leaves both the label and inviteCode unchanged, so their earlier values
        // stay.
        if (userInfo != null) {
            activity.inviteCodeText.setText(userInfo.getInventCode());
            activity.inviteCode = "我是" + userInfo.getCarTypeName() + "车主，我喂电动汽车袋盐。我的邀请码：" + userInfo.getInventCode();
        }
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
