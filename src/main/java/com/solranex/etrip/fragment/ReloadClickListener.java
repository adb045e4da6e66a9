/*
 * Click handler that RankListFragment sets on its reload text after a no-network failure; it
 * reloads from page one.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    private final RankListFragment owner;

    ReloadClickListener(RankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadFirstPage();
    }
}
