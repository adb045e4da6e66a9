/*
 * Click handler for the retry text that asks the fragment to load its current page again.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    PagedListFragment fragment;

    RetryClickListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPage();
    }
}
