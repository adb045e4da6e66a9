package com.solranex.etrip.activity.discovery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the question holds, against the 2000 the edit box takes.
 */
class TitleTextWatcher implements TextWatcher {

    final TiWenActivity activity;

    TitleTextWatcher(TiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textCountView.setText(s.length() + "/2000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
