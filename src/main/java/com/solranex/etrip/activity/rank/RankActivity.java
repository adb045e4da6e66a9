/*
 * Shows a ranking screen whose list lives in a RankListFragment placed into R.id.fl_content. The
 * activity itself owns only the toolbar and a header with a date range and an average value. The
 * launching Intent's type decides the title: type 1 takes carTypeCode and carType from the extras,
 * while any other type uses a fixed string resource and leaves carTypeCode null. initView reads
 * carType, so setContent has to run before it. showAvgData reveals the header and fills it from a
 * RankAvgVO.
 */
package com.solranex.etrip.activity.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.fragment.RankListFragment;
import com.solranex.etrip.vo.RankAvgVO;

public class RankActivity extends BaseActivity {

    private LinearLayout timeLayout;
    private TextView timeText;
    private TextView titleText;
    private TextView speedText;

    private int type;
    private String carTypeCode;
    private String carType;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_rank);
        Intent intent = getIntent();
        // A missing "type" extra defaults to 1, the per-car-type branch.
        type = intent.getIntExtra("type", 1);
        if (type != 1) {
            carType = getString(R.string.rank_special_speed);
        } else {
            carTypeCode = intent.getStringExtra("carTypeCode");
            carType = intent.getStringExtra("carType");
        }
    }

    @Override
    protected void initView() {
        // Assigns the inherited toolbar field; the empty title leaves tv_title as the only visible
        // title text.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = ((TextView) findViewById(R.id.tv_title));
        title.setText(carType);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FinishRankActivityListener(this));
        }
        timeLayout = (LinearLayout) findViewById(R.id.ll_rankactivity_time);
        timeText = (TextView) findViewById(R.id.tv_rankactivity_time);
        titleText = (TextView) findViewById(R.id.tv_rankactivity_title);
        speedText = (TextView) findViewById(R.id.tv_rankactivity_speed);
    }

    @Override
    protected void initData() {
        //初始化列表数据
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the same type and carTypeCode, plus isFrom set to 1.
        bundle.putInt("type", type);
        bundle.putString("carTypeCode", carTypeCode);
        bundle.putInt("isFrom", 1);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fl_content, fragment, null);
        fragmentTransaction.commit();
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {

    }


    public void showAvgData(RankAvgVO data) {
        // The header is made visible here, once average data has arrived.
        timeLayout.setVisibility(View.VISIBLE);
        timeText.setText(getString(R.string.activity_rank_time, data.getsDate(), data.geteDate()));
        titleText.setText(getString(R.string.activity_rank_title, carType));
        speedText.setText(data.getEclctricityAvg());
    }
}
