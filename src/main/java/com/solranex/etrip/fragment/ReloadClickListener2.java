/*
 * Set on the empty-state text by loadData when offline; a tap restarts loading through
 * startRefresh.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final DestinationListFragment3 fragment;

    ReloadClickListener2(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.startRefresh();
    }
}
