/*
 * Tracks whether the fragment is shown to the user through setUserVisibleHint and calls onVisible
 * or onInvisible. By default onVisible calls loadData, so data loads again each time the hint is
 * set true.
 */
package com.solranex.etrip.fragment;

import android.support.v4.app.Fragment;

public abstract class LazyFragment extends Fragment {

    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //对用户可见
            userVisible = true;
            onVisible();
        } else {
            //对用户不可见
            userVisible = false;
            onInvisible();
        }
    }


    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();


    protected void onInvisible() {
    }

}
