/*
 * Toggles a comment's body between a 4-line clamp and effectively unlimited lines. The toggle's
 * current label is the state: each click swaps both the line limit and the label.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandTextClickListener2 implements android.view.View.OnClickListener {
    final DestinationDetailAdapter adapter;
    final DestinationDetailAdapter.CommentViewHolder holder;

    ExpandTextClickListener2(DestinationDetailAdapter adapter, DestinationDetailAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the two labels set here are recognized; any other text makes the click do nothing.
        if(holder.expandText.getText().equals("显示全部")){
            holder.contentText.setMaxLines(10000);
            holder.expandText.setText("收起");
        }else if(holder.expandText.getText().equals("收起")){
            holder.contentText.setMaxLines(4);
            holder.expandText.setText("显示全部");
        }
    }
}
