/*
 * Keeps the post/ask icon in step with the selected tab. It is hidden on the recommend tab at page
 * 0 and shown on every topic tab, because the popup it opens needs topicItems[page - 1].
 */
package com.solranex.etrip.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class DiscoveryPageListener implements ViewPager.OnPageChangeListener {
    final DiscoveryFragment fragment;

    DiscoveryPageListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            fragment.newTopicIcon.setVisibility(View.GONE);
        } else {
            fragment.newTopicIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
