/*
 * Shows a paged, pull-to-refresh list of ranked cars, fetched from getTopAvgElectrictyForApp.do 10
 * rows at a time. loadFirstPage and loadNextPage send the requests, and FirstPageCallback and
 * LoadMoreCallback write the results back into the package-visible fields carList, page and
 * loading before notifying the adapter. The list's last item is a footer whose loading-more flag
 * tells loadNextPage whether another page exists. The listener classes in this package keep this
 * activity and call back into those two methods.
 */
package com.solranex.etrip.activity.rank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RankCarAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.RankCarVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RankCarAvgActivity extends BaseActivity {

    private RecyclerView recyclerView;
    LinearLayout noDataLayout;

    LinearLayoutManager layoutManager;
    RankCarAdapter adapter;
    /**
     * The adapter is given this same list, and the callbacks change it in place, so it must not be
     * reassigned after initData.
     */
    ArrayList<RankCarVO> carList;

    SwipeRefreshLayout refreshLayout;
    TextView refreshText;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    LinearLayout bottomLayout;
    TextView timeText;

    //分页逻辑
    int page = 1;
    /**
     * page is the next page to request: loadFirstPage resets it to 1 and the callbacks advance it
     * only when rows arrive. loading starts true, so scrolling cannot request a page before the
     * first response.
     */
    boolean loading = true;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_avgcar);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = ((TextView) findViewById(R.id.tv_title));
        title.setText(R.string.rank_special_car);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FinishCarAvgListener(this));
        }

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        refreshText.setText(R.string.common_loading);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_avgcaractivity_bot);
        timeText = (TextView) findViewById(R.id.tv_avgcaractivity_time);
    }

    @Override
    protected void initData() {
        carList = new ArrayList<>();
        adapter = new RankCarAdapter(this, carList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshListener = new CarAvgRefreshListener(this);
        // refreshListener is created here and registered in initClick, so initClick has to run
        // after initData.
        loadFirstPage();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new CarAvgScrollListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    final void loadFirstPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Stops any spinner a pull may have started and makes the refresh text a tap-to-retry
            // button.
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            refreshText.setText(R.string.common_reload);
            refreshText.setOnClickListener(new RetryLoadListener(this));
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            return;
        }
        refreshText.setText(R.string.common_loading);
        // Cancels requests tagged with this activity, such as a pending next page, so their rows
        // are not added to the reloaded list.
        OkHttpUtils.getInstance().cancelTag(this);
        loading = true;
        page = 1;
        RequestParams requestParams = new RequestParams(this);
        requestParams.putInt("page", page);
        // FirstPageCallback's check against 10 depends on this page size.
        requestParams.putString("pageSize", "10");

        OkHttpUtils.post().tag(this).params(requestParams.getParams()).url(BaseURL.BASE_URL + "getTopAvgElectrictyForApp.do").build().execute(new FirstPageCallback(this));
    }

    final void loadNextPage() {
        // There is no retry button on this path; the next scroll to the end tries again.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            return;
        }
        // Returns when a request is already pending, when there are no rows yet, or when the
        // footer says no further page exists.
        if (loading || carList.isEmpty() || (!carList.isEmpty() && !carList.get(carList.size() - 1).isLoadingMore())) {
            return;
        }
        // Set before sending, so scroll events are ignored until LoadMoreCallback.onAfter clears
        // it.
        loading = true;
        RequestParams requestParams = new RequestParams(this);
        // The previous success has already advanced page, for example to 2 after the first page
        // loads.
        requestParams.putInt("page", page);
        requestParams.putString("pageSize", "10");

        OkHttpUtils.post().tag(this).params(requestParams.getParams()).url(BaseURL.BASE_URL + "getTopAvgElectrictyForApp.do").build().execute(new LoadMoreCallback(this));
    }
}
