/*
 * Handles the response of a load-more request: it parses the JSON into a CommentVo, appends its
 * comments to the fragment's shared list and redraws the adapter. An empty page shows a no-more
 * toast, and a failure shows the server's reason.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentVo;
import com.solranex.etrip.vo.CommentsInfo;

import java.util.List;

class CommentLoadCallback extends JsonResultCallback {

    CommentLoadCallback(StationCommentFragment f) {
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void onSuccess(String response) {
        CommentVo vo = JSON.parseObject(response, CommentVo.class);
        List<CommentsInfo> co = vo.getComments();
        if (co.isEmpty()) {
            ToastUtil.showShort(fragment.getActivity(), R.string.common_have_not_more);
        } else {
            fragment.comments.addAll(co);
            fragment.adapter.notifyDataSetChanged();
            // page advances only when rows arrived: after page 2 is appended page becomes 2 and
            // the next load-more asks for 3, while an empty page leaves it unchanged.
            fragment.page++;
        }
    }

    @Override
    public void onFail(int code, String reason) {
        ToastUtil.showShort(fragment.getActivity(), reason);
    }

    @Override
    public void onAfter(int code) {
        // onAfter runs after both success and failure, so setLoadingMore(false) is always called once the
        // request ends.
        fragment.refreshLayout.setLoadingMore(false);
    }
}
