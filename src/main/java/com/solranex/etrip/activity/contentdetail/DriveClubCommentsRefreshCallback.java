/*
 * Handles a pull-to-refresh of the club detail's comments. A non-empty reply replaces the
 * activity's comment list with the first page, hands it to the adapter and resets the page
 * counter. A failure clears the list and shows the error. The comments list and the page counter
 * are shared with DriveClubMoreCommentsCallback, which appends to the list, so a refresh has to
 * reset both of them.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class DriveClubCommentsRefreshCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubCommentsRefreshCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ArrayList<CommentsItemVO> comments;
        // An empty body leaves the list, the adapter and page untouched.
        if (!TextUtils.isEmpty(json)) {
            //解析jsonobject的字符串
            activity.commentsList = JSON.parseObject(json, CommentsListVO.class);
            comments = activity.commentsList.getComments();
            // An empty list clears the old one.
            activity.comments.clear();
            activity.comments.addAll(comments);
            activity.adapter.setListData(activity.comments);
            activity.refreshAdapter();
            // page counts the pages loaded so far, and DriveClubMoreCommentsCallback raises it by
            // one after each page that contains comments.
            activity.page = 1;
        }
    }

    @Override
    public void onFail(int id, String error) {
        // A failed refresh empties the list and resets page to 1, as an empty reply does.
        activity.comments.clear();
        activity.adapter.setListData(activity.comments);
        activity.refreshAdapter();
        activity.page = 1;
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        // Stops the pull-to-refresh spinner once the request has ended.
        activity.refreshLayout.setRefreshing(false);
        if (activity.comments.size() > 0) {
        }
    }
}
