/*
 * Shows the mileage ranking page as one RecyclerView fed by three server requests: top three,
 * average and day ranking. Each reply fills its own list, and all of those lists are read by a
 * single RankAdapter2, so every callback refreshes the same adapter after refilling its list. Each
 * loader first checks the network. Offline, it stops the spinner, toasts and sets the reload text.
 * Online, it shows the loading text and posts a form request. The reload text also acts as a retry
 * button, but it fires only when it reads the reload string.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RankAdapter2;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.RankCarVO;
import com.solranex.etrip.vo.RankHotCarVO;
import com.solranex.etrip.vo.RankItemVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

public class RankListFragment2 extends BaseFragment {

    SwipeRefreshLayout refreshLayout;
    /**
     * Its text is both a status and a retry switch: loading while requests run, reload after a
     * failure or when offline.
     */
    TextView reloadText;
    /**
     * Package-visible so the three callbacks can clear and refill these lists. The adapter was
     * built with these objects, and the shown code never reassigns them after initView.
     */
    ArrayList<RankHotCarVO> hotCarList;
    ArrayList<RankCarVO> carList;
    ArrayList<RankItemVO> itemList;

    private RecyclerView recyclerView;

    RankAdapter2 adapter;

    LinearLayout emptyLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        // The lists are created before the adapter, so it is built over empty lists rather than
        // null ones.
        hotCarList = new ArrayList<RankHotCarVO>();
        carList = new ArrayList<RankCarVO>();
        itemList = new ArrayList<RankItemVO>();

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RankAdapter2(getActivity(),hotCarList,carList,itemList);
        recyclerView.setAdapter(adapter);

        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nodata);

        reloadText = (TextView) view.findViewById(R.id.tv_refresh);

        reloadText.setText(R.string.common_loading);

        // A swipe reloads all three lists through RefreshListener3.
        refreshLayout.setOnRefreshListener(new RefreshListener3(RankListFragment2.this));
    }

    @Override
    protected void initData() {
        // The three requests run side by side and can finish in any order. Each loader sets the
        // text to loading, and only a failure sets it back to reload, so one failure among the
        // three is enough to turn on the retry.
        loadTopThree();
        loadTopAverage();
        loadDayRanking();
    }

    @Override
    protected void onRefresh() {
        // This override reloads only the day ranking, whereas RefreshListener3 on refreshLayout
        // reloads all three lists.
        loadDayRanking();
    }

    @Override
    protected void initClick() {
        reloadText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // Taps while the text reads loading are ignored, so repeated taps do not stack
                // extra requests during a load.
                if(reloadText.getText().toString().equals(getString(R.string.common_reload))) {
                    loadTopThree();
                    loadTopAverage();
                    loadDayRanking();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until initView has run. RankFragment's listeners test for that before wiring.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // 加载奖牌榜
    final void loadTopThree() {
        // Offline, no request is sent and so no callback will run. The spinner is stopped here,
        // and the reload text is set instead.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            reloadText.setText(R.string.common_reload);
            ToastUtils.showToast(getContext(), getString(R.string.common_no_network));
        } else {
            reloadText.setText(R.string.common_loading);
            RequestParams requestParams = new RequestParams(getContext());
            PostFormBuilder postFormBuilder = OkHttpUtils.post(); // 创建一个form表单
            postFormBuilder.params(requestParams.getParams()).tag(this)
                    .url(BaseURL.BASE_URL + "getTopThreeElectrictyForApp.do")
                    .build()
                    .execute(new HotCarCallback(RankListFragment2.this));
        }

    }

    // 加载平均值榜
    final void loadTopAverage() {


        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            reloadText.setText(R.string.common_reload);
            ToastUtils.showToast(getContext(), getString(R.string.common_no_network));
        } else {
            reloadText.setText(R.string.common_loading);
            RequestParams requestParams = new RequestParams(getContext());
            // Requests only the first page with three entries.
            requestParams.putString("page", "1");
            requestParams.putString("pageSize","3");
            PostFormBuilder postFormBuilder = OkHttpUtils.post(); // 创建一个form表单
            postFormBuilder.params(requestParams.getParams()).tag(this)
                    .url(BaseURL.BASE_URL + "getTopAvgElectrictyForApp.do")
                    .build()
                    .execute(new AvgCarCallback(RankListFragment2.this));
        }

    }

    // 加载车辆排名
    final void loadDayRanking() {


        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            reloadText.setText(R.string.common_reload);
            ToastUtils.showToast(getContext(), getString(R.string.common_no_network));
        } else {
            reloadText.setText(R.string.common_loading);
            RequestParams requestParams = new RequestParams(getContext());
            // Always page 1 with rankType "2" and an empty carTypeCode, so a refresh reloads from
            // the start and no paging state is kept.
            requestParams.putString("rankType", "2");
            requestParams.putString("carTypeCode", "");
            requestParams.putString("page", "1");
            PostFormBuilder postFormBuilder = OkHttpUtils.post(); // 创建一个form表单
            postFormBuilder.params(requestParams.getParams()).tag(this)
                    .url(BaseURL.BASE_URL + "getDayRankingListForApp.do")
                    .build()
                    .execute(new DayRankCallback(RankListFragment2.this));
        }

    }

}
