/*
 * A search screen with a keyword box above three tabbed list fragments in a ViewPager. initData
 * builds the fragments and their titles in matching order and binds them to the pager and the
 * TabLayout. The search icon calls doSearch, and the keyboard's editor action is handled by
 * SelfSearchEditorActionListener. doSearch passes the trimmed keyword to every fragment.
 */
package com.solranex.etrip.activity.selfdriving;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RankPagerAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.BaseListFragment;
import com.solranex.etrip.fragment.DestinationListFragment2;
import com.solranex.etrip.fragment.TravelNotesListFragment;
import com.solranex.etrip.fragment.TripRouteListFragment;
import com.solranex.etrip.util.ToastUtil;

import java.util.ArrayList;

public class SelfSearchActivity extends BaseActivity {

    private ImageView backButton;
    private EditText keywordInput;
    private ImageView searchButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * titles and fragments are parallel lists: titles at index i labels fragments at index i.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_self_search);
    }

    @Override
    protected void initView() {

        backButton = (ImageView) findViewById(R.id.iv_back);
        keywordInput = (EditText) findViewById(R.id.et_key);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        tabLayout = (TabLayout) findViewById(R.id.tl_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_content);

    }

    @Override
    protected void initData() {

        fragments.add(new DestinationListFragment2());
        fragments.add(new TripRouteListFragment());
        fragments.add(new TravelNotesListFragment());
        titles.add(getString(R.string.destination_title));
        titles.add(getString(R.string.self_trips));
        titles.add(getString(R.string.self_goodtravelnote));
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), SelfSearchActivity.this,
                fragments, titles);
        // setupWithViewPager takes the tab labels from the adapter, so the adapter must be set
        // first.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit of 10 exceeds the three pages, so the pager keeps all three fragments alive
        // instead of recreating them when they go off screen.
        viewPager.setOffscreenPageLimit(10);
    }

    @Override
    protected void initClick() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keywordInput.setOnEditorActionListener(new SelfSearchEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                this.finish();
            }
            break;
            case R.id.iv_search: {
                doSearch();
            }
            break;
        }
    }

    /**
     * Package-private, so classes in this package can start a search.
     */
    final void doSearch() {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty
        // and shows the hint toast.
        String searchName = keywordInput.getText().toString().trim();
        if (!searchName.equals("")) {
            // Each fragment is cast to BaseListFragment, and all of them receive the same keyword.
            for (Fragment fragment : fragments) {
                ((BaseListFragment) fragment).setKeyWord(searchName);
            }
        } else {
            ToastUtil.showShort(SelfSearchActivity.this, getString(R.string.selfsearch_note));
        }
    }
}
