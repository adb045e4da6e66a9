/*
 * Handles a load-more response for the question list. It parses the body into HuZhuVo. When the
 * page has questions, it appends them, notifies the adapter and increments page. An empty page
 * only shows a "no more" toast. onAfter always stops the load-more indicator, whether the request
 * succeeded or failed.
 */
package com.solranex.etrip.activity.discovery;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.HuZhuVo;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

class QuestionsLoadMoreCallback extends JsonResultCallback {

    final QuestionsActivity activity;

    QuestionsLoadMoreCallback (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        final HuZhuVo huzhuVo = JSON.parseObject(s, HuZhuVo.class);
        // A missing response or questions list is treated as an empty page.
        final List<QuestionItem> questions = huzhuVo == null ? null : huzhuVo.getQuestions();
        if (questions == null || questions.isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            activity.questions.addAll(questions);
            activity.adapter.notifyDataSetChanged();
            // Advanced only after a non-empty page, so a later attempt asks for the next unseen
            // page.
            activity.page++;
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
    }

}
