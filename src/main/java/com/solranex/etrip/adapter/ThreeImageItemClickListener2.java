/*
 * Sends a click on a whole three-image question row to the adapter, which opens the detail screen
 * of the question held since that row was bound.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 三张图条目点击监听器
 */
class ThreeImageItemClickListener2 implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    ThreeImageItemClickListener2(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
