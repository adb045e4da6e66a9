/*
 * Shows one charging station in two tabs, a detail page and a comment page, both built from the
 * same argument bundle taken from the launching Intent. The share button records an event. When
 * the detail page can supply a StationItem, it then asks for storage permission and hands the
 * station to ShareStationPermissionListener. The share SDK is fed activity results and released on
 * destroy.
 */
package com.solranex.etrip.activity.charge;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentTabsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.StationCommentFragment;
import com.solranex.etrip.fragment.StationDetailFragment;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.StationItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.List;

public class StationDetailActivity extends BaseActivity {

    /**
     * Intent extra keys for callers; the fragments receive the same values under "code" and
     * "carrierId" instead.
     */
    public static final String EXTRA_STATION_CODE = "chargingStationCode";
    public static final String EXTRA_CARRIER_ID = "carrierId";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    private ImageView shareButton;
    private FragmentTabsAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    String stationCode;
    private String fromSource;

    private StationDetailFragment detailFragment;

    /**
     * Created in the constructor, so it exists before any lifecycle callback runs.
     */
    UMShareListener shareListener;

    public StationDetailActivity() {
        shareListener = new ShareResultListener(this);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_station_detail);
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) findViewById(R.id.ac_station_tabs);
        viewPager = (ViewPager) findViewById(R.id.ac_station_vp);
        backButton = (ImageView) findViewById(R.id.iv_station_back);
        shareButton = (ImageView) findViewById(R.id.iv_station_share);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        stationCode = intent.getStringExtra(EXTRA_STATION_CODE);
        String carrierId = intent.getStringExtra(EXTRA_CARRIER_ID);
        // Missing coordinates default to 0 rather than failing.
        double sLon = intent.getDoubleExtra("sLon", 0);
        double sLat = intent.getDoubleExtra("sLat", 0);
        double eLon = intent.getDoubleExtra("eLon", 0);
        double eLat = intent.getDoubleExtra("eLat", 0);
        fromSource = intent.getStringExtra("from");
        // One Bundle is given to both fragments, so they read the same keys and values.
        Bundle args = new Bundle();
        args.putString("code", stationCode);
        args.putString("carrierId", carrierId);
        args.putDouble("sLon", sLon);
        args.putDouble("sLat", sLat);
        args.putDouble("eLon", eLon);
        args.putDouble("eLat", eLat);

        detailFragment = new StationDetailFragment();
        detailFragment.setArguments(args);
        StationCommentFragment commentFragment = new StationCommentFragment();
        commentFragment.setArguments(args);

        // Page order must match titles: index 0 is the detail page and index 1 the comment page,
        // which setCurrentItem relies on below.
        fragments.add(detailFragment);
        fragments.add(commentFragment);

        titles.add("详情");
        titles.add("点评");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // A "from" value of "1" opens the comment tab and anything else the detail tab. The extra
        // must be present, because a null fromSource makes this call throw.
        if (fromSource.equals("1")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initClick() {
        // Both buttons use this activity as their listener and are told apart by id in onClick.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_station_back:
                finish();
                break;
            case R.id.iv_station_share:
                shareStation();
                break;
        }
    }


    private void shareStation() {
        // The event is recorded on every tap, even when nothing is shared.
        StatisticsUtils.trackEvent(this, "charge7");
        if (detailFragment != null) {
            StationItem station = detailFragment.getStation();
            // If getStation returns null, no permission is requested and nothing is shared.
            if (station != null) {
                requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.mine_storage_permission), new ShareStationPermissionListener(this, station));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity, after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI, so share results returning through
        // onActivityResult reach the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
