/*
 * Sends a click on the answer icon of a three-image question row to the adapter, which opens the
 * detail screen of the question captured at bind time.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 三张图回复点击监听器
 */
class ThreeImageAnswerClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    ThreeImageAnswerClickListener(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
