/*
 * Shows a pull-to-refresh list of questions tied to the signed-in user. The list is titled as the
 * user's answers when the fragment is hosted by MyAnswerActivity and as the user's questions
 * otherwise. An empty login token counts as signed out: the list is hidden, the login prompt is
 * shown, and loading waits until a later onResume finds a token. Pages of PAGE_SIZE items are
 * posted to getRelateToMeForApp.do with the page number, page size and list type, and the replies
 * go to WithMeRefreshCallback or WithMeLoadMoreCallback. The initial load, refresh and load-more
 * are started by posting helper task objects to the swipe layout.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.mine.MyAnswerActivity;
import com.solranex.etrip.adapter.WithMeListAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.QuestionItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class WithMeFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {
        SwipeToLoadLayout swipeLayout;
        private LinearLayout contentLayout;
        private LinearLayout emptyLayout;
        private Toolbar toolbar;
        /**
         * Number of items requested for the first page and for each following page.
         */
        public static final int PAGE_SIZE = 10;
        WithMeListAdapter adapter;
        /**
         * Backing list handed to the adapter in initData; loadNextPage reads it to decide whether
         * paging is possible.
         */
        List<QuestionItem> questions = new ArrayList<>();
        private RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;
        /**
         * A value of 2 stops loadNextPage from sending further requests.
         */
        int loadState;
        boolean havingData;
        /**
         * Last page loaded; the next-page request asks for pageNumber + 1.
         */
        int pageNumber;
        private LinearLayout noLoginLayout;
        private Button loginButton;
        /**
         * Set when initData runs while signed out, so the first onResume that finds a token loads
         * the list once.
         */
        private boolean pendingReload = false;
        /**
         * Sent as the request's type: 2 under MyAnswerActivity, 1 otherwise.
         */
        int listType;
        private TextView titleText;
        private TextView loadingText;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                view = inflater.inflate(R.layout.fragment_with_me, container, false);
                super.onCreateView(inflater, container, savedInstanceState);
                return view;
        }

        @Override
        protected void initView() {
                toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                toolbar.setTitle("");
                setHasOptionsMenu(true);
                ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                titleText = (TextView) view.findViewById(R.id.tv_title);
                //fragment内容
                contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
                //正在加载
                loadingText = (TextView) view.findViewById(R.id.tv_jiazai);

                //空页面
                emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
                //未登录
                noLoginLayout = (LinearLayout) view.findViewById(R.id.ll_notification_nologin);
                //登录
                loginButton = (Button) view.findViewById(R.id.btn_notification_login);
                swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
                // Hidden here when signed out; onResume later switches it between INVISIBLE and
                // VISIBLE on each return.
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                        swipeLayout.setVisibility(View.GONE);
                } else {
                        swipeLayout.setVisibility(View.VISIBLE);
                }
                recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
                // This fragment implements both listener interfaces, so it is registered for
                // refresh and for load-more.
                swipeLayout.setOnRefreshListener(this);
                swipeLayout.setOnLoadMoreListener(this);
        }

        @Override
        protected void initData() {
                //未登录
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                        pendingReload = true;
                }
                adapter = new WithMeListAdapter(getActivity(), questions);
                // The host activity decides which list is shown, and the same value goes to the
                // adapter and into every request.
                if (getActivity() instanceof MyAnswerActivity) {
                        listType = 2;
                        titleText.setText("我的回答");
                } else {
                        listType = 1;
                        titleText.setText("我的提问");
                }
                adapter.setType(listType);
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(layoutManager);
                // Signed-out users get no request here; the load waits for onResume through
                // pendingReload.
                if (!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                        loadList();
                }
        }

        @Override
        protected void initClick() {
                loginButton.setOnClickListener(new WithMeLoginClickListener(this));
                // The loading text works as a retry button that onClick handles.
                loadingText.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.tv_jiazai:
                                loadList();
                                break;
                }
        }

        @Override
        public void onResume() {
                super.onResume();
                // Rechecks the token on every resume, so signing in on another screen shows the
                // list on return.
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                        noLoginLayout.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.INVISIBLE);
                } else {

                        noLoginLayout.setVisibility(View.INVISIBLE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        if (pendingReload) {
                                pendingReload = false;
                                loadList();
                        }
                }

        }


        final void loadNextPage(int listType) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        // With nothing loaded yet there is no page to follow, so the spinner is
                        // stopped without sending a request.
                        if (questions.isEmpty()) {
                                swipeLayout.setLoadingMore(false);
                                return;
                        }
                        if (loadState == 2) {  //加载过了所有数据
                                swipeLayout.setLoadingMore(false);
                                ToastUtil.showShort(getActivity(), R.string.common_have_not_more);
                                return;
                        }

                        RequestParams requestParams = new RequestParams(getActivity());

                        // Requests the page after the last one loaded, with the same size and list
                        // type as the first page.
                        requestParams.putInt("page", pageNumber + 1);
                        requestParams.putInt("pageSize", PAGE_SIZE);
                        requestParams.putInt("type", listType);
                        //网络请求
                        OkHttpUtils.post()
                                .params(requestParams.getParams())
                                .url(BaseURL.BASE_URL + "getRelateToMeForApp.do")
                                .build()
                                .execute(new WithMeLoadMoreCallback(this));
                } else {
                        // Without a network the load-more spinner is stopped. The toast is shown
                        // only while the fragment is attached, because getString needs an attached
                        // fragment.
                        swipeLayout.setLoadingMore(false);
                        if (isAdded()) {
                                ToastUtils.showShort(getActivity(), getString(R.string.common_no_network));
                        }
                }
        }

        final void loadFirstPage(int listType) {
                //已登录时
                if (!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                        if (NetworkUtil.isNetworkAvailable(getActivity())) {
                                // Content is shown before the reply arrives; with no network, the
                                // empty page replaces it instead.
                                emptyLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                                RequestParams requestParams = new RequestParams(getActivity());
                                // Always asks for page 1, so a refresh starts again from the top.
                                requestParams.putInt("page", 1);
                                requestParams.putInt("pageSize", PAGE_SIZE);
                                requestParams.putInt("type", listType);
                                OkHttpUtils.post()
                                        .params(requestParams.getParams())
                                        .url(BaseURL.BASE_URL + "getRelateToMeForApp.do")
                                        .build()
                                        .execute(new WithMeRefreshCallback(this));
                        } else {
                                swipeLayout.setRefreshing(false);
                                if (isAdded()) {
                                        ToastUtils.showShort(getActivity(), getString(R.string.common_no_network));
                                }
                                emptyLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                        }


                }
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                        // The Up arrow closes the host activity, and the item is still passed on
                        // to the superclass.
                        case android.R.id.home:
                                Log.e("srd", "onOptionsItemSelected: ");
                                ((android.support.v7.app.AppCompatActivity) getActivity()).finish();
                                break;
                }
                return super.onOptionsItemSelected(item);
        }

        @Override
        public void onLoadMore() {
                // Load-more posts a WithMeRefreshTask after a 200 ms delay.
                swipeLayout.postDelayed(new WithMeRefreshTask(this), 200);
        }

        @Override
        public void onRefresh() {
                // Refresh posts a WithMeLoadMoreTask after a 200 ms delay.
                swipeLayout.postDelayed(new WithMeLoadMoreTask(this), 200);
        }


        private void loadList() {
                // The task is posted instead of run at once, so it executes on the UI thread after
                // the layout's pending work.
                swipeLayout.post(new WithMeShowRefreshTask(this));
        }
}
