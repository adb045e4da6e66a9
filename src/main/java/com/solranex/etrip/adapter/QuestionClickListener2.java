/*
 * Opens the question detail screen for a tapped question in the list, passing its code as an
 * extra.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.QuestionItem;

class QuestionClickListener2 implements View.OnClickListener {
    final WithMeListAdapter owner;
    final QuestionItem questionItem;

    QuestionClickListener2(WithMeListAdapter owner, QuestionItem questionItem) {
        this.owner = owner;
        this.questionItem = questionItem;
    }

    @Override
    public void onClick(View view) {
        String questionCode = questionItem.getQuestionCode();
        Intent intent = new Intent(owner.context, QuestionDetailActivity.class);
        // The extra key is the lower-case "questioncode", which differs from the "code" key the
        // other detail screens here use.
        intent.putExtra("questioncode", questionCode);
        owner.context.startActivity(intent);
    }
}
