/*
 * Serves a fixed list of fragments to a ViewPager by position, with no page titles.
 */
package com.solranex.etrip.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Both branches return fragments.size(), so the count is just the list size; a null list
        // would throw here.
        return fragments.size() == 0 ? 0 : fragments.size();
    }
}
