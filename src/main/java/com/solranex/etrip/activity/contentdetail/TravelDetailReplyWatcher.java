/*
 * Keeps the travel reply box's counter and length limit in step with each edit. It reads
 * isWritingComment on the activity at every change, so the limit follows the current mode.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Limits a reply to 2000 characters when isWritingComment is set, otherwise to 1000, and shows the
 * current count.
 */
class TravelDetailReplyWatcher implements TextWatcher {

    final TravelDetailActivity activity;

    TravelDetailReplyWatcher(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        // The counter is set before trimming. Trimming calls setText, which re-enters this method
        // with the shorter text: 2001 characters briefly show "2001/2000", then "2000/2000", with
        // no second trim.
        activity.leftSizeText.setText(activity.isWritingComment ? charSequence.length() + "/2000" : charSequence.length() + "/1000");
        if (activity.isWritingComment && charSequence.length() > 2000) {
            activity.commentEdit.setText(charSequence.toString().substring(0, 2000));
            // The cursor goes to the cut position, which is the end of the new text, so typing
            // continues from there.
            activity.commentEdit.setSelection(2000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
        if (!activity.isWritingComment && charSequence.length() > 1000) {
            // The same steps apply in reply mode with 1000 as the cut: 1005 characters become
            // 1000, and the counter settles at "1000/1000".
            activity.commentEdit.setText(charSequence.toString().substring(0, 1000));
            activity.commentEdit.setSelection(1000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
