/*
 * Passed to the image grid adapter of a three-image question row; when clicked it asks the adapter
 * to open the question captured at bind time.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.QuestionItem;

/**
 * 三张图图片点击监听
 */
class ThreeImageGridClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final QuestionItem question;

    ThreeImageGridClickListener(QuestionListAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionDetail(question);
    }
}
