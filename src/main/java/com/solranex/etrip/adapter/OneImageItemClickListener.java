/*
 * Sends a click on a whole one-image question row to the adapter, which opens the detail screen of
 * the question held since that row was bound.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 一张图条目点击监听器
 */
class OneImageItemClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    OneImageItemClickListener(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
