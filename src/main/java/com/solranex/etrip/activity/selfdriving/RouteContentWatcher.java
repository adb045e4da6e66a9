/*
 * Gives PostYouWantActivity.countText a live character count on every text change, shown as the
 * length followed by a fixed "/200".
 */
package com.solranex.etrip.activity.selfdriving;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the wish holds, against the 200 the edit box takes.
 */
class RouteContentWatcher implements TextWatcher {

    final PostYouWantActivity activity;

    RouteContentWatcher(PostYouWantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is counted in UTF-16 chars, so 42 characters read "42/200"; this watcher
        // shows the count but does not cut the text.
        activity.countText.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
