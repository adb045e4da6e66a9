/*
 * Lists the users invited with a given code, page by page, in a pull-to-refresh list. The code
 * arrives as the "inviteCode" extra. initView binds the list and gives the adapter the single
 * invitedList, and initData shows the refresh spinner and starts the first refresh. Refresh and
 * load-more each post a runnable with a 200 ms delay. loadRecords posts the code, page and page
 * size, and passes the response to InvitedRecordCallback with the load type.
 */
package com.solranex.etrip.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.InvitedAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InvitedVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 邀请记录
 *
 */
public class InvitedRecordActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    private String inviteCode;
    /**
     * 刷新 View
     */
    SwipeToLoadLayout refreshLayout;
    /**
     * 邀请用户个数
     */
    TextView inviteNoText;
    /**
     * 邀请用户信息 View
     */
    private RecyclerView recyclerView;
    InvitedAdapter adapter;
    /**
     * The adapter was given this same list instance, so entries changed in it are what the list
     * displays.
     */
    ArrayList<InvitedVO> invitedList;

    /**
     * 页码
     */
    int page = 1;
    /**
     * 页面大小，默认为10
     */
    private int pageSize = 10;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_invite_record);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.invited_title);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        inviteCode = getIntent().getStringExtra("inviteCode");
        invitedList = new ArrayList<>();
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_notification);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        inviteNoText = (TextView) findViewById(R.id.tv_invite_no);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitedAdapter(this, invitedList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The spinner is turned on by hand because onRefresh is called directly here rather than
        // through a pull gesture.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A loadType of 0 marks a fresh load and resets page to 1. Any other value reuses the current
     * page, so advancing the page is left to other code.
     */
    final void loadRecords(final int loadType) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Both indicators are stopped because the caller may have been either a refresh or a
            // load-more.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            ToastUtils.showToast(InvitedRecordActivity.this, getString(R.string.common_no_network));
        } else {
            if (loadType == 0) {
                page = 1;
            }
            // 请求参数
            RequestParams params = new RequestParams(this);
            params.putString("inventCode", inviteCode);
            params.putInt("page", page);
            // pageSize stays at 10, so with page 3 the server is asked for the third block of ten
            // records.
            params.putInt("pageSize", pageSize);
            // 请求地址
            OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "getMyInventsForApp.do").build().execute(new InvitedRecordCallback(this, loadType));
        }
    }

    @Override
    public void onRefresh() {
        // The load starts through a runnable posted 200 ms later, not within this call.
        refreshLayout.postDelayed(new InvitedRecordRefreshRunnable(this), 200);
    }

    @Override
    public void onLoadMore() {
        // Load-more uses the same 200 ms deferral with its own runnable.
        refreshLayout.postDelayed(new InvitedRecordLoadMoreRunnable(this), 200);
    }
}
