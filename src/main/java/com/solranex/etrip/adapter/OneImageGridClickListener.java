/*
 * Passed to the image grid adapter of a one-image question row; when clicked it asks the adapter
 * to open the question captured at bind time.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 一张图图片点击监听
 */
class OneImageGridClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    OneImageGridClickListener(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
