/*
 * Shows the user's saved items in four tabs, using the same tab layout as AffairtActivity.
 * initView only binds the toolbar, tab strip and pager. initData then builds the fragments, their
 * titles and the adapter, so it depends on those views already being bound. The click hooks are
 * empty.
 */
package com.solranex.etrip.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RankPagerAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.ArticleCollectFragment;
import com.solranex.etrip.fragment.DestinationCollectFragment;
import com.solranex.etrip.fragment.NoteCollectFragment;
import com.solranex.etrip.fragment.TripCollectFragment;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_mine_commontab);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.collection_collection);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        tabLayout = (TabLayout)findViewById(R.id.tl_tab);
        viewPager = (ViewPager)findViewById(R.id.vp_content);

    }

    @Override
    protected void initData() {
        fragmentList.add(new ArticleCollectFragment());
        fragmentList.add(new TripCollectFragment());
        fragmentList.add(new DestinationCollectFragment());
        fragmentList.add(new NoteCollectFragment());
        // Titles are matched to fragments by index, so both lists must be extended in the same
        // order.
        titleList.add(getString(R.string.collection_discover));
        titleList.add(getString(R.string.collection_trip));
        titleList.add(getString(R.string.collection_destination));
        titleList.add(getString(R.string.collection_note));
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager(),
                CollectionActivity.this, fragmentList, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Ten is above the page count of four, so every page stays in memory after it first loads
        // and swiping back does not recreate it.
        viewPager.setOffscreenPageLimit(10);
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View view) {

    }

}
