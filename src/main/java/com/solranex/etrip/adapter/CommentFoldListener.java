/*
 * Switches one long comment between its four-line clipped form and a 10000-line limit, using the
 * toggle's own label as the only record of which state it is in.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class CommentFoldListener implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;
    private final QuestionDetailAdapter.CommentViewHolder holder;

    CommentFoldListener(QuestionDetailAdapter adapter, QuestionDetailAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A label matching neither string changes nothing.
        if (holder.expandToggle.getText().equals("显示全部")) {
            holder.content.setMaxLines(10000);
            holder.expandToggle.setText("收起");
        } else if (holder.expandToggle.getText().equals("收起")) {
            holder.content.setMaxLines(4);
            holder.expandToggle.setText("显示全部");
        }
    }
}
