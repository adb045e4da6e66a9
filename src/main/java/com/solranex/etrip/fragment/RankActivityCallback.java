/*
 * Handles the rank-activity request from RankFragment. Success parses a RankActivityVO and takes
 * its activity object, which may be absent. Failure only shows the server message as a short
 * toast, and onAfter does nothing.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankActivityInfo;
import com.solranex.etrip.vo.RankActivityVO;

class RankActivityCallback extends JsonResultCallback {
    final RankFragment rankFragment;

    RankActivityCallback(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onSuccess(String resultCode) {
        RankActivityInfo activity = JSON.parseObject(resultCode, RankActivityVO.class).getActivity();
        // This null check means a reply without an activity object causes no error.
        if (activity != null) {
            if (!"".equals(activity.getActivityPic())) {
            }
            if (!"".equals(activity.getActivityUrl())) {
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(rankFragment.getContext(), s);
    }

    @Override
    public void onAfter(int i) {
    }
}
