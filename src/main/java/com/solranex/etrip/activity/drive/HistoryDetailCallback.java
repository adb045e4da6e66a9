/*
 * Handles the trip-detail response for HistoryDetailActivity. A non-empty reply is parsed into a
 * HistoryItem, which both fragments receive along with the rank values and the fromHistory flag,
 * and only then is the share button wired. Failures hide the pager, and the loading indicator is
 * dismissed in onAfter and also in onFail.
 */
package com.solranex.etrip.activity.drive;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.HistoryItem;

import okhttp3.Call;

/**
 * Http call back for traveling detail.
 */
class HistoryDetailCallback extends JsonResultCallback {
    final HistoryDetailActivity activity;

    HistoryDetailCallback(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // An empty reply changes nothing, so the share button gets no listener.
        if (!TextUtils.isEmpty(response)) {
            activity.historyItem = JSON.parseObject(response, HistoryItem.class);
            activity.analysisFragment.setHistoryItem(activity.historyItem, activity.fromHistory, activity.rankNum,
                    activity.rankSpeed, activity.rankMileage);
            activity.resultFragment.setRecord(activity.historyItem, activity.fromHistory, activity.rankNum);
            // The listener is given this callback, and ShareClickListener reaches the activity
            // through it.
            activity.toolbar.findViewById(R.id.share_btn)
                    .setOnClickListener(new ShareClickListener(this));
            // The result dialog opens only when fromHistory is set.
            if (activity.fromHistory){
                activity.showResultDialog(activity.historyItem);
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        activity.toolbar.findViewById(R.id.share_btn).setVisibility(View.INVISIBLE);
        ToastUtil.showShort(activity, message);
        activity.viewPager.setVisibility(View.GONE);
        ToastUtils.dismissLoading();
    }

    @Override
    public void onError(Call call, Exception e,int code){
        // The parent's error handling runs first, then the pager is hidden as in onFail.
        super.onError(call,e,code);
        activity.viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismissLoading();
    }
}
