/*
 * Shows destination lists under tabs: an "all" tab that is always present, plus tabs for tags
 * fetched for the start point code passed in the intent. initData reads the extras, builds the
 * pager adapter over the parallel fragments and pageTitles lists with the "all" fragment first,
 * wires the tab strip to the pager, and then requests the tags. TagsCallback, which receives this
 * activity, handles the tag response.
 */
package com.solranex.etrip.activity.selfdriving;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentTabsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.fragment.DestinationListFragment3;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TagsItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class DestinationActivity extends BaseActivity {

    /**
     * Start point code from the "sp_code" extra; null if the launcher did not supply it.
     */
    String spCode;
    String defaultTag;

    /**
     * Starts empty here.
     */
    private ArrayList<TagsItem> tags;

    private TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * pageTitles and fragments are parallel: the title at position i labels the fragment at
     * position i.
     */
    ArrayList<String> pageTitles;
    FragmentTabsAdapter pagerAdapter;
    ArrayList<Fragment> fragments;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_destination);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        setNavigationFinish(toolbar);
        setNavigationHomeAsUp(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.destination_title);

        tabLayout = (TabLayout) findViewById(R.id.tl_tags);
        viewPager = (ViewPager) findViewById(R.id.vp_tags);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        defaultTag = intent.getStringExtra("default_tag");
        spCode = intent.getStringExtra("sp_code");

        tags = new ArrayList<>();

        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.destination_all));
        //添加全部列表
        fragments.add(DestinationListFragment3.newInstance(spCode, ""));

        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments, pageTitles);

        // Keeps up to 100 pages on each side alive, so tab pages are not destroyed and rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(pagerAdapter);

        // The tabs take their labels from the adapter's page titles, so this follows setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        loadHomeTags();
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * load home tags
     */
    private void loadHomeTags() {
        // Without a network, only the "all" tab is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, getString(R.string.common_no_network));
            return;
        }

        ToastUtils.showProgress(this, false);

        RequestParams params = new RequestParams(this);
        // Sends the start point code from the intent with the tag request.
        params.putString("spCode", spCode);
        String url = BaseURL.BASE_URL+"getHomeTagsForApp.do";

        OkHttpUtils.post().url(url).params(params.getParams()).build().execute(new TagsCallback(this));
    }
}
