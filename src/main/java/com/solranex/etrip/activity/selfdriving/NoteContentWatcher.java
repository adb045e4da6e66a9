/*
 * Gives PostTravelNoteActivity.countText a live character count on every text change, shown as the
 * length followed by a fixed "/2000".
 */
package com.solranex.etrip.activity.selfdriving;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the note holds, against the 2000 the edit box takes.
 */
class NoteContentWatcher implements TextWatcher {

    final PostTravelNoteActivity activity;

    NoteContentWatcher(PostTravelNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is counted in UTF-16 chars, so 15 characters read "15/2000"; this watcher
        // shows the count but does not cut the text.
        activity.countText.setText(s.length() + "/2000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
