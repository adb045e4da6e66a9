/*
 * Opens the question detail screen for any tapped message, passing its action code under
 * "questioncode" whatever the message's action type is.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.MessageVO;

class SimpleNotificationClickListener implements View.OnClickListener {
    final SimpleNotificationAdapter adapter;
    final MessageVO message;

    SimpleNotificationClickListener(SimpleNotificationAdapter adapter, MessageVO message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // There is no switch or null check: the intent is always built and started.
        Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
        intent.putExtra("questioncode", message.getActionCode());
        adapter.context.startActivity(intent);
    }

}
