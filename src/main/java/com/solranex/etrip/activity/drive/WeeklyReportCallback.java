package com.solranex.etrip.activity.drive;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.adapter.FragmentListPagerAdapter;
import com.solranex.etrip.fragment.ElectricityWeekFragment;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.ZhouBaoVo;

/**
 * Weekly report http call back.
 */
class WeeklyReportCallback extends JsonResultCallback {
    final ZhouBaoActivity activity;

    WeeklyReportCallback(ZhouBaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows either the empty hint or the week pages. The adapter is built in both cases.
     */
    @Override
    public void onSuccess(String response) {
        ZhouBaoVo zhouBaoVo = JSON.parseObject(response, ZhouBaoVo.class);
        activity.weeklyList = zhouBaoVo.getWeeklys();
        // An empty list hides every report view and shows only the empty view and hint.
        if (activity.weeklyList.size() <= 0) {
            activity.weekRangeText.setVisibility(View.GONE);
            activity.contentTopView.setVisibility(View.GONE);
            activity.contentBottomView.setVisibility(View.GONE);
            activity.viewPager.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            activity.weekRangeText.setVisibility(View.VISIBLE);
            activity.contentTopView.setVisibility(View.VISIBLE);
            activity.contentBottomView.setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.VISIBLE);
            activity.emptyHintView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            // The range text shows the last week, which matches the page selected further down.
            activity.weekRangeText.setText(activity.weeklyList.get(activity.weeklyList.size() - 1).getTimeIntervalStr());
            if (activity.weeklyList != null){
            for (int i = 0; i < activity.weeklyList.size(); i++) {
                ElectricityWeekFragment categoryFragment = new ElectricityWeekFragment();
                Bundle bundle = new Bundle();
                // Each week goes to its fragment under key "135210", and ElectricityWeekFragment
                // must read that same key.
                bundle.putSerializable("135210", activity.weeklyList.get(i));
                categoryFragment.setArguments(bundle);
                activity.fragmentList.add(categoryFragment);
            }
            }
        }
        // The adapter is also rebuilt for an empty list, so the pager then has no pages.
        activity.pagerAdapter = new FragmentListPagerAdapter(activity.getSupportFragmentManager(), activity.fragmentList);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        if (activity.weeklyList != null && activity.weeklyList.size() > 0) {
            // Opens on the last week, index 2 for three weeks. The page listener is added after
            // this, so this first selection does not reach it and currentIndex is set by hand.
            activity.viewPager.setCurrentItem( activity.weeklyList.size()-1);
            activity.currentIndex = activity.weeklyList.size()-1;
            activity.viewPager.addOnPageChangeListener(activity);
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {

    }
}
