/*
 * Expands or collapses a reply's text when the toggle label is tapped, using the label's own text
 * as the state.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandToggleClickListener2 implements View.OnClickListener {
    final QuestionDetailAdapter2.ReplyListAdapter owner;
    final QuestionDetailAdapter2.ReplyListAdapter.ReplyViewHolder holder;

    ExpandToggleClickListener2(QuestionDetailAdapter2.ReplyListAdapter owner, QuestionDetailAdapter2.ReplyListAdapter.ReplyViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Showing "显示全部" means collapsed: the line limit is raised to 10000, in effect no limit.
        // Showing "收起" means expanded: it drops back to 4. Any other label text leaves both views
        // unchanged.
        if (holder.showAllText.getText().equals("显示全部")) {
            holder.contentText.setMaxLines(10000);
            holder.showAllText.setText("收起");
        } else if (holder.showAllText.getText().equals("收起")) {
            holder.contentText.setMaxLines(4);
            holder.showAllText.setText("显示全部");
        }
    }
}
