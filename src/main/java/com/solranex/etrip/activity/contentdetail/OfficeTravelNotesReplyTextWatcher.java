/*
 * Keeps the comment box of OfficeTravelNotesDetailActivity within a length cap. Each change
 * updates the counter text. Past the cap, it cuts the text back, puts the cursor at the end and
 * shows the size-limit toast. The cap is 2000 characters while isWritingComment is true and 1000
 * otherwise.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

class OfficeTravelNotesReplyTextWatcher implements TextWatcher {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesReplyTextWatcher(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length over the cap, e.g. 37 characters in reply mode read
        // "37/1000".
        activity.leftSizeText.setText(activity.isWritingComment ? s.length() + "/2000" : s.length() + "/1000");
        if (activity.isWritingComment && s.length() > 2000) {
            // setText fires onTextChanged again with the shortened text, which then only updates
            // the counter, so pasting up to 2050 characters ends as "2000/2000".
            activity.commentEdit.setText(s.toString().substring(0, 2000));
            activity.commentEdit.setSelection(2000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
        if (!activity.isWritingComment && s.length() > 1000) {
            activity.commentEdit.setText(s.toString().substring(0, 1000));
            activity.commentEdit.setSelection(1000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
