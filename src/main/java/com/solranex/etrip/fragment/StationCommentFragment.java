/*
 * Shows a charging station's comments in a pull-to-refresh, load-more list and lets a logged-in
 * user add one. Refresh and load-more are posted as Runnables on the SwipeToLoadLayout, which call
 * refreshComments or loadMoreComments. Those send paged POST requests whose callbacks fill the
 * comments list the adapter also holds, redraw it and update page. An OK result from
 * CommentActivity starts a fresh refresh.
 */
package com.solranex.etrip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.charge.CommentActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.CommentsAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电桩评论fragment
 */

public class StationCommentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Number of comments asked for in each request, for the first page and for later pages alike.
     */
    public static final int PAGE_SIZE = 10;

    private RecyclerView recyclerView;
    private TextView loadingText;
    private LinearLayout emptyLayout;
    /**
     * Package-private so the callback classes in this package can change visibility, spinner
     * state, list and adapter directly.
     */
    LinearLayout noContentLayout;
    SwipeToLoadLayout refreshLayout;
    CommentsAdapter adapter;

    /**
     * 评论充电桩
     */
    private Button commentButton;
    List<CommentsInfo> comments = new ArrayList<>();
    private String stationCode;
    /**
     * Number of the last page in the list: set to 1 in initData and by each refresh that gets a
     * response, and raised by one per non-empty load-more.
     */
    int page;
    /**
     * Filled and emptied by TagToggleListener as tag views are selected and cleared.
     */
    List<String> selectedTags = new ArrayList<>();
    public static final int REQUEST_CODE_COMMENT = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is assigned before super.onCreateView runs, so it is already set during that call.
        view = inflater.inflate(R.layout.station_pinglun_frgment, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        commentButton = (Button) view.findViewById(R.id.bt_station_comment);
        loadingText = (TextView) view.findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        noContentLayout = (LinearLayout) view.findViewById(R.id.ll_nocontent);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The station code comes from the "code" argument and is sent as chargingStationCode in
        // every request.
        stationCode = getArguments().getString("code");
        page = 1;
        adapter = new CommentsAdapter(getContext(), comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnImageClickListener(new TagToggleListener(this));
        startRefresh();
    }

    @Override
    protected void initClick() {
        loadingText.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    final void loadMoreComments(){
        // Offline, the spinner is stopped here because no callback will run; the toast needs
        // getString, so it is shown only while the fragment is attached.
        if(!NetworkUtil.isNetworkAvailable(getContext())){
            refreshLayout.setLoadingMore(false);
            if (isAdded()) {
                ToastUtils.showShort(getActivity(), getString(R.string.common_no_network));
            }
            return;
        }
        // With nothing loaded yet there is no page to follow, so loading stops without a request.
        if(comments.isEmpty()){
            refreshLayout.setLoadingMore(false);
            return;
        }

        RequestParams params = new RequestParams(getActivity());
        // Asks for the page after the last one loaded; page itself is only advanced by
        // CommentLoadCallback when rows come back.
        params.putInt("page", page + 1);
        params.putInt("pageSize", PAGE_SIZE);
        params.putString("chargingStationCode", stationCode);
        OkHttpUtils.post().params(params.getParams())
                .url(BaseURL.BASE_URL+"getChargingStationCommentListForApp.do")
                .build()
                .execute(new CommentLoadCallback(this));
    }

    final void refreshComments(){
        // Offline, the retry layout replaces the list, and the spinner is cleared here since no
        // callback will run.
        if(!NetworkUtil.isNetworkAvailable(getActivity())){
            refreshLayout.setRefreshing(false);
            if (isAdded()) {
                ToastUtils.showShort(getActivity(), getString(R.string.common_no_network));
            }
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams(getActivity());
        params.putInt("page", 1);
        params.putInt("pageSize", PAGE_SIZE);
        params.putString("chargingStationCode", stationCode);
        OkHttpUtils.post().params(params.getParams())
                .url(BaseURL.BASE_URL+"getChargingStationCommentListForApp.do")
                .build()
                .execute(new CommentRefreshCallback(this));
    }

    @Override
    public void onClick(View v) {
        if(v != null){
            switch (v.getId()){
                case R.id.tv_jiazai:
                    startRefresh();
                    break;
                case R.id.bt_station_comment:
                    // Without a login token the user is sent to LoginActivity instead of the
                    // comment screen.
                    if(AppPreferences.getLoginInfo(getActivity()).getToken().equals("")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        ToastUtil.showShort(getActivity(), "亲，请登录后再评论哦~");
                        break;
                    }
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("chargingStationCode", stationCode);
                    startActivityForResult(intent, REQUEST_CODE_COMMENT);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from CommentActivity reloads the list from page 1.
        if(requestCode == REQUEST_CODE_COMMENT && resultCode == Activity.RESULT_OK){
            startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The task runs on the UI thread after 200 ms; onLoadMore uses the same delay.
        refreshLayout.postDelayed(new RefreshTask(this), 200);
    }

    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new LoadMoreTask(this), 200);
    }

    private void startRefresh(){
        // post queues the work on the UI thread, so it runs after initData returns rather than
        // inside it.
        refreshLayout.post(new InitialRefreshTask(this));
    }

}
