/*
 * Keeps the welcome pager's dot indicator in step with the page currently shown.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solranex.etrip.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // On the last of the four pages (position 3) the dots are hidden; on every other page they
        // are shown.
        if (position == 3) {
            activity.dotsLayout.setVisibility(View.GONE);
        } else {
            activity.dotsLayout.setVisibility(View.VISIBLE);
        }

        // dotsLayout must have at least four children. The dot at the selected position gets the
        // filled drawable and the rest get the empty one; for example, position 1 fills only the
        // second dot.
        for (int i = 0; i < 4; i++) {
            View view = activity.dotsLayout.getChildAt(i);
            if (i == position) {
                view.setBackground(ContextCompat.getDrawable(activity, R.drawable.welcom_dotok));
            } else {
                view.setBackground(ContextCompat.getDrawable(activity, R.drawable.welcom_dotno));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
