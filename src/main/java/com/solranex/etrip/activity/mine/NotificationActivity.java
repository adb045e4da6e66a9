/*
 * Builds a two-tab screen. initView sets up the toolbar through setNavigationHomeAsUp and
 * setNavigationFinish, then creates one MessageListAltFragment and one MessageListFragment. It
 * hands them, with their tab titles, to a FragmentTabsAdapter on a ViewPager that the TabLayout
 * mirrors. All of this happens in initView; the data, click and onClick hooks are empty.
 */
package com.solranex.etrip.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentTabsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.MessageListAltFragment;
import com.solranex.etrip.fragment.MessageListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：通知
 */
public class NotificationActivity extends BaseActivity {

    /**
     * Tab titles, matched to fragments by index: the title at position 0 labels the fragment at
     * position 0.
     */
    private List<String> titles=new ArrayList<String>();
    private List<Fragment> fragments=new ArrayList<Fragment>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_mine_commontab);
    }

    @Override
    protected void initView() {
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.main_notification);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        TabLayout tabLayout= (TabLayout) findViewById(R.id.tl_tab);
        ViewPager viewPager= (ViewPager) findViewById(R.id.vp_content);

        MessageListAltFragment mListAltFragment=new MessageListAltFragment();
        MessageListFragment messageListFragment=new MessageListFragment();

        // The order of these adds sets the tab order, so the alt list is the first tab and pairs
        // with the help title added below.
        fragments.add(mListAltFragment);
        fragments.add(messageListFragment);

        titles.add(this.getString(R.string.notification_help));
        titles.add(this.getString(R.string.notification_note));

        viewPager.setAdapter(new FragmentTabsAdapter(this.getSupportFragmentManager(),fragments,titles));
        // This runs after setAdapter, so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }
}
