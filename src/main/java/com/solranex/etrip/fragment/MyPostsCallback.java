/*
 * Applies one page of posts to MyPostsFragment. The index passed in is compared with
 * owner.refreshIndex: a refresh replaces the list, and a load-more appends to it. Only a non-empty
 * page advances owner.page, which sets the page number the next load-more requests. onAfter stops
 * both spinners after success and after failure.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.MyTeiziListVO;

class MyPostsCallback extends JsonResultCallback {
    final MyPostsFragment owner;
    final int position;

    MyPostsCallback(MyPostsFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        MyTeiziListVO teiziListVO = JSON.parseObject(response, MyTeiziListVO.class);
        // A null posts list leaves the list, the empty view and the page counter untouched.
        if (teiziListVO.getPostsList() != null) {
            if (teiziListVO.getPostsList().isEmpty()) {
                // An empty refresh clears the list and shows the empty view. An empty load-more
                // only shows a no-more toast and leaves page unchanged, so the next load-more asks
                // for the same page.
                if (position == owner.refreshIndex) {
                    owner.posts.clear();
                    owner.adapter.notifyDataSetChanged();
                    owner.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(owner.getActivity(), R.string.common_have_not_more);
                }
            } else {
                owner.emptyView.setVisibility(View.GONE);
                if (position == owner.refreshIndex) {
                    owner.posts.clear();
                }
                owner.posts.addAll(teiziListVO.getPostsList());
                owner.adapter.notifyDataSetChanged();
                // Example: after page 1 arrives, page becomes 2, so the next load-more requests
                // page 2.
                owner.page++;
            }
        }
    }

    @Override
    public void onFail(int errCode, String message) {
        ToastUtil.showShort(owner.getContext(), message);
    }

    @Override
    public void onAfter(int id) {
        owner.refreshLayout.setRefreshing(false);
        owner.refreshLayout.setLoadingMore(false);
    }
}
