/*
 * Shows weekly reports one per page in a ViewPager, with the current week's date above the pager.
 * When a network is available, initData posts the request parameters to getWeeklyListForApp.do and
 * hands the activity to WeeklyReportCallback for the reply; otherwise it only shows a toast. The
 * left and right buttons move one page from currentPage, which onPageSelected keeps in step with
 * the pager while also updating the date text. The home button leaves through smartFinish, using
 * fromNotification as read from the intent.
 */
package com.solranex.etrip.activity.drive;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentListPagerAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.WeekItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 周报activity
 */

public class ZhouBaoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String MODULE_ID = "135210";

    private Toolbar toolbar;
    ViewPager viewPager;
    LinearLayout emptyLayout;
    TextView dateText;
    TextView weekText;
    TextView leftButton, rightButton;

    /**
     * Null until filled. The right button checks for this but onPageSelected does not, so the list
     * must be set before any page is selected.
     */
    List<WeekItem> weekItems;

    List<Fragment> fragments;
    FragmentListPagerAdapter adapter;

    /**
     * Index of the page on screen, starting at 0; both buttons step from it.
     */
    int currentPage;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_zhou_bao);
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_zhoubao);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_zhoubao_empty);
        dateText = (TextView) findViewById(R.id.tv_zhoubao_date);
        weekText = (TextView) findViewById(R.id.tv_zhoubao_zhoubao);
        leftButton = (TextView) findViewById(R.id.bt_zhoubao_left);
        rightButton = (TextView) findViewById(R.id.bt_zhoubao_right);

        toolbar = (Toolbar) findViewById(R.id.tb_zhoubao);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so getSupportActionBar is used without a null
        // check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            fromNotification = false;
        } else {
            // Defaults to false when the extra is absent; it is read once here and used when the
            // home button is pressed.
            fromNotification = intent.getBooleanExtra("fromNotification", false);
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            RequestParams requestParams = new RequestParams(this);
            // The call returns before the reply arrives. The list below is created in the meantime
            // and stays null when there is no network.
            OkHttpUtils
                    .post()
                    .params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getWeeklyListForApp.do")
                    .build()
                    .execute(new WeeklyReportCallback(this));
            fragments = new ArrayList<>();
        }
    }

    @Override
    protected void initClick() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.bt_zhoubao_left:
                    // These guards keep the pager between 0 and size minus 1. For example, with 3
                    // weeks the right button does nothing on page 2 and the left button does
                    // nothing on page 0.
                    if (currentPage > 0) {
                        viewPager.setCurrentItem(currentPage - 1);
                    }
                    break;
                case R.id.bt_zhoubao_right:
                    if (weekItems != null && currentPage < weekItems.size() - 1) {
                        viewPager.setCurrentItem(currentPage + 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves (to HomeActivity first when opened from a notification), and the event still goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                smartFinish(fromNotification, this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position must be a valid index into weekItems, since get throws otherwise.
        String date = weekItems.get(position).getTimeIntervalStr();
        dateText.setText(date);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
