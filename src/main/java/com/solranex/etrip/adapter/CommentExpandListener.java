/*
 * Toggles a comment body between four lines and effectively unlimited lines when its label is
 * tapped, keeping no state of its own: the label's current text decides the direction, and each
 * branch flips that text so the next tap reverses it.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class CommentExpandListener implements View.OnClickListener {
    final TravelNotesDetailAdapter adapter;
    final TravelNotesDetailAdapter.CommentViewHolder holder;

    CommentExpandListener(TravelNotesDetailAdapter travelNotesDetailAdapter, TravelNotesDetailAdapter.CommentViewHolder commentViewHolder) {
        this.adapter = travelNotesDetailAdapter;
        this.holder = commentViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.showAllText.getText().equals("显示全部")) {
            this.holder.contentText.setMaxLines(10000);
            this.holder.showAllText.setText("收起");
        } else if (this.holder.showAllText.getText().equals("收起")) {
            this.holder.contentText.setMaxLines(4);
            this.holder.showAllText.setText("显示全部");
        }
    }
}
