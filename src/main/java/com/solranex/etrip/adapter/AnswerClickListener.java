/*
 * Opens AnswerActivity for a question when its answer button is tapped, but only when the stored
 * login token is non-empty; otherwise it shows a toast asking the user to log in first.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.AnswerActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.QuestionItem;

class AnswerClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final QuestionItem item;

    AnswerClickListener(QuestionAdapter questionAdapter, QuestionItem questionItem) {
        this.adapter = questionAdapter;
        this.item = questionItem;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(AppPreferences.getLoginInfo(this.adapter.context).getToken())) {
            ToastUtil.showShort(this.adapter.context, "请登录后回答");
            return;
        }
        String questionCode = this.item.getQuestionCode();
        Intent intent = new Intent(this.adapter.context, AnswerActivity.class);
        // Only the code and title are passed, not the whole item; the questioncode key is the same
        // one QuestionDetailClickListener uses.
        intent.putExtra("questioncode", questionCode);
        intent.putExtra("title", this.item.getTitle());
        this.adapter.context.startActivity(intent);
    }
}
