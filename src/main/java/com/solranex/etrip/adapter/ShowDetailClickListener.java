/*
 * Asks the hosting DestinationDetailActivity to show its comment input; the adapter's context must
 * be that activity or the cast throws.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;

class ShowDetailClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    ShowDetailClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        ((DestinationDetailActivity) this.owner.context).showCommentInput();
    }
}
