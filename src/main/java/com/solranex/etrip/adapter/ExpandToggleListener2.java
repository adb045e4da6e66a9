package com.solranex.etrip.adapter;

import android.view.View;

/**
 * Toggles a reply's text between collapsed and full length. The button's label text is itself the
 * state.
 */
class ExpandToggleListener2 implements View.OnClickListener {
    /**
     * by the encharged holder
     */
    final TravelNotesDetailAdapter.ReplyListAdapter holder;
    /**
     * the target holder that to expand
     */
    final TravelNotesDetailAdapter.ReplyListAdapter.ReplyViewHolder expandHolder;

    /**
     * @param holder the encharged holder
     * @param expandHolder the target holder that to expand
     */
    ExpandToggleListener2(TravelNotesDetailAdapter.ReplyListAdapter holder,
                         TravelNotesDetailAdapter.ReplyListAdapter.ReplyViewHolder expandHolder) {
        this.holder = holder;
        this.expandHolder = expandHolder;
    }

    @Override
    public void onClick(View v) {
        // Only these two exact labels are recognised. Any other label leaves the view unchanged.
        if (expandHolder.showAllText.getText().equals("显示全部")) {
            // 10000 lines acts as no limit. Collapsing restores the 4-line cap.
            expandHolder.contentText.setMaxLines(10000);
            expandHolder.showAllText.setText("收起");
        } else if (expandHolder.showAllText.getText().equals("收起")) {
            expandHolder.contentText.setMaxLines(4);
            expandHolder.showAllText.setText("显示全部");
        }
    }
}
