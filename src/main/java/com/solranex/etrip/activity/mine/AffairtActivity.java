/*
 * Builds a four-tab pager of the user's own activity lists inside a shared tab layout. All wiring
 * happens in initView. Fragments and their titles go into two lists in the same order, an adapter
 * pairs them by index, and the tab strip is then bound to the pager. The other lifecycle hooks and
 * the click handler are empty.
 */
package com.solranex.etrip.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentTabsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.MyAnswersFragment;
import com.solranex.etrip.fragment.MyCommentsFragment;
import com.solranex.etrip.fragment.MyPostsFragment;

import java.util.ArrayList;
import java.util.List;

public class AffairtActivity extends BaseActivity{

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_mine_commontab);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.affair_affair);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        TabLayout tabLayout = (TabLayout)findViewById(R.id.tl_tab);
        ViewPager viewPager = (ViewPager)findViewById(R.id.vp_content);
        // With four pages, a limit of four keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);

        // One fragment class serves two tabs. Each copy is told which endpoint to load through its
        // "url" argument: here the comment list, and below the trip comment list.
        Bundle bundle1 = new Bundle();
        bundle1.putString("url", "getMyCommentList.do");
        MyCommentsFragment myCommentsFragment = new MyCommentsFragment();
        myCommentsFragment.setArguments(bundle1);
        MyAnswersFragment myAnswersFragment = new MyAnswersFragment();
        MyPostsFragment myPostsFragment = new MyPostsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "getMyTravelCommentList.do");
        MyCommentsFragment myTripCommentsFragment = new MyCommentsFragment();
        myTripCommentsFragment.setArguments(bundle);
        fragmentList.add(myCommentsFragment);
        fragmentList.add(myAnswersFragment);
        fragmentList.add(myPostsFragment);
        fragmentList.add(myTripCommentsFragment);
        // Titles must stay in step with fragmentList, because the title at index i labels the
        // fragment at index i. Reordering one list without the other mislabels the tabs.
        titleList.add(getString(R.string.affair_comment));
        titleList.add(getString(R.string.affair_answerq));
        titleList.add(getString(R.string.affair_tiezi));
        titleList.add(getString(R.string.affair_selfdriving));
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so the adapter is attached to the
        // pager before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View view) {

    }

}
