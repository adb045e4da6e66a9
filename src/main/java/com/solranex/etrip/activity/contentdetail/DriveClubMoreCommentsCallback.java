/*
 * Appends the next page of comments for DriveClubDetailActivity. A non-empty reply is parsed. If
 * it holds comments, they are added to the shared list, the adapter is refreshed and page
 * advances. A reply with no comments changes nothing.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class DriveClubMoreCommentsCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubMoreCommentsCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ArrayList<CommentsItemVO> comments;
        if (!TextUtils.isEmpty(json)) {
            //解析jsonobject的字符串
            activity.commentsList = JSON.parseObject(json, CommentsListVO.class);
            comments = activity.commentsList.getComments();
            // page advances only when comments were added. For example, page 1 with 10 new
            // comments becomes 2, while a page with none stays at 1.
            if (!comments.isEmpty()) {
                activity.comments.addAll(comments);
                //刷新列表   设置列表数据
                activity.refreshAdapter();
                activity.page++;
            }
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        // Stops the load-more spinner once the request has finished.
        activity.refreshLayout.setLoadingMore(false);
    }
}
