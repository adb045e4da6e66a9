/*
 * Toggles a long comment between a 4-line cap and full display, with the expand label's text
 * serving as the only state.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandCommentListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter adapter;
    final TravelDetailAdapter.QuestionViewHolder viewHolder;

    ExpandCommentListener(TravelDetailAdapter adapter, TravelDetailAdapter.QuestionViewHolder viewHolder) {
        this.adapter = adapter;

        this.viewHolder = viewHolder;
    }

    public void onClick(View view) {
        // Example: with the label 显示全部 a tap lifts the cap to 10000 lines and sets the label to
        // 收起; a second tap restores 4 lines. Any other label text leaves the row unchanged.
        if (viewHolder.expandView.getText().equals("显示全部")) {
                    viewHolder.contentView.setMaxLines(10000);
                    viewHolder.expandView.setText("收起");
                } else if (viewHolder.expandView.getText().equals("收起")) {
                    viewHolder.contentView.setMaxLines(4);
                    viewHolder.expandView.setText("显示全部");
                }
    }
}
