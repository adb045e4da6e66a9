/*
 * Feeds a ViewPager with TopicListFragment pages and their tab titles, taken from two parallel
 * lists supplied by the caller.
 */
package com.solranex.etrip.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solranex.etrip.fragment.TopicListFragment;

import java.util.List;

public class TabPagerAdapter3 extends FragmentPagerAdapter {
    private List<TopicListFragment> fragments;
    private List<String> titles;

    public TabPagerAdapter3(FragmentManager fragmentManager, List<TopicListFragment> list, List<String> list2) {
        super(fragmentManager);
        this.fragments = list;
        this.titles = list2;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries or
        // getItem throws for the extra positions.
        return this.titles.size() == 0 ? 0 : this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
