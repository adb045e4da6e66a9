/*
 * Base for paged RecyclerView lists, holding the list, adapter, page counter, loading flag and
 * start-point code that subclasses and their callbacks share. Loading starts only after both the
 * first visible hint and view creation have happened, and whichever comes second triggers the
 * loading refresh. refresh resets to page 1 and calls loadHeader, then loadPage. Subclasses
 * implement loadPage, and their callbacks advance page and clear loading.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.custom.selfdrivingview.SelfRecyclerView;

import java.util.ArrayList;

/**
 * 分页加载列表
 */
public abstract class PagedListFragment<DATASTYLE, ADAPTER extends RecyclerView.Adapter> extends BaseFragment {

    /**
     * Shared with callbacks. After a page loads, its last entry is a marker item rather than data.
     */
    protected ArrayList<DATASTYLE> items;//子项列表

    protected SelfRecyclerView recyclerView;//列表视图

    protected ADAPTER adapter;//适配器

    protected TextView retryText;//重复加载按钮

    protected LinearLayout emptyView;//无数据

    protected LinearLayoutManager layoutManager;//布局管理器

    /**
     * Next page to request. refresh resets it to 1, and callbacks add 1 after a non-empty first
     * page and after every later page.
     */
    protected int page = 1;//分页加载的页数

    protected int pageSize = 10;//每页加载的数据数量

    /**
     * Set by loadPage before a request and cleared in the callback's onAfter, so only one page
     * request runs at a time.
     */
    protected boolean loading = false;//是否正在加载

    /**
     * Empty by default. Subclasses that filter by start point send nothing while it is empty.
     */
    protected String spCode = "";//起点编码

    /**
     * Cleared on the first visible hint. Until then, refresh only resets state.
     */
    protected boolean firstLoad = true;//第一次加载

    protected boolean viewCreated=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Example: a pager marks the page visible before its view exists, so this refresh only
            // clears state, and the refresh in the subclass's onCreateView then loads.
            if (firstLoad) {
                firstLoad = false;
                refresh();
            }
        } else {
            onFragmentHidden();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    //fragment不可见时
    protected void onFragmentHidden() {

    }

    //设置起点编码并刷新
    public void setSpCode(String spCode) {
        this.spCode = spCode;
        // items and adapter are null until initData runs, so a code set earlier is only stored.
        if (items != null && adapter != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Before the first load the code is only stored, and the first refresh will use it.
        if (!firstLoad && viewCreated) {
            refresh();
        }
    }

    //刷新列表
    public void refresh() {
        page = 1;
        if (items != null) {
            items.clear();
        }
        if (!firstLoad && viewCreated) {
            loadHeader();
            loadPage();
        }
    }

    protected void loadHeader(){

    }

    protected abstract void loadPage();

    public SelfRecyclerView getRecyclerView() {
        return recyclerView;
    }

    //显示重试按钮
    protected void showRetry(int retryId) {
        if (retryText != null) {
            retryText.setText(retryId);
            // The listener calls loadPage without resetting page, so a retry requests the page
            // that failed again.
            retryText.setOnClickListener(new RetryClickListener(this));
        }
    }
}
