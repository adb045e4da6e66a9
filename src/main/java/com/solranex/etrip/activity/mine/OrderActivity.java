/*
 * Shows a paged list of travel orders with pull-to-refresh and load-more. initData posts an
 * initial loadOrders to the swipe layout. Pulling down or up waits 200 ms and then calls
 * loadOrders or loadMoreOrders, which check the network and post page and PAGE_SIZE to
 * queryActivityOrdersForApp.do. Replies go to OrderRefreshCallback or OrderLoadMoreCallback.
 * orderList is the list the adapter was built on, so it is the state shared between the requests
 * and the RecyclerView.
 */
package com.solranex.etrip.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.OrderListAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.OrderVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * @function：出行订单
 */

public class OrderActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener {

    private RecyclerView recyclerView;
    SwipeToLoadLayout swipeLayout;
    TextView tvNoData;

    /**
     * Sent as pageSize with every request, for the first page and for later ones.
     */
    public static final int PAGE_SIZE = 10;

    OrderListAdapter adapter;
    ArrayList<OrderVO> orderList;

    /**
     * Page number sent by loadMoreOrders; loadOrders resets it to 1, and nothing in this class
     * increases it.
     */
    int page=1;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_mine_commonlist);
    }

    @Override
    protected void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.mine_my_order);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        orderList = new ArrayList<OrderVO>();

        tvNoData= (TextView) findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);

        swipeLayout.setOnRefreshListener((OnRefreshListener) this);
        swipeLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new OrderListAdapter(this,orderList);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        // Needs initView to have run first, since the post goes through swipeLayout.
        startInitialRefresh();

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Waits 200 ms before asking for the next page; postDelayed runs the Runnable on the UI
        // thread.
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreOrders();
            }
        }, 200);
    }

    @Override
    public void onRefresh() {
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOrders();
            }
        }, 200);
    }

    /**
     * Reloads from the first page. Without a network it stops the refresh spinner and shows a
     * toast. Otherwise it sets page to 1 and posts page 1, tagged with this activity.
     */
    final void loadOrders() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            swipeLayout.setRefreshing(false);
            ToastUtils.showToast(this,getString(R.string.common_no_network));
        } else {
            page=1;
            RequestParams params = new RequestParams(this);
            params.putInt("page",1);
            params.putInt("pageSize",PAGE_SIZE);
            ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(params.getParams()).url(BaseURL.BASE_URL+"queryActivityOrdersForApp.do").build().execute(new OrderRefreshCallback(this));
        }

    }
    final  void loadMoreOrders(){

        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (swipeLayout.isLoadingMore()) {
                swipeLayout.setLoadingMore(false);
            }
            ToastUtils.showToast(this,getString(R.string.common_no_network));
        } else {
            // With no orders loaded yet there is nothing to continue, so the load-more spinner is
            // stopped and no request is sent.
            if(orderList.isEmpty()){
                swipeLayout.setLoadingMore(false);
            }else {
                RequestParams params = new RequestParams(this);
                // Unlike loadOrders, this sends the current page value rather than a fixed 1.
                params.putInt("page",page);
                params.putInt("pageSize",PAGE_SIZE);
                ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(params.getParams()).url(BaseURL.BASE_URL+"queryActivityOrdersForApp.do").build().execute(new OrderLoadMoreCallback(this));
            }
            
        }

    }
    private void startInitialRefresh() {
        // post queues loadOrders on the UI thread instead of running it inside initData.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                loadOrders();
            }
        });
    }

}
