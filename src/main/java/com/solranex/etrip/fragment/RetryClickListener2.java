/*
 * Click handler set by showRetry that calls loadData again on the same list fragment, keeping its
 * current page.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

    final BaseListFragment listFragment;

    RetryClickListener2(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onClick(View view) {
        listFragment.loadData();
    }
}
