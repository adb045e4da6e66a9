/*
 * Reacts to a tab change in the home radio group. Each of the five known tabs logs its own
 * statistics event. It then calls observeLayout if adShown is set or if AppPreferences reports
 * that this tab is opening for the first time. Finally the checked id, shifted for one tab, is
 * handed to switchTab.
 */
package com.solranex.etrip.activity;

import com.solranex.etrip.R;
import com.solranex.etrip.custom.NestRadioGroup;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;

// Tab select listener
class HomeTabChangeListener implements NestRadioGroup.OnGroupCheckedListener {

    final HomeActivity activity;

    HomeTabChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged2(NestRadioGroup group, int checkedId) {
        // An id outside these five cases logs nothing and skips observeLayout, but it still
        // reaches switchTab unchanged below.
        switch (checkedId) {
            case R.id.rb_home_discovery:
                StatisticsUtils.trackEvent(activity, "chatCar20");
                // The flag is tested first, so when adShown is true the first-open query in
                // AppPreferences is not called at all.
                if (activity.adShown || AppPreferences.isFirstOpenDiscovery(activity)) {
                    activity.observeLayout();
                }
                break;
            case R.id.rb_home_map:
                StatisticsUtils.trackEvent(activity, "charge1");
                if (activity.adShown || AppPreferences.isFirstOpenMap(activity)) {
                    activity.observeLayout();
                }
                break;
            case R.id.rb_home_dandr:
                StatisticsUtils.trackEvent(activity, "homeCar1");
                if (activity.adShown || AppPreferences.isFirstOpenRank(activity)) {
                    activity.observeLayout();
                }
                break;
            case R.id.rb_home_selfdriving:
                StatisticsUtils.trackEvent(activity, "pkCar1");
                if (activity.adShown || AppPreferences.isFirstOpenSelf(activity)) {
                    activity.observeLayout();
                }
                break;
            case R.id.rb_home_mine:
                StatisticsUtils.trackEvent(activity, "userInfo1");
                if (activity.adShown || AppPreferences.isFirstOpenMine(activity)) {
                    activity.observeLayout();
                }
                break;
        }
        // For the rb_home_dandr tab, pass a shifted id: +10 while lastShownTime is 0, +20 otherwise
        if (checkedId == R.id.rb_home_dandr) {
            // The shift happens after the switch above, so the statistics event and the first-open
            // check both used the unshifted id. switchTab has to recognise both shifted values as
            // well as the plain ids.
            if (activity.lastShownTime == 0) {
                checkedId += 10;
            } else {
                checkedId += 20;
            }
        }
        // switch correspond tab
        activity.switchTab(checkedId);
    }
}
