/*
 * Toggles a comment tag chip in CommentActivity, using the view's tag as its selected flag and
 * keeping activity.selectedTags in step with the chip's text.
 */
package com.solranex.etrip.activity.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;

class CommentTagListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentTagListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each chip must already carry a Boolean tag, because a null tag fails the unboxing here.
        // Selecting adds the chip's text, and deselecting removes that same text.
        if ((Boolean) v.getTag() == false) {
            v.setTag(true);
            ((TextView) v).setBackgroundResource(R.drawable.bg_press_comment_press);
            ((TextView) v).setTextColor(Color.parseColor("#FF3E3E"));
            activity.selectedTags.add(((TextView) v).getText().toString());
        } else {
            v.setTag(false);
            ((TextView) v).setBackgroundResource(R.drawable.bg_press_kanche_normal);
            ((TextView) v).setTextColor(Color.parseColor("#333333"));
            activity.selectedTags.remove(((TextView) v).getText().toString());
        }
    }
}
