/*
 * Click handler that reruns the question search from its first page through refreshResults.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

class QuestionSearchClickListener implements View.OnClickListener {

    final QuestionSearchActivity activity;

    QuestionSearchClickListener(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshResults();
    }
}
