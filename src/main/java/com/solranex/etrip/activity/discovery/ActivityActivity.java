/*
 * Shows a paged list of activities in a RecyclerView inside a swipe-to-load layout. loadFirstPage
 * posts page 1 and loadNextPage posts the page after currentPage, both with a page size of 10 to
 * the same endpoint; their replies go to separate callback objects that receive this activity.
 * Pull-to-refresh and load-more post helper runnables after 200 ms, and the initial load and the
 * retry text post one at once. From initData until onDestroy, a Timer runs ActivityCountdownTask
 * every 6000 ms. activityItems is the list the adapter displays, so it is shared by every part
 * that fills it.
 */
package com.solranex.etrip.activity.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.ActivityAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ActiveItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p/>
 * 发现->活动中心Activity
 */
public class ActivityActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * The same list object is passed to the adapter in initData, so whatever is added here appears
     * after the adapter is notified.
     */
    ArrayList<ActiveItem> activityItems = new ArrayList<ActiveItem>();
    SwipeToLoadLayout refreshLayout;
    /**
     * Starts at 1 in initData; loadNextPage requests the page after it, so a value of 3 asks for
     * page 4.
     */
    int currentPage;
    private Timer refreshTimer;
    /**
     * Created once per activity; a TimerTask can be scheduled only once, so initData must not
     * schedule it again.
     */
    TimerTask refreshTask = new ActivityCountdownTask(this);
    ActivityAdapter activityAdapter;
    private TextView loadingText;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_activity);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.activity_title);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadingText = (TextView) findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        currentPage = 1;
        activityAdapter = new ActivityAdapter(this, activityItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(activityAdapter);
        // Posted through the refresh layout, so the load runs on a later pass of the main thread
        // after initialization returns.
        refreshList();
        refreshTimer = new Timer();
        // The first run has no delay, and later runs come every 6000 ms on the Timer's own
        // background thread, not the UI thread.
        refreshTimer.schedule(refreshTask, 0, 6000);
    }

    @Override
    protected void initClick() {
        // Only the loading text is clickable here; tapping it retries the first-page load.
        loadingText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jiazai:
                refreshList();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread so the task no longer runs once the activity is gone;
        // the null check covers a destroy before initData ran.
        if (refreshTimer != null)
            refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The 200 ms delay lets the load-more animation start before the work runs.
        refreshLayout.postDelayed(new ActivityRefreshTask(this),200);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new ActivityRefreshRunnable2(this),200);
    }

    private void refreshList() {
        refreshLayout.post(new ActivityRefreshRunnable(this));
    }


    final void loadFirstPage() {
        // Without a network the list is hidden, the empty layout is shown and the refresh spinner
        // is stopped, so no request is sent.
        if (!NetworkUtil.isNetworkAvailable(ActivityActivity.this)) {
            refreshLayout.setRefreshing(false);
            ToastUtils.showToast(ActivityActivity.this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            RequestParams requestParams = new RequestParams(ActivityActivity.this);
            // A refresh always restarts at page 1 with 10 items.
            requestParams.putInt("page", 1);
            requestParams.putInt("pageSize", 10);
            OkHttpUtils.post().params(requestParams.getParams()).url(BaseURL.BASE_URL + "getAllActivityListForApp.do").tag(ActivityActivity.this).build()
                    .execute(new ActivityRefreshCallback(ActivityActivity.this));
        }
    }

    final void loadNextPage() {
        if (!NetworkUtil.isNetworkAvailable(ActivityActivity.this)) {
            refreshLayout.setLoadingMore(false);
            ToastUtils.showToast(ActivityActivity.this, getString(R.string.common_no_network));
        } else if (activityItems.isEmpty()) {
            refreshLayout.setLoadingMore(false);
        } else {
            RequestParams requestParams = new RequestParams(ActivityActivity.this);
            requestParams.putInt("page", currentPage + 1);
            requestParams.putInt("pageSize", 10);
            OkHttpUtils.post().params(requestParams.getParams()).url(BaseURL.BASE_URL + "getAllActivityListForApp.do").tag(ActivityActivity.this).build()
                    .execute(new ActivityLoadMoreCallback(ActivityActivity.this));
        }
    }

}
