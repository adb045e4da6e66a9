package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.QuestionItem;

/**
 * Opens the detail screen for the bound question.
 */
class QuestionClickListener implements View.OnClickListener {
    /**
     * by the encharged adapter
     */
    final WithMeQuestionAdapter adapter;
    /**
     * the target question item
     */
    final QuestionItem question;

    /**
     * @param adapter the encharged adapter
     * @param question the target question item
     */
    QuestionClickListener(WithMeQuestionAdapter adapter, QuestionItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        // The detail screen reads the question code from the "questioncode" extra.
        String questionCode = question.getQuestionCode();
        Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
        intent.putExtra("questioncode", questionCode);
        adapter.context.startActivity(intent);
    }
}
