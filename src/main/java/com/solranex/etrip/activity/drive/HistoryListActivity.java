/*
 * Lists the user's travel records of one type, taken from the launching intent, in a RecyclerView
 * inside a swipe layout, ten per request. The refresh and load-more gestures post tasks with a 200
 * ms delay. loadFirstPage resets the page to 1 and sends the reply to HistoryRefreshCallback,
 * while loadNextPage asks for currentPage + 1 and sends the reply to HistoryLoadMoreCallback.
 * travelItems is the same list object the adapter shows. calculateDailyTotals writes each day's
 * sum of mileage or consumption into that day's records.
 */
package com.solranex.etrip.activity.drive;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.TravelAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AnimationUtils;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    private Toolbar toolbar;
    private TextView titleText;

    private TextView weeklyButton;

    RecyclerView recyclerView;
    TravelAdapter adapter;
    SwipeToLoadLayout refreshLayout;
    /**
     * The same list instance that initData hands to the adapter.
     */
    ArrayList<TravelItem> travelItems;
    /**
     * Record type from the intent; "1" picks one title, and the type also goes to the adapter and
     * to every list request.
     */
    String type;
    /**
     * Last page loaded: loadNextPage asks for the page after it, and loadFirstPage sets it back to
     * 1.
     */
    int currentPage = 1;

    public static final int PAGE_SIZE = 10;
    public static final String EXTRA_TYPE = "type";

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_history_list);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleText = (TextView) toolbar.findViewById(R.id.tv_title);
        titleText.setText(this.getResources().getString(R.string.history_list_title));
        weeklyButton = (TextView) findViewById(R.id.tv_list_zhoubao);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra(EXTRA_TYPE);
        // EXTRA_TYPE must be present, since equals is called on it.
        if (type.equals("1")) {
            titleText.setText(this.getResources().getString(R.string.history_e_title));
        } else {
            titleText.setText(this.getResources().getString(R.string.history_t_title));
        }
        currentPage = 1;
        travelItems = new ArrayList<>();
        adapter = new TravelAdapter(this, travelItems, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(AnimationUtils.layoutAnimation(0));
        // Posted to the swipe layout, so the first load starts after the current UI work.
        autoRefresh();
    }

    @Override
    protected void initClick() {
        weeklyButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.tv_list_zhoubao:
                    startActivity(new Intent(HistoryListActivity.this, ZhouBaoActivity.class));
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    final void loadFirstPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
            // Stops the spinner so the layout doesn't stay in the refreshing state without a
            // request.
            this.refreshLayout.setRefreshing(false);
        } else {
            // Reset before the request, so a refresh always starts again at page 1.
            currentPage = 1;
            RequestParams requestParams = new RequestParams(this);
            requestParams.putInt("page", 1);
            requestParams.putString("type", type);
            requestParams.putInt("pageSize", PAGE_SIZE);
            OkHttpUtils.post().params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getUserTravelListForApp.do")
                    .build().execute(new HistoryRefreshCallback(this));
        }
    }

    final void loadNextPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
            this.refreshLayout.setLoadingMore(false);
        } else if (travelItems.isEmpty()) {
            this.refreshLayout.setLoadingMore(false);
        } else {
            RequestParams requestParams = new RequestParams(this);
            // Asks for the page after the last one loaded; with currentPage 2 this is page 3.
            requestParams.putInt("page", currentPage + 1);
            requestParams.putString("type", type);
            requestParams.putInt("pageSize", PAGE_SIZE);
            OkHttpUtils.post().params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getUserTravelListForApp.do")
                    .build().execute(new HistoryLoadMoreCallback(this));
        }
    }

    //按日累计里程或电耗，写入当日每条记录
    public void calculateDailyTotals(List<TravelItem> items, String typeStatic) {

        // Running sums for the current day: eAll for consumption, tAll for mileage.
        float eAll = 0;
        int tAll = 0;

        // lastCount is the index where the current day's run starts; countAll is how many items it
        // has so far.
        int lastCount = 0;
        int countAll = 0;
        for (int i = 0; i < items.size(); i++) {

            TravelItem item = items.get(i);

            // Mileage is cut to an int before summing (3.7 becomes 3); values that don't parse as
            // numbers throw NumberFormatException.
            int mileage = (int) Float.parseFloat(item.getMileage());
            float consume = Float.parseFloat(item.getCostElectricityNum());

            String date1 = DateUtil.formatDate(Long.parseLong(item.getUpdateTime()), "yyyy-MM-dd");
            // The first item is compared with its own date, so it always joins the first run.
            String date2 = (i - 1) < 0 ? DateUtil.formatDate(Long.parseLong(items.get(i).getUpdateTime()), "yyyy-MM-dd") :
                    DateUtil.formatDate(Long.parseLong(items.get(i - 1).getUpdateTime()), "yyyy-MM-dd");

            if (date1.equals(date2)) {
                countAll++;
                // An empty typeStatic sums mileage; any other value sums consumption.
                if (typeStatic.equals("")) {
                    tAll += mileage;
                } else {
                    eAll += consume;
                }
            } else {
                // The day changed, so the finished run's total goes into each of its items and a
                // new run starts with this item. Only neighbouring records are grouped: mileages
                // 3.7, 5 and 2 on days A, A, B give totals 8, 8 and 2.
                if (countAll > 0) {

                    for (int j = lastCount; j < lastCount + countAll; j++) {
                        if (typeStatic.equals("")) {
                            items.get(j).setAll(tAll);
                        } else {
                            items.get(j).setAllElect(eAll);
                        }
                    }
                }
                lastCount = lastCount + countAll;
                countAll = 1;
                if (typeStatic.equals("")) {
                    tAll = 0;
                    tAll += mileage;
                } else {
                    eAll = 0;
                    eAll += consume;
                }
            }
        }

        // The last run is never closed inside the loop, so it is written here; an empty list
        // leaves countAll at 0 and writes nothing.
        if (countAll > 0) {
            for (int j = lastCount; j < lastCount + countAll; j++) {
                if (typeStatic.equals("")) {
                    items.get(j).setAll(tAll);
                } else {
                    items.get(j).setAllElect(eAll);
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // Posted on the layout with a 200 ms delay, so the task runs later on the UI thread.
        refreshLayout.postDelayed(new LoadHistoryTask(this), 200);
    }

    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new RefreshHistoryTask(this), 200);
    }

    private void autoRefresh() {
        refreshLayout.post(new ReloadHistoryTask(this));
    }
}
