/*
 * Opens the question detail screen for the row item captured when AnswerMineAdapter bound it. The
 * item's question code and title go along as extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.MyAnswerqVO;

class QuestionOpenClickListener implements View.OnClickListener {
    final AnswerMineAdapter adapter;

    final MyAnswerqVO item;

    QuestionOpenClickListener(AnswerMineAdapter adapter, MyAnswerqVO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
        intent.putExtra("questioncode", item.getQuestionCode());
        // The question title travels with the code, so the detail screen can show it alongside the
        // code.
        intent.putExtra("content", item.getQuestionTitle());
        adapter.context.startActivity(intent);
    }
}
