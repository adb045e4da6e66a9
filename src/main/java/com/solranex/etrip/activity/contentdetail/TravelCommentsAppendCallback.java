package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

/**
 * Appends the next page of travel comments. Unlike the question version, it does not check
 * canSetGood.
 */
class TravelCommentsAppendCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelCommentsAppendCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.commentsResponse = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.commentsResponse.getComments();
            // An empty page changes neither the list nor page, so the same page is requested next
            // time.
            if (!newComments.isEmpty()) {
                activity.comments.addAll(newComments);
                activity.adapter.notifyDataSetChanged();
                activity.page++;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshHelper.setRefreshing(false);
    }
}
