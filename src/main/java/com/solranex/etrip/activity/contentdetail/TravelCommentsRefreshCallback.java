package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

/**
 * Replaces the travel comments with a freshly loaded first page. onAfter ends the load-more
 * indicator.
 */
class TravelCommentsRefreshCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelCommentsRefreshCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.commentsResponse = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.commentsResponse.getComments();
            // An empty page keeps the old comments and leaves page unchanged.
            if (!newComments.isEmpty()) {
                activity.comments.clear();
                activity.comments.addAll(newComments);
                activity.adapter.setComments(activity.comments);
                activity.adapter.notifyDataSetChanged();
                // Later appends continue after this first page.
                activity.page = 1;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshHelper.setLoadingMore(false);
        if (activity.comments.size() > 0) {
        }
    }
}
