/*
 * Handles the page-1 response for the question details screen. It parses the body, binds the
 * header through bindDetails, and replaces the comment list only when the response has comments.
 * An empty or missing list leaves the previous comments and page as they were. onAfter always
 * stops the refresh indicator, whether the request succeeded or failed.
 */
package com.solranex.etrip.activity.discovery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionDetailsVo;

import java.util.List;

class QuestionDetailsRefreshCallback extends JsonResultCallback {

    final QuestionDetailsActivity activity;

    QuestionDetailsRefreshCallback(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            final QuestionDetailsVo details = JSON.parseObject(s, QuestionDetailsVo.class);
            // The header is bound even when the response has no comments.
            activity.bindDetails(details);
            final List<CommentItem> comments = details.getComments();
            if (comments != null && comments.size() > 0) {
                activity.comments.clear();
                activity.comments.addAll(comments);
                activity.commentAdapter.notifyDataSetChanged();
                // Page 1 is now the last page loaded, so the next load-more asks for page 2.
                activity.page = 1;
            }

        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setRefreshing(false);
        if (activity.comments.size() > 0) {
        }
    }
}
