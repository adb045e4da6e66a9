/*
 * Stores the parsed latest-trip record on RankFragment, where startDriveInput reads it to prefill
 * the trip input screen. Failures are ignored, so lastHistory keeps its earlier value, which is
 * null until a first success.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.LastHistoryVo;

class LastHistoryCallback2 extends JsonResultCallback {
    final RankFragment rankFragment;

    LastHistoryCallback2(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onSuccess(String resultCode) {
        rankFragment.lastHistory = JSON.parseObject(resultCode, LastHistoryVo.class);
    }

    @Override
    public void onFail(int i, String s) {
    }

    @Override
    public void onAfter(int i) {
    }
}
