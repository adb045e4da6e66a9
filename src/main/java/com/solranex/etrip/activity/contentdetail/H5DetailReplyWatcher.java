/*
 * Text watcher for H5DetailActivity.commentEdit that rewrites the leftSizeText counter on every
 * change. The activity's isNewComment flag chooses both the limit shown and the limit used for
 * trimming.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Updates the counter and cuts the text to 2000 characters for a comment,
 * otherwise to 1000.
 */
class H5DetailReplyWatcher implements TextWatcher {
    final H5DetailActivity activity;

    H5DetailReplyWatcher(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //更新文字数量限制
        activity.leftSizeText.setText(activity.isNewComment ? s.length() + "/2000" : s.length() + "/1000");
        // Truncating through setText calls this method again with exactly 2000 characters, so the
        // counter ends at 2000/2000 and no further cut happens.
        if (activity.isNewComment && s.length() > 2000) {
            //再次赋值   如果当前大于2000 截成
            activity.commentEdit.setText(s.toString().substring(0, 2000));
            // setText resets the cursor, so the cursor is moved to the end of the text that was
            // kept.
            activity.commentEdit.setSelection(2000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
        // Replies are cut at 1000 instead; for example, 1005 characters become the first 1000,
        // followed by the limit toast.
        if (!activity.isNewComment && s.length() > 1000) {
            //再次赋值   如果当前大于1000 截成
            activity.commentEdit.setText(s.toString().substring(0, 1000));
            activity.commentEdit.setSelection(1000);
            ToastUtil.showShort(activity, activity.getResources().getString(R.string.reply_size_limit));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
