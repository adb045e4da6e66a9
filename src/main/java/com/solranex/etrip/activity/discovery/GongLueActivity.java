/*
 * Shows a pull-to-refresh list of community articles of type 2 with load-more paging. initData
 * binds an empty list to the adapter, sets currentPage to 1 and posts RefreshRunnable. A pull to
 * refresh and a load-more gesture each post their own runnable 200 ms later. fetchArticles always
 * requests page 1 and hands the response to GongLueLoadCallback. fetchNextPage requests
 * currentPage + 1 and hands the response to ArticleListCallback. While the activity lives it is
 * registered on the default EventBus, and DiscoverEventBusVo events update the collected flag of
 * one listed article.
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
import com.solranex.etrip.adapter.CommunityArticleAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommunityArticleItem;
import com.solranex.etrip.vo.DiscoverEventBusVo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class GongLueActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    CommunityArticleAdapter articleAdapter;
    /**
     * Given to the adapter in initData; fetchNextPage and the event handler both read it.
     */
    ArrayList<CommunityArticleItem> articles;
    private TextView loadMoreView;
    private LinearLayout emptyView;
    /**
     * Set to 1 in initData and never advanced in this class; fetchNextPage asks for one page past
     * it, so while it stays 1 the request is for page 2.
     */
    int currentPage;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_gong_lue);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.gonglue_title);

        // Registered here and unregistered in onDestroy, so events reach onEventAsync only between
        // those two points.
        EventBus.getDefault().register(this);

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadMoreView = (TextView) findViewById(R.id.tv_jiazai);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);
    }

    @Override
    protected void initData() {
        articles = new ArrayList<>();
        articleAdapter = new CommunityArticleAdapter(this, articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(articleAdapter);
        currentPage = 1;
        // The first load goes through the same refresh path as a pull gesture.
        startRefresh();
    }

    @Override
    protected void initClick() {
        loadMoreView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jiazai:
                // The load view on the empty screen starts a full reload of page 1, not the next
                // page.
                startRefresh();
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

    final void fetchArticles(){
        //如果未联网
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            // With no network the empty view is shown and the refresh spinner stopped, since no
            // callback will arrive to stop it.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
            return;
        }
        emptyView.setVisibility(View.GONE);

        RequestParams params = new RequestParams(this);
        params.putInt("articleType", 2);
        // Always page 1 of 10 items, whatever currentPage holds.
        params.putInt("page", 1);
        params.putInt("pageSize", 10);
        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "getCommunityArticleForApp.do").build()
                .execute(new GongLueLoadCallback(this));
    }

    //获取下一页内容
    final void fetchNextPage(){
        //如果未联网
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            refreshLayout.setLoadingMore(false);
            return;
        }

        //如果已经没有数据，那么也停止上拉刷新
        if(articles.isEmpty()){
            refreshLayout.setLoadingMore(false);
            return;
        }
        RequestParams params = new RequestParams(this);
        params.putInt("articleType", 2);
        params.putInt("page", currentPage + 1);
        params.putInt("pageSize", 10);
        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "getCommunityArticleForApp.do").build()
                .execute(new ArticleListCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventAsync(DiscoverEventBusVo discoverEventBusVo) {
        int postion=discoverEventBusVo.getPostion();
        boolean collect=discoverEventBusVo.isCollect();
        // The event's position indexes articles directly; the article codes must match, so an
        // event for another article at that index changes nothing.
        if(discoverEventBusVo.getArticleCode().equals(articles.get(postion).getArticleCode())){
            articles.get(postion).setCurrentUserCollected(collect);
            articleAdapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void onRefresh() {
        // The load is posted 200 ms later instead of running inline; onLoadMore() uses the same delay.
        refreshLayout.postDelayed(new LoadDataRunnable(this), 200);
    }

    @Override
    public void onLoadMore() {

        refreshLayout.postDelayed(new LoadMoreRunnable(this), 200);
    }

    private void startRefresh(){
        // Posted on the layout's message queue rather than run directly inside initData.
        refreshLayout.post(new RefreshRunnable(this));
    }
}
