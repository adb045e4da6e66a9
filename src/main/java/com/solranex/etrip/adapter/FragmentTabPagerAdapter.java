/*
 * Pages through a list of topic fragments, with one title per tab. Each time a page is
 * instantiated, any fragment already registered under that page's tag is removed first, so the
 * superclass adds the list's fragment anew. Together with getItemPosition returning POSITION_NONE,
 * this makes every notifyDataSetChanged rebuild all pages. The tag comes from the superclass's
 * private makeFragmentName, reached by reflection.
 */
package com.solranex.etrip.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.solranex.etrip.fragment.TopicListFragment2;

import java.lang.reflect.Method;
import java.util.List;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    private List<TopicListFragment2> fragments;
    private FragmentManager fragmentManager;
    private List<String> titles;

    public FragmentTabPagerAdapter(FragmentManager fm, List<TopicListFragment2> fg, List<String> title) {
        super(fm);
        this.fragments = fg;
        this.titles = title;
        this.fragmentManager = fm;
    }

    public Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        return fragment;
    }

    public int getCount() {
        // The page count follows the titles list, not the fragment list, so both lists must be the
        // same length.
        if (titles.size() == 0) {
            return 0;
        }
        return titles.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        removeFragment(container, position);
        return super.instantiateItem(container, position);
    }

    private void removeFragment(ViewGroup container, int position) {
        String tag = fragmentTagFor(container.getId(), position);

        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            // The removal runs now rather than later, so when the superclass looks up the same tag
            // in instantiateItem it finds nothing and adds the fragment again.
            this.fragmentManager.executePendingTransactions();
        }
    }

    /**
     * If the reflective call fails, the stack trace is printed and the tag keeps its initial
     * value.
     */
    private String fragmentTagFor(int containerViewId, int id) {
        String tag = "";
        try {
            Method method = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName",
                    new Class[]{Integer.TYPE, Long.TYPE});
            method.setAccessible(true);
            tag = (String) method.invoke(this, new Object[]{Integer.valueOf(containerViewId),
                    Integer.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }
}
