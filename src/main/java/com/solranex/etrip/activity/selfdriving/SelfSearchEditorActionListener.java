/*
 * Starts SelfSearchActivity's search when the keyboard's search action is pressed.
 */
package com.solranex.etrip.activity.selfdriving;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SelfSearchEditorActionListener implements TextView.OnEditorActionListener {

    final SelfSearchActivity activity;

    SelfSearchEditorActionListener(SelfSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch();
            // Returning true consumes the search action. Any other action, such as done or next,
            // returns false so the system handles it as usual.
            return true;
        } else {
            return false;
        }
    }
}
