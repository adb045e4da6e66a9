/*
 * Keeps RankFragment's action button and scroll tracking in step with the selected ViewPager page.
 * On each selection it saves the outgoing page's scrolledFlag into that page's own field, switches
 * currentPage and restores the incoming page's flag. It also records a statistics event, attaches
 * the shared scroll listener to the new page's RecyclerView and points layoutManager at that list.
 * RankScrollListener2 then updates scrolledFlag as the list moves.
 */
package com.solranex.etrip.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    private RecyclerView currentList;
    final RankFragment rankFragment;

    PageChangeListener2(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        // currentPage still holds the page being left, so this save must happen before it is
        // overwritten below. For example, leaving page 1 after scrolling copies a scrolledFlag of
        // 1 into speedScrolled.
        switch (rankFragment.currentPage) {
            case 0:
                rankFragment.kilometersScrolled = rankFragment.scrolledFlag;
                break;
            case 1:
                rankFragment.speedScrolled = rankFragment.scrolledFlag;
                break;
            case 2:
                rankFragment.mileageScrolled = rankFragment.scrolledFlag;
                break;
            default:
                break;
        }

        rankFragment.currentPage = arg0;

        if (rankFragment.currentPage == 0) {
            StatisticsUtils.trackEvent(rankFragment.getActivity(), "pkCar2");
            currentList = rankFragment.kilometersFragment.getRecyclerView();
            rankFragment.scrolledFlag = rankFragment.kilometersScrolled;
        } else if(rankFragment.currentPage == 1) {
            StatisticsUtils.trackEvent(rankFragment.getActivity(), "pkCar3");
            currentList = rankFragment.speedFragment.getRecyclerView();
            rankFragment.scrolledFlag = rankFragment.speedScrolled;
        } else {
            StatisticsUtils.trackEvent(rankFragment.getActivity(), "pkCar16");
            currentList = rankFragment.mileageFragment.getRecyclerView();

            rankFragment.scrolledFlag = rankFragment.mileageScrolled;
        }

        // 若沒有滑動過recyclerView，actionButton直接隐藏
        if(rankFragment.scrolledFlag == 0) {
            rankFragment.actionButton.setVisibility(View.GONE);
        } else {
            rankFragment.actionButton.setVisibility(View.VISIBLE);
        }

        // If the page has not built its list yet, nothing is wired, and layoutManager still points
        // at the previous list.
        if(currentList != null) {
            currentList.addOnScrollListener(rankFragment.scrollListener);
            rankFragment.layoutManager = (LinearLayoutManager)currentList.getLayoutManager();
        }

    }
}
