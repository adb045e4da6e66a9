/*
 * Populates the travel detail screen from a detail response. It stores the parsed detail on the
 * activity, derives the title, share text, share image and combined comment count, and sets the
 * collect icon from the detail's flag. It then passes the detail to tripAdapter, starts loading
 * relevant trips, builds a RouteScanAdapter over the point list for scanRecycler and shows the
 * guide button, which opens the drawer. onAfter stops the swipe refresh and dismisses the progress
 * indicator.
 */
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

class TravelDetailLoadCallback extends JsonResultCallback {
    final TravelDetailActivity activity;
    TravelDetailLoadCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.tripDetail = JSON.parseObject(result, TravelDetailVO.class);
            activity.shareTitle = activity.tripDetail.getTitle();
            activity.titleText.setText(activity.shareTitle);
            activity.shareContent = activity.tripDetail.getFrontDesc();
            // Only a non-empty picUrl sets shareImageUrl; otherwise the previous value stays.
            if (activity.tripDetail.getPicUrl() != null && activity.tripDetail.getPicUrl().length() > 0) {
                // A comma-separated list uses its first entry, so "a.jpg,b.jpg" gives "a.jpg".
                if (activity.tripDetail.getPicUrl().contains(",")) {
                    activity.shareImageUrl = activity.tripDetail.getPicUrl().split(",")[0];
                } else {
                    activity.shareImageUrl = activity.tripDetail.getPicUrl();
                }
            }
            // Both counts arrive as text and must be decimal integers for parseInt. They are
            // summed only when both are non-empty, so "7" and "5" show "12"; if either is empty,
            // the old count text stays.
            if (!TextUtils.isEmpty(activity.tripDetail.getCommentNum()) && !TextUtils.isEmpty(activity.tripDetail.getCommentPraiseNum())) {
                activity.commentNumText.setText((Integer.parseInt(activity.tripDetail.getCommentNum()) + Integer.parseInt(activity.tripDetail.getCommentPraiseNum())) + "");
            }
            activity.shareTitle = activity.tripDetail.getTitle();
            // Only the exact string "1" counts as collected; null or any other value shows the
            // uncollected icon.
            if ("1".equals(activity.tripDetail.getIsCollection())) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.tripAdapter.setTravelDetail(activity.tripDetail);
            activity.tripAdapter.notifyDataSetChanged();
            // Uses the destination and trip codes from this response, so the related trips always
            // match the detail just shown.
            activity.loadRelevantTrips(activity.tripDetail.getDestinationCode(), activity.tripDetail.getTripCode());
            // A new adapter and layout manager are created on each successful load and replace
            // those from any earlier load.
            activity.relevantAdapter = new RouteScanAdapter(activity, activity.tripDetail.getPointList());
            activity.scanRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.scanRecycler.setAdapter(activity.relevantAdapter);
            activity.showGuideButton.setVisibility(View.VISIBLE);
            // Passing this callback lets the listener reach the activity through the callback's
            // activity field.
            activity.showGuideButton.setOnClickListener(new TravelDetailDrawerOpenListener(this));
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.swipeLayout.setRefreshing(false);
        ToastUtils.dismissProgress();
    }
}
