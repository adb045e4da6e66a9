/*
 * Tapping a comment's set-best icon asks the adapter to mark that comment best for the adapter's
 * current question code.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class SetBestListener implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;
    private final CommentsItemVO comment;

    SetBestListener(QuestionDetailAdapter adapter, CommentsItemVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        adapter.setBest(adapter.questionCode, comment);
    }
}
