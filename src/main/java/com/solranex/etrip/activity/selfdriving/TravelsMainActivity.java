/*
 * Lists travel notes for a start point and a destination in pages of ten, with pull-to-refresh and
 * load-more. initData reads the destination code from the intent and the start point from
 * AppPreferences, attaches an adapter over notes, then calls loadData. Refresh, load-more and the
 * retry label post runnables on the refresh layout. loadFirstPage and loadNextPage POST to
 * getTravelNotes.do. Replies go to TravelsMainNotesLoadCallback and TravelNotesCallback, and the
 * latter appends notes and advances page.
 */
package com.solranex.etrip.activity.selfdriving;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.TravelNotesAdapter3;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.TravelNotesItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class TravelsMainActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Package-private, like page, adapter and notes, because TravelNotesCallback updates them
     * directly.
     */
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView loadingText;
    private String spCode;
    private String dtCode;

    /**
     * Last page loaded. TravelNotesCallback increments it after a non-empty next page.
     */
    int page;
    TravelNotesAdapter3 adapter;
    /**
     * The list handed to the adapter. TravelNotesCallback appends to it and then notifies the
     * adapter.
     */
    ArrayList<TravelNotesItem> notes = new ArrayList<>();
    private LinearLayout emptyLayout;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travels_main);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.travels_main_title);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadingText = (TextView)findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_empty);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData() {
        // No default is applied, so a missing extra leaves dtCode null when the request is built.
        dtCode = this.getIntent().getStringExtra("destination_code");
        // The start point comes from saved preferences, not from the intent, and is read once per
        // creation of the screen.
        spCode = AppPreferences.getCurrentStartPoint(TravelsMainActivity.this).getSpCode();
        page = 1;
        adapter = new TravelNotesAdapter3(this, notes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts loading once the adapter is attached.
        loadData();
    }

    @Override
    protected void initClick() {
        // Tapping the loading label retries through loadData.
        loadingText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jiazai:
                loadData();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
            break;
        }
        // The home item finishes the activity and still passes the item to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The work is deferred by 200 ms on the layout's queue instead of being run inside the
        // listener call.
        refreshLayout.postDelayed(new TravelsMainReloadRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        // Refresh is deferred the same way, through its own runnable.
        refreshLayout.postDelayed(new TravelsMainUpdateRunnable(this), 200);
    }

    private void loadData() {
         // post queues the runnable on the layout rather than loading inline from initData.
         refreshLayout.post(new TravelsMainLoadingRunnable(this));
    }


    final void loadFirstPage() {
        // Offline: stop the refresh spinner, show a toast, and swap the list for the empty layout.
        // No request is sent.
        if (!NetworkUtil.isNetworkAvailable(TravelsMainActivity.this)) {
            refreshLayout.setRefreshing(false);
            ToastUtils.show(this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams(TravelsMainActivity.this);
            params.putString("spCode", spCode);
            params.putString("dtCode", dtCode);
            // Page 1 is requested whatever the current value of page.
            params.putInt("page", 1);
            params.putInt("pageSize", 10);
            // The activity is the request tag, so OkHttpUtils can cancel it by tag. The reply goes
            // to TravelsMainNotesLoadCallback.
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTravelNotes.do")
                    .tag(TravelsMainActivity.this).build()
                    .execute(new TravelsMainNotesLoadCallback(this));
        }
    }

    final void loadNextPage() {
        if (!NetworkUtil.isNetworkAvailable(TravelsMainActivity.this)) {
            refreshLayout.setLoadingMore(false);
            ToastUtils.show(this, getString(R.string.common_no_network));
        } else {
            // With no notes loaded there is no next page to request, so only the spinner is
            // stopped.
            if (notes.isEmpty()) {
                refreshLayout.setLoadingMore(false);
            } else {
                RequestParams params = new RequestParams(TravelsMainActivity.this);
                params.putString("spCode", spCode);
                params.putString("dtCode", dtCode);
                // With page at 2 this asks for 3. TravelNotesCallback advances page only when
                // notes arrive, so an empty reply makes the next attempt ask for the same page.
                params.putInt("page", page + 1);
                params.putInt("pageSize", 10);
                // TravelNotesCallback stops the load-more spinner in onAfter.
                OkHttpUtils.post()
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL + "getTravelNotes.do")
                        .tag(TravelsMainActivity.this).build()
                        .execute(new TravelNotesCallback(this));
            }
        }
    }
}
