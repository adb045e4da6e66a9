/*
 * Shared scroll listener for RankFragment's lists. After each scroll, a first visible row past
 * position 0 sets scrolledFlag to 1 and shows the action button. A list back at its top sets the
 * flag to 0 and hides the button.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RankScrollListener2 extends RecyclerView.OnScrollListener {
    final RankFragment rankFragment;

    RankScrollListener2(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Reads RankFragment.layoutManager rather than the recyclerView argument, which is the
        // list last wired by ScrollCheckTask or PageChangeListener2.
        if(rankFragment.layoutManager.findFirstVisibleItemPosition() > 0) {
            rankFragment.scrolledFlag = 1;
            rankFragment.actionButton.setVisibility(View.VISIBLE);
        } else {
            rankFragment.scrolledFlag = 0;
            rankFragment.actionButton.setVisibility(View.GONE);
        }

    }
}
