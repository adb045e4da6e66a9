/*
 * Runs a fresh search through refreshResults when the keyboard's search action fires. Other editor
 * actions are ignored.
 */
package com.solranex.etrip.activity.discovery;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class QuestionSearchEditorActionListener implements TextView.OnEditorActionListener {

    final QuestionSearchActivity activity;

    QuestionSearchEditorActionListener(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.refreshResults();
        }
        // Returning false reports the action as not handled, so the editor's default handling
        // still runs.
        return false;
    }
}
