/*
 * Handles a refresh response for the question list. A non-empty body replaces the list in place,
 * notifies the adapter and resets page to 1. An empty body leaves the current list as it is.
 * onAfter always stops the refresh indicator.
 */
package com.solranex.etrip.activity.discovery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.HuZhuVo;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

class QuestionsRefreshCallback extends JsonResultCallback {

    final QuestionsActivity activity;

    QuestionsRefreshCallback (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            final HuZhuVo huzhuVo = JSON.parseObject(s, HuZhuVo.class);
            final List<QuestionItem> questions = huzhuVo.getQuestions();
            activity.questions.clear();
            activity.questions.addAll(questions);
            activity.adapter.notifyDataSetChanged();
            // The next load-more then starts from page 1.
            activity.page = 1;
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
    }

    @Override
    public void onAfter(int id) {
        // Runs after both success and failure.
        activity.refreshLayout.setRefreshing(false);
    }

}
