/*
 * Shows questions that match a typed keyword and pages through them with SwipeToLoadLayout's
 * pull-to-refresh and load-more gestures. Each gesture posts a runnable that receives this
 * activity, 200 ms later. A refresh goes through refreshResults, which always asks
 * searchQuestionForApp.do for page 1. A load-more goes through loadMoreResults, which sends the
 * current page field. Both requests send the keyword and PAGE_SIZE, and their callbacks are handed
 * this activity.
 */
package com.solranex.etrip.activity.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.QuestionListAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AnimationUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.QuestionItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionSearchActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Sent as pageSize by both the refresh and the load-more request.
     */
    public static final int PAGE_SIZE = 10;

    private EditText keywordEdit;
    private TextView searchButton;
    SwipeToLoadLayout refreshLayout;
    RecyclerView recyclerView;
    QuestionListAdapter adapter;
    TextView coverView;

    /**
     * The adapter is built over this list in initData, and loadMoreResults reads it to decide
     * whether a next page is worth requesting.
     */
    List<QuestionItem> questions = new ArrayList<>();
    /**
     * Set to 1 in initData, and loadMoreResults sends it unchanged as the page parameter.
     */
    int page;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_question_search);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        // The activity is both gesture listener, so pulling down calls onRefresh and pulling up
        // calls onLoadMore.
        refreshLayout.setOnRefreshListener(QuestionSearchActivity.this);
        refreshLayout.setOnLoadMoreListener(QuestionSearchActivity.this);
        keywordEdit = (EditText) findViewById(R.id.key_et);
        searchButton = (TextView) findViewById(R.id.search_tv);
        coverView = (TextView) findViewById(R.id.tv_cover);
    }

    @Override
    protected void initData() {
        page = 1;
        adapter = new QuestionListAdapter(this, questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Gives the list its layout animation, built by AnimationUtils with argument 0.
        recyclerView.setLayoutAnimation(AnimationUtils.layoutAnimation(0));
    }

    @Override
    protected void initClick() {
        // The search button and the keyboard's editor action each get a listener object that
        // receives this activity.
        searchButton.setOnClickListener(new QuestionSearchClickListener(this));
        keywordEdit.setOnEditorActionListener(new QuestionSearchEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Posting on the layout with a 200 ms delay runs the runnable on the UI thread after the
        // gesture's own handling.
        refreshLayout.postDelayed(new QuestionSearchLoadMoreRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new QuestionSearchRefreshRunnable(this), 200);
    }

    final void loadMoreResults() {// 加载更多结果
        // Only a completely empty keyword is rejected; a keyword of spaces is sent as typed. Each
        // early exit calls setLoadingMore(false) on the layout before returning.
        if (keywordEdit.getText().toString().equals("")) {
            ToastUtil.showShort(this, "请输入查询关键字");
            refreshLayout.setLoadingMore(false);
        } else if (!NetworkUtil.isNetworkAvailable(QuestionSearchActivity.this)) {
            ToastUtils.showMessage(QuestionSearchActivity.this, getString(R.string.common_no_network));
            refreshLayout.setLoadingMore(false);
        } else if (questions.isEmpty()) {
            // With no results yet there is nothing to page on, so the load-more spinner is stopped
            // and no request is sent.
            refreshLayout.setLoadingMore(false);
        } else {
            RequestParams requestParams = new RequestParams(this);
            requestParams.putInt("page", page);
            requestParams.putInt("pageSize", PAGE_SIZE);
            requestParams.putString("keyword", keywordEdit.getText().toString());
            // The tag is the activity, so OkHttpUtils calls that cancel by this tag can find the
            // request.
            OkHttpUtils.post().tag(QuestionSearchActivity.this).params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "searchQuestionForApp.do").build()
                    .execute(new QuestionSearchLoadMoreCallback(this));
        }
    }

	/**
	 * Called on pull-to-refresh, with the same empty-keyword and network checks as
	 * loadMoreResults, but it stops the refresh spinner instead of the load-more one.
	 */
	final void refreshResults() {
		if (keywordEdit.getText().toString().equals("")) {
			ToastUtil.showShort(this, "请输入查询关键字");
			refreshLayout.setRefreshing(false);
		} else if (!NetworkUtil.isNetworkAvailable(QuestionSearchActivity.this)) {
			ToastUtils.showMessage(QuestionSearchActivity.this, getString(R.string.common_no_network));
			refreshLayout.setRefreshing(false);
		} else {

			// Any exception from showing the loading indicator is swallowed, so the search is
			// still sent.
			try {
				ToastUtils.showLoading(QuestionSearchActivity.this, true);
			} catch (Exception e) {
			}

			RequestParams requestParams = new RequestParams(this);
			requestParams.putInt("page", 1);
			requestParams.putInt("pageSize", PAGE_SIZE);
			requestParams.putString("keyword", keywordEdit.getText().toString());
			// Unlike the load-more request, this one carries no tag.
			OkHttpUtils.post().params(requestParams.getParams()).url(BaseURL.BASE_URL + "searchQuestionForApp.do").build()
					.execute(new QuestionSearchRefreshCallback(this));

		}
	}

}
