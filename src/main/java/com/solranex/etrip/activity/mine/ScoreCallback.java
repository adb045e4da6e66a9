/*
 * Loads the user's score into ScoreActivity. The response is parsed into ScoreVO, and when both it
 * and its ScoreDetails are present they are handed to showScoreDetails.
 */
package com.solranex.etrip.activity.mine;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.ScoreDetails;
import com.solranex.etrip.vo.ScoreVO;

/**
 * 我的积分界面回调
 */
class ScoreCallback extends JsonResultCallback {
    private final ScoreActivity activity;

    ScoreCallback(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ScoreVO scoreVO = JSON.parseObject(response, ScoreVO.class);
        if (scoreVO != null) {
            ScoreDetails details = scoreVO.getScoreDetails();
            // A null value at either level leaves the displayed score as it was.
            if (details != null) {
                activity.showScoreDetails(details);
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Stops the swipeLayout refresh spinner whether the request succeeded or not.
        activity.swipeLayout.setRefreshing(false);
    }
}
