/*
 * Click handler for the reload text shown after a failed first load; it reaches the fragment
 * through the callback's owner and reloads page one.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class RankReloadClickListener implements View.OnClickListener {
    private final RankFirstPageCallback owner;

    RankReloadClickListener(RankFirstPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.loadFirstPage();
    }
}
