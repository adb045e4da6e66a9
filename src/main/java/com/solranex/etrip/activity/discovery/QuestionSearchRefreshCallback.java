/*
 * Handles a first-page search response. It replaces the activity's question list in place, sets
 * page to 2 and shows the cover view only when nothing matched. onAfter runs after success or
 * failure. It dismisses the loading toast, stops the refresh indicator and shows the result list
 * only when it holds items.
 */
package com.solranex.etrip.activity.discovery;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.HuZhuVo;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

class QuestionSearchRefreshCallback extends JsonResultCallback {

    final QuestionSearchActivity activity;

    QuestionSearchRefreshCallback(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            final HuZhuVo huzhuVo = JSON.parseObject(s, HuZhuVo.class);
            final List<QuestionItem> questions = huzhuVo.getQuestions();
            activity.questions.clear();
            // The list is cleared and refilled rather than reassigned, so the adapter keeps the
            // same instance.
            activity.questions.addAll(questions);
            activity.adapter.notifyDataSetChanged();
            activity.page = 2;
            // No matches makes the cover visible. Any match hides it but keeps its space in the
            // layout.
            if (huzhuVo.getQuestions().size() > 0) {
                activity.coverView.setVisibility(View.INVISIBLE);
            } else {
                activity.coverView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismiss();
        activity.refreshLayout.setRefreshing(false);

        // Checks the list as it stands after onSuccess. After a failure the previous results
        // decide whether the list is shown.
        if (activity.questions.size() > 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
