/*
 * Handles a load-more response for the question details screen. It parses the body into
 * QuestionDetailsVo. When the page has comments, it appends them to the activity's list and
 * advances page. An empty or missing list only shows a "no more" toast and leaves page unchanged,
 * so the next attempt asks for the same page number. onAfter always clears the load-more
 * indicator.
 */
package com.solranex.etrip.activity.discovery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionDetailsVo;

import java.util.List;

class QuestionDetailsLoadMoreCallback extends JsonResultCallback {

    final QuestionDetailsActivity activity;

    QuestionDetailsLoadMoreCallback(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            final QuestionDetailsVo details = JSON.parseObject(s, QuestionDetailsVo.class);
            activity.details = details;
            final List<CommentItem> comments = details.getComments();
            if (comments == null || comments.isEmpty()) {
                ToastUtil.showShort(activity, R.string.common_have_not_more);
            } else {
                activity.comments.addAll(comments);
                activity.commentAdapter.notifyDataSetChanged();
                // Incremented only after appending. For example, page 2 loaded with comments makes
                // page 3 the next request.
                activity.page++;
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
    }

    @Override
    public void onAfter(int id) {
        // Runs whether the request succeeded or failed, so the indicator never stays on.
        activity.refreshLayout.setLoadingMore(false);
    }
}
