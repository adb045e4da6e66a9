package com.solranex.etrip.activity.contentdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RouteScanAdapter;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelDetailVO;

/**
 * Fills TravelDetailActivity from the detail response, starts the trip-info load and sets up the
 * route drawer. onAfter always ends refresh and progress.
 */
class TravelDetailLoadCallback extends JsonResultCallback {
    final TravelDetailActivity activity;
    TravelDetailLoadCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.detail = JSON.parseObject(result, TravelDetailVO.class);
            activity.title = activity.detail.getTitle();
            activity.titleView.setText(activity.title);
            activity.frontDesc = activity.detail.getFrontDesc();
            // The cover is the first entry of a comma-separated list, so "a.jpg,b.jpg" gives
            // "a.jpg". A null or empty picUrl keeps the previous cover.
            if (activity.detail.getPicUrl() != null && activity.detail.getPicUrl().length() > 0) {
                if (activity.detail.getPicUrl().contains(",")) {
                    activity.coverUrl = activity.detail.getPicUrl().split(",")[0];
                } else {
                    activity.coverUrl = activity.detail.getPicUrl();
                }
            }
            // Both counts arrive as strings. Integer.parseInt throws on null or non-numeric text.
            activity.commentCountView.setText((Integer.parseInt(activity.detail.getCommentNum()) + Integer.parseInt(activity.detail.getCommentPraiseNum())) + "");
            activity.title = activity.detail.getTitle();
            // Any value other than "1" shows the uncollected icon.
            if (activity.detail.getIsCollection().equals("1")) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.adapter.setDetail(activity.detail);
            activity.adapter.notifyDataSetChanged();
            activity.loadTripInfo(activity.detail.getDestinationCode(), activity.detail.getTripCode());
            activity.routeAdapter = new RouteScanAdapter(activity, activity.detail.getPointList());
            activity.routeList.a(new LinearLayoutManager(activity));
            activity.routeList.a(activity.routeAdapter);
            // The drawer button is shown only once the detail, and with it the point list, has
            // loaded.
            activity.drawerButton.setVisibility(View.VISIBLE);
            activity.drawerButton.setOnClickListener(new TravelDetailDrawerOpenListener(this));
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshHelper.setRefreshing(false);
        ToastUtils.dismissProgress();
    }
}
