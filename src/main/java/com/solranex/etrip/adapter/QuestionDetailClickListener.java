/*
 * Opens QuestionDetailActivity for the tapped question row, passing only its code under the
 * questioncode extra; unlike the answer button, this path checks no login token.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.QuestionItem;

class QuestionDetailClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final QuestionItem item;

    QuestionDetailClickListener(QuestionAdapter questionAdapter, QuestionItem questionItem) {
        this.adapter = questionAdapter;
        this.item = questionItem;
    }

    @Override
    public void onClick(View view) {
        String questionCode = this.item.getQuestionCode();
        Intent intent = new Intent(this.adapter.context, QuestionDetailActivity.class);
        intent.putExtra("questioncode", questionCode);
        this.adapter.context.startActivity(intent);
    }
}
