/*
 * Full-screen intro pager that shows four fragments in a ViewPager through TravelPagerAdapter.
 * Page changes go to WelcomePageChangeListener, which receives this activity and so can reach the
 * package-visible dotsLayout. Clicks are not handled here.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.TravelPagerAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.Welcome1Fragment;
import com.solranex.etrip.fragment.Welcome2Fragment;
import com.solranex.etrip.fragment.WelcomeFourFragment;
import com.solranex.etrip.fragment.WelcomeThreeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  应用程序启示页
 */
public class WelcomeActivity extends BaseActivity{

    private List<Fragment> fragments;
    private ViewPager viewPager;
    LinearLayout dotsLayout;

    @Override
    protected void setContent() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
    }
    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 3 pages on each side of the current page keeps all four pages alive, so a
        // swipe back does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(3);
        dotsLayout = (LinearLayout) findViewById(R.id.dots);
    }

    @Override
    protected void initData() {
        // Pages appear in list order: Welcome1Fragment, WelcomeThreeFragment, Welcome2Fragment,
        // then WelcomeFourFragment. The local variable names do not match these class names, so
        // the list order is the one to go by.
        fragments = new ArrayList<>();
        Welcome1Fragment welcome1Fragment = new Welcome1Fragment();
        fragments.add(welcome1Fragment);
        WelcomeThreeFragment welcome2Fragment = new WelcomeThreeFragment();
        fragments.add(welcome2Fragment);
        Welcome2Fragment welcome3Fragment = new Welcome2Fragment();
        fragments.add(welcome3Fragment);
        WelcomeFourFragment welcome4Fragment = new WelcomeFourFragment();
        fragments.add(welcome4Fragment);
        TravelPagerAdapter adapter = new TravelPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initClick() {
        viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
