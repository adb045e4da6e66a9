/*
 * Receives the latest-trip response and parses it with fastjson into the fragment's lastHistory.
 * It passes either the consumption figure or the "----" placeholder to showLastCost, which stops
 * the loading countdown. The error and fail paths also send "----". onAfter schedules a
 * progress-bar restart 300 ms later.
 */
package com.solranex.etrip.fragment;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.LastHistoryVo;

import okhttp3.Call;

class LastHistoryCallback extends JsonResultCallback {
    final HomeFragment fragment;

    LastHistoryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.lastHistory = JSON.parseObject(result, LastHistoryVo.class);
        // Only a positive consumption makes the row clickable and shows a number; zero or a
        // negative value shows the placeholder.
        if (fragment.lastHistory.getCostHundredElectricity() > 0) {
            fragment.lastDetailLayout.setOnClickListener(new LastDetailClickListener(this));
            fragment.showLastCost(fragment.lastHistory.getCostHundredElectricity() + "");
        } else {
            fragment.showLastCost("----");
        }
    }

    @Override
    public void onError(Call call, Exception e, int responseCode) {
        fragment.showLastCost("----");
    }

    @Override
    public void onFail(int responseCode, String mess) {
        fragment.showLastCost("----");
    }

    @Override
    public void onAfter(int responseCode) {
        new Handler().postDelayed(new LastHistoryDelayTask(this), 300);
    }
}
