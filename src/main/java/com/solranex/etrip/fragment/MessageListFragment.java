/*
 * Shows the notification list with pull-to-refresh and load-more, fetching PAGE_SIZE items per
 * request from getUserMessageListForApp.do with actionType 1. SwipeToLoadLayout gestures post
 * delayed tasks, and those tasks call loadFirstPage or loadNextPage. Replies go to
 * MessageFirstPageCallback or MessageNextPageCallback, which update messages, adapter, emptyView,
 * page and refreshLayout directly. page is always the next page to request. refreshLayout, set in
 * initView, must exist before initData posts the first load.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.NotificationAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.MessageVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class MessageListFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener{
    public static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    /**
     * Package-visible for the reply callbacks, which notify it after editing messages.
     */
    NotificationAdapter adapter;
    SwipeToLoadLayout refreshLayout;
    /**
     * Next page to ask for; reset to 1 on a first load and incremented only by non-empty replies,
     * so after page 1 arrives it is 2.
     */
    int page = 1;
    /**
     * The same list object is given to the adapter, so it is only ever changed in place.
     */
    ArrayList<MessageVO> messages;
    TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate into the inherited view field before super runs, so the base class sees the
        // layout.
        view = inflater.inflate(R.layout.fragment_mine_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        messages = new ArrayList<MessageVO>();

        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        //设置监听
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        //设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapter and fragment share messages; callbacks must call notifyDataSetChanged after
        // changing it.
        adapter = new NotificationAdapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        scheduleInitialLoad();
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 首次加载
     */
    final void loadFirstPage() {
        // Offline: switch the spinner off and toast only while attached, since getString fails on
        // a detached fragment.
        if(!NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            if (isAdded()) {
                ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            }
        }else{
            // Start over: page back to 1 and the list cleared before sending. The callback raises
            // page to 2 only if the reply is non-empty.
            page = 1;
            messages.clear();
            adapter.notifyDataSetChanged();
            RequestParams params = new RequestParams(getActivity());
            params.putInt("page", 1);
            params.putInt("pageSize", PAGE_SIZE);
            // actionType 1 distinguishes this request from MessageListAltFragment, which sends 4
            // to the same URL.
            params.putInt("actionType", 1);
            // The fragment is the request tag, so its calls can be cancelled by tag.
            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL+"getUserMessageListForApp.do")
                    .build()
                    .execute(new MessageFirstPageCallback(this));
        }

    }

    /**
     * 加载更多
     */
    final void loadNextPage() {
        // Offline: toast while attached and stop the load-more indicator.
        if(!NetworkUtil.isNetworkAvailable(getActivity())){
            if (isAdded()) {
                ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            }
            refreshLayout.setLoadingMore(false);
        }else {
            // Nothing loaded yet, so there is no page to continue; just stop the indicator.
            if(messages.isEmpty()) {
                refreshLayout.setLoadingMore(false);
            }else{
                RequestParams params = new RequestParams(getActivity());
                // Uses the page left by the last non-empty reply, e.g. 2 after the first page.
                params.putInt("page", page);
                params.putInt("pageSize", PAGE_SIZE);
                params.putInt("actionType", 1);
                OkHttpUtils.post()
                        .tag(this)
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL+"getUserMessageListForApp.do")
                        .build()
                        .execute(new MessageNextPageCallback(this));
            }
        }
    }

    @Override
    public void onRefresh() {
        // After 200 ms the posted task reloads from page one on the UI thread.
        refreshLayout.postDelayed(new RefreshMessagesTask(this), 200);
    }

    @Override
    public void onLoadMore() {
        // After 200 ms the posted task asks for the next page.
        refreshLayout.postDelayed(new LoadMoreMessagesTask(this), 200);
    }

    private void scheduleInitialLoad() {
        // Posting defers the first load until the layout's queue runs it, after setup has
        // returned.
        refreshLayout.post(new InitialLoadTask(this));
    }
}
