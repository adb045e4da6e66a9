package com.solranex.etrip.activity.selfdriving;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the separator out of a typed tag: the tags travel joined by commas (CommonUtil.join), so a
 * comma in the box is dropped.
 */
class TagTextWatcher implements TextWatcher {

    final PostTravelTagActivity activity;

    TagTextWatcher(PostTravelTagActivity activity) {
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
        int index = s.toString().indexOf(',');
        // Deleting calls this again, so every comma goes one by one.
        if (index >= 0) {
            s.delete(index, index + 1);
        }
    }
}
