/*
 * Handles the response to a load-more request on WithMeFragment. It parses the JSON into WithMeVo,
 * appends any questions to the fragment's shared list, refreshes the adapter and advances
 * pageNumber. On failure it shows the error text, and in onAfter it clears the swipe layout's
 * load-more indicator.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.QuestionItem;
import com.solranex.etrip.vo.WithMeVo;

import java.util.List;

class WithMeLoadMoreCallback extends JsonResultCallback {
    final WithMeFragment fragment;

    WithMeLoadMoreCallback(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {
        WithMeVo vo = JSON.parseObject(content, WithMeVo.class);
        List<QuestionItem> questions = vo.getQuestions();
        // An empty page leaves pageNumber unchanged, so the next load-more asks for the same page
        // again.
        if (questions.isEmpty()) {
            ToastUtil.showShort(fragment.getActivity(), R.string.common_have_not_more);
        } else {
            // Appending, rather than replacing, keeps the earlier pages in the list the adapter is
            // showing.
            fragment.questions.addAll(questions);
            fragment.adapter.notifyDataSetChanged();
            // pageNumber only moves after rows were actually added.
            fragment.pageNumber++;
        }
    }

    @Override
    public void onFail(int statusCode, String error) {
        ToastUtil.showShort(fragment.getActivity(), error);
    }

    @Override
    public void onAfter(int id) {
        // Turning off the load-more state here lets the swipe layout accept the next pull-up.
        fragment.swipeLayout.setLoadingMore(false);
    }
}
