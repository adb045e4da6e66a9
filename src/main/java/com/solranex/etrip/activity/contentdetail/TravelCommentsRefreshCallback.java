/*
 * Parses the first-page response into TravelDetailActivity.comments and refills its commentsList
 * in place. It hands that list back to tripAdapter and sets currentPage to 1, so append callbacks
 * continue from page 1.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

/**
 * Replaces the travel comments with a freshly loaded first page. onAfter ends the refresh
 * indicator.
 */
class TravelCommentsRefreshCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelCommentsRefreshCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty body leaves the old comments and page count untouched; only the spinner stops,
        // in onAfter.
        if (!TextUtils.isEmpty(result)) {
            activity.comments = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.comments.getComments();
            // An empty list clears the old one.
            activity.commentsList.clear();
            // Clearing and refilling keeps one list object, which setComments then passes to
            // tripAdapter, so the activity and the adapter share it.
            activity.commentsList.addAll(newComments);
            activity.tripAdapter.setComments(activity.commentsList);
            activity.tripAdapter.notifyDataSetChanged();
            // The page count is reset after every non-empty response, so a following append that
            // gets data moves it to 2.
            activity.currentPage = 1;
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.swipeLayout.setRefreshing(false);
        if (activity.commentsList.size() > 0) {
        }
    }
}
