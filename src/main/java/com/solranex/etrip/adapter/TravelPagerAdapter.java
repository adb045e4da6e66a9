/*
 * Supplies a fixed list of fragments to a ViewPager by position through FragmentPagerAdapter; the
 * page count is the list size in both branches, so the list must not be null when getCount runs.
 */
package com.solranex.etrip.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TravelPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TravelPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size() == 0 ? 0 : fragments.size();
    }

}
