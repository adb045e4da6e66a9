/*
 * Expands or clips one reply's text the same way CommentFoldListener does for comments: the toggle
 * label alone records the state, switching between four lines and a limit of 10000.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ReplyFoldListener implements View.OnClickListener {
    private final QuestionDetailAdapter.ReplyAdapter adapter;
    private final QuestionDetailAdapter.ReplyAdapter.ReplyViewHolder holder;

    ReplyFoldListener(QuestionDetailAdapter.ReplyAdapter adapter, QuestionDetailAdapter.ReplyAdapter.ReplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Labels other than the two known strings are ignored.
        if (holder.expandToggle.getText().equals("显示全部")) {
            holder.content.setMaxLines(10000);
            holder.expandToggle.setText("收起");
        } else if (holder.expandToggle.getText().equals("收起")) {
            holder.content.setMaxLines(4);
            holder.expandToggle.setText("显示全部");

        }
    }
}
