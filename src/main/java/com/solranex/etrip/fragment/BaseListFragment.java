/*
 * Base for keyword-driven paged lists: subclasses fill the view fields and dataList, implement
 * loadData, and set viewCreated once their view exists. The first time the fragment becomes
 * visible it calls refresh, and a changed keyword calls it again. refresh resets to page 1 and
 * calls loadData only after that first visibility step has passed and the view exists. The result
 * callbacks in this package read and advance page, pageSize and loading.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.base.BaseFragment;

import java.util.ArrayList;

public abstract class BaseListFragment<DATASTYLE, ADAPTER extends RecyclerView.Adapter> extends BaseFragment {

    protected SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;
    protected LinearLayout noDataLayout;
    protected TextView refreshText;

    protected ADAPTER adapter;
    protected ArrayList<DATASTYLE> dataList;
    protected LinearLayoutManager layoutManager;
    /**
     * Next page to request; starts at 1 and is advanced by the result callback after each
     * non-empty successful response.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Set while a request is in flight so repeated scroll events don't send duplicate requests.
     */
    protected boolean loading = false;

    protected String keyWord = "";
    protected boolean firstLoadPending = true;//初始时等待加载
    protected boolean viewCreated = false;//视图是否已创建


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {//用户可见
            if (firstLoadPending) {
                firstLoadPending = false;
                refresh();
            }
        } else {//用户不可见
            onInvisible();
        }
    }

    protected void onInvisible() {
        //do nothing
    }

    public void setKeyWord(String keyWord) {
        if (!this.keyWord.equals(keyWord)) {
            this.keyWord = keyWord;
            // Before the first visible load, or before the view exists, only the keyword is
            // stored; the first refresh picks it up.
            if (!firstLoadPending && viewCreated) {
                refresh();
            }
        }
    }

    public void refresh() {
        // dataList stays null until the subclass's initData runs.
        if (dataList != null) {
            dataList.clear();
        }
        page = 1;
        if (!firstLoadPending && viewCreated) {
            onReset();
            loadData();
        }
    }

    protected void onReset() {
        //do nothing
    }

    protected abstract void loadData();


    protected void showRetry(int textId) {
        if (refreshText != null) {
            refreshText.setText(textId);
            refreshText.setOnClickListener(new RetryClickListener2(this));
        }
    }

}
