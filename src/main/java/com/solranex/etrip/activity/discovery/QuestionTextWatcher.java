package com.solranex.etrip.activity.discovery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the post holds, against the 2000 the edit box takes.
 */
class QuestionTextWatcher implements TextWatcher {

    final FaTieActivity activity;

    QuestionTextWatcher(FaTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textCount.setText(s.length() + "/2000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
