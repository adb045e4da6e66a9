/*
 * Handles the response to a refresh on WithMeFragment. A non-empty body replaces the question
 * list, copies havingData into both the fragment and its adapter, and resets pageNumber to 1. A
 * failure shows the error text. onAfter stops the refreshing indicator if it is still spinning.
 */
package com.solranex.etrip.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.QuestionItem;
import com.solranex.etrip.vo.WithMeVo;

import java.util.List;

class WithMeRefreshCallback extends JsonResultCallback {
    final WithMeFragment fragment;

    WithMeRefreshCallback(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {
        // An empty body leaves the list, havingData and pageNumber untouched.
        if (!TextUtils.isEmpty(content)) {
            WithMeVo vo = JSON.parseObject(content, WithMeVo.class);
            List<QuestionItem> questions = vo.getQuestions();
            // havingData is taken from the response even when the question list is null or empty,
            // so the adapter can show its no-data state.
            fragment.havingData = vo.getHavingData();
            // The list is cleared first so a refresh replaces old rows instead of adding
            // duplicates; an empty or null result leaves it empty.
            fragment.questions.clear();
            if (null != questions && questions.size() > 0) {
                fragment.questions.addAll(questions);
            }
            fragment.adapter.setHavingData(fragment.havingData);
            fragment.adapter.notifyDataSetChanged();
            // Putting the counter back to 1 matches the freshly replaced list, so later load-more
            // calls continue from the first page.
            fragment.pageNumber = 1;
        }
    }

    @Override
    public void onFail(int statusCode, String error) {
        ToastUtil.showShort(fragment.getContext(), error);
    }

    @Override
    public void onAfter(int id) {
        // The indicator is only switched off when it is showing.
        if (fragment.swipeLayout.isRefreshing()) {
            fragment.swipeLayout.setRefreshing(false);
        }
    }
}
