/*
 * Handles the response of a first-page refresh: it replaces the fragment's comment list with the
 * parsed comments, switches between the list and the no-content layout, and resets the page
 * counter. A failure shows a toast, and onAfter stops the refresh spinner whatever the result.
 */
package com.solranex.etrip.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentVo;
import com.solranex.etrip.vo.CommentsInfo;

import java.util.List;

class CommentRefreshCallback extends JsonResultCallback {

    CommentRefreshCallback(StationCommentFragment f) {
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void onSuccess(String response) {
        // An empty response leaves the list, layouts and page as they were.
        if (!TextUtils.isEmpty(response)) {
            CommentVo vo = JSON.parseObject(response, CommentVo.class);
            List<CommentsInfo> cmts = vo.getComments();
            if (cmts.size() == 0) {
                fragment.refreshLayout.setVisibility(View.INVISIBLE);
                fragment.noContentLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                fragment.noContentLayout.setVisibility(View.GONE);
            }
            fragment.comments.clear();
            fragment.comments.addAll(cmts);
            fragment.adapter.notifyDataSetChanged();
            // Reset to 1 so the next load-more requests page 2.
            fragment.page = 1;
        }
    }

    @Override
    public void onFail(int code, String reason) {
        ToastUtil.showShort(fragment.getContext(), reason);
    }

    @Override
    public void onAfter(int code) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
