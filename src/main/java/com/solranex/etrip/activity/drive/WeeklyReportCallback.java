/*
 * Fills the weekly report screen from the server's list of weeks. An empty list hides the date,
 * arrows and pager and shows the empty layout; otherwise one ElectricityWeekFragment is built per
 * week, with that week passed in a Bundle. A new adapter is set on the pager in both cases, and
 * the page listener is attached only when weeks exist.
 */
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

    @Override
    public void onSuccess(String response) {
        ZhouBaoVo zhouBaoVo = JSON.parseObject(response, ZhouBaoVo.class);
        activity.weekItems = zhouBaoVo.getWeeklys();
        if (activity.weekItems.size() <= 0) {
            activity.dateText.setVisibility(View.GONE);
            activity.leftButton.setVisibility(View.GONE);
            activity.rightButton.setVisibility(View.GONE);
            activity.viewPager.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.weekText.setVisibility(View.VISIBLE);
        } else {
            activity.dateText.setVisibility(View.VISIBLE);
            activity.leftButton.setVisibility(View.VISIBLE);
            activity.rightButton.setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.VISIBLE);
            activity.weekText.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            // The date label starts on the last week's interval, matching the page selected below.
            activity.dateText.setText(activity.weekItems.get(activity.weekItems.size() - 1).getTimeIntervalStr());
            if (activity.weekItems != null){
            for (int i = 0; i < activity.weekItems.size(); i++) {
                ElectricityWeekFragment categoryFragment = new ElectricityWeekFragment();
                Bundle bundle = new Bundle();
                // ElectricityWeekFragment must read its week with this same key.
                bundle.putSerializable("135210", activity.weekItems.get(i));
                categoryFragment.setArguments(bundle);
                // Fragments are appended to activity.fragments in list order, so page i shows week
                // i.
                activity.fragments.add(categoryFragment);
            }
            }
        }
        // The adapter is built even for an empty list, so the pager always gets one.
        activity.adapter = new FragmentListPagerAdapter(activity.getSupportFragmentManager(), activity.fragments);
        activity.viewPager.setAdapter(activity.adapter);
        if (activity.weekItems != null && activity.weekItems.size() > 0) {
            // Opens on the last week, index 2 for three weeks. The page listener is added after
            // this, so this first selection does not reach it and currentPage is set by hand.
            activity.viewPager.setCurrentItem( activity.weekItems.size()-1);
            activity.currentPage = activity.weekItems.size()-1;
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
