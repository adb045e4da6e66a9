/*
 * Shows a paged list of trips toward a destination taken from the intent, with pull-to-refresh and
 * load-more gestures. initData attaches an adapter over trips and calls loadData. Refresh,
 * load-more and the retry label post runnables on the refresh layout. loadFirstPage and
 * loadNextPage are package-private, so those helper classes can reach them. Both POST to
 * getTripsListForApp.do with ten items per page, and their replies go to separate callbacks.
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
import com.solranex.etrip.adapter.TripsListAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TripsListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RouteMainActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Package-private, like page, adapter and trips, so helper classes in this package can reach
     * them.
     */
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView loadingText;
    private String startCode;
    private String destinationCode;

    /**
     * Last page loaded. initData sets it to 1, and loadNextPage requests page + 1 without changing
     * it.
     */
    int page;
    TripsListAdapter adapter;
    /**
     * The list handed to the adapter. loadNextPage reads it to decide whether a further page can
     * be requested.
     */
    ArrayList<TripsListItem> trips = new ArrayList<>();
    private LinearLayout emptyLayout;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_route_main);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.route_main_title);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadingText = (TextView)findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_empty);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData() {
        // A missing extra becomes an empty code, so the request sends an empty destination instead
        // of null.
        destinationCode = this.getIntent().getStringExtra("destination_code");
        if (destinationCode == null) {
            destinationCode = "";
        }

        // The start point is always sent empty from this screen.
        startCode = "";
        page = 1;
        adapter = new TripsListAdapter(this, trips);
        adapter.setShowFooter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts loading as soon as the adapter is attached.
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
        // The home item finishes the activity and still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The work is deferred by 200 ms on the layout's message queue rather than run inside the
        // listener call.
        refreshLayout.postDelayed(new RouteMainReloadRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new RouteMainUpdateRunnable(this), 200);
    }

    private void loadData() {
        // post queues the runnable on the layout instead of loading inline from initData.
        refreshLayout.post(new RouteMainLoadingRunnable(this));
    }

    final void loadFirstPage() {
        // Offline: stop the refresh spinner, show a toast, and replace the list with the empty
        // layout. No request is sent.
        if (!NetworkUtil.isNetworkAvailable(RouteMainActivity.this)) {
            refreshLayout.setRefreshing(false);
            ToastUtils.show(this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams(RouteMainActivity.this);
            params.putString("startPointCode", startCode);
            params.putString("destinationCode", destinationCode);
            // Page 1 is requested regardless of the current value of page.
            params.putInt("page", 1);
            params.putInt("pageSize", 10);
            // Tagging the request with the activity lets OkHttpUtils cancel it by tag. The reply
            // goes to RouteMainTripsLoadCallback.
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTripsListForApp.do")
                    .tag(RouteMainActivity.this).build()
                    .execute(new RouteMainTripsLoadCallback(this));
        }
    }

    final void loadNextPage() {
        if (!NetworkUtil.isNetworkAvailable(RouteMainActivity.this)) {
            refreshLayout.setLoadingMore(false);
            ToastUtils.show(this, getString(R.string.common_no_network));
        } else {
            // With no trips loaded there is no next page to ask for, so the spinner just stops.
            if (trips.isEmpty()) {
                refreshLayout.setLoadingMore(false);
            } else {
                RequestParams params = new RequestParams(RouteMainActivity.this);
                params.putString("startPointCode", startCode);
                params.putString("destinationCode", destinationCode);
                // With page 3 this asks for page 4. The field page itself is not advanced here.
                params.putInt("page", page + 1);
                params.putInt("pageSize", 10);
                OkHttpUtils.post()
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL + "getTripsListForApp.do")
                        .tag(RouteMainActivity.this).build()
                        .execute(new RouteMainTripsMoreCallback(this));
            }
        }
    }
}
