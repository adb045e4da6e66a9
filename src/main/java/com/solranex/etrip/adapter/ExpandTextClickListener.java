/*
 * Toggles a reply's text between collapsed and expanded by reading the label on the expand view.
 * "显示全部" lifts the line limit to 10000 and switches the label to "收起", and "收起" restores the
 * four-line limit and the first label.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandTextClickListener implements View.OnClickListener {
    final DestinationDetailAdapter.ReplyListAdapter outerHolder;
    final DestinationDetailAdapter.ReplyListAdapter.ReplyViewHolder holder;

    ExpandTextClickListener(DestinationDetailAdapter.ReplyListAdapter outerHolder,
                            DestinationDetailAdapter.ReplyListAdapter.ReplyViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.holder.expandText.getText().equals("显示全部")) {
            this.holder.contentText.setMaxLines(10000);
            this.holder.expandText.setText("收起");
        } else if (this.holder.expandText.getText().equals("收起")) {
            this.holder.contentText.setMaxLines(4);
            this.holder.expandText.setText("显示全部");
        }
    }
}
