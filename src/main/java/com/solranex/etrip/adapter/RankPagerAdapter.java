/*
 * Serves a fixed list of fragments as pages, one per index, with titles from a separate list that
 * setTitles can replace later.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RankPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    private Context context;

    public RankPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, not the title list.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives every page a null title; otherwise the list needs an entry for
        // each page index, or get throws.
        if (titles.size() == 0) {
            return null;
        } else {
            return titles.get(position);
        }
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
        // Tells the adapter's observers to read the page data again, so views that show the titles
        // can pick up the new ones.
        this.notifyDataSetChanged();
    }
}
