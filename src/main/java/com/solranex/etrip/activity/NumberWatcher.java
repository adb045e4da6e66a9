/*
 * Links PayJifenActivity's quantity field to its points total. Only afterTextChanged acts, calling
 * refreshTotal once per edit after the Editable holds the new text; the other two callbacks are
 * empty.
 */
package com.solranex.etrip.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the points total whenever the quantity field changes.
 */
class NumberWatcher implements TextWatcher {
    final PayJifenActivity activity;

    NumberWatcher(PayJifenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.refreshTotal();
    }
}
