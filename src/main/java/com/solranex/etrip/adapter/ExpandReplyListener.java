/*
 * Toggles a long reply between a 4-line cap and full display, with the reply's expand label text
 * serving as the only state.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandReplyListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter.ReplyAdapter adapter;
    final TravelDetailAdapter.ReplyAdapter.ReplyViewHolder holder;

    ExpandReplyListener(TravelDetailAdapter.ReplyAdapter adapter, TravelDetailAdapter.ReplyAdapter.ReplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        // Example: with the label 显示全部 a tap lifts the cap to 10000 lines and sets 收起; tapping
        // again restores 4 lines. Any other label text does nothing.
        if (holder.expandView.getText().equals("显示全部")) {
                    holder.contentView.setMaxLines(10000);
                    holder.expandView.setText("收起");
                } else if (holder.expandView.getText().equals("收起")) {
                    holder.contentView.setMaxLines(4);
                    holder.expandView.setText("显示全部");
                }
    }
}
