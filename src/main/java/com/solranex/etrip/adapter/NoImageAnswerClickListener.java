/*
 * Sends a click on the answer icon of a no-image question row to the adapter, which opens the
 * detail screen of the question captured when that row was bound.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 无图回复点击监听器
 */
class NoImageAnswerClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    NoImageAnswerClickListener(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
