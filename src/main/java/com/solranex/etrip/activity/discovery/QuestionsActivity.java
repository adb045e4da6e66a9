/*
 * Lists every question, ten per page, and refreshes automatically when the screen opens.
 * SwipeToLoadLayout gestures post runnables that receive this activity. loadQuestions fetches page
 * 1 from getQuestionsForApp.do. When there is no network it swaps the list for an empty view.
 * loadMoreQuestions asks for page + 1 only when the list already has items. The search icon opens
 * QuestionSearchActivity. The ask icon opens TiWenActivity for a logged-in user or LoginActivity
 * otherwise, and a successful publish reported back triggers another refresh.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.QuestionListAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.QuestionItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    private ImageView askButton;
    private ImageView searchButton;
    /**
     * 正在加载中
     */
    private TextView loadingText;
    /**
     * 加载下拉刷新
     */
    SwipeToLoadLayout refreshLayout;
    /**
     * 问题列表页
     */
    private RecyclerView recyclerView;
    /**
     * Shown in place of the refresh layout when loadQuestions finds no network, and hidden again
     * when the request goes out.
     */
    private LinearLayout emptyLayout;

    /**
     * Backs the adapter, and its emptiness makes loadMoreQuestions skip the request.
     */
    List<QuestionItem> questions = new ArrayList<>();
    QuestionListAdapter adapter;

    public static final int PAGE_SIZE = 10;
    /**
     * loadMoreQuestions sends page + 1 without changing this field itself, so with page 1 it asks
     * for page 2.
     */
    int page;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_questions);
    }

    @Override
    protected void initView() {

        /******* Toolbar布局效果开始 *******/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is cleared so that only the custom tv_title text shows in the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);// 将Toolbar显示到界面
        // The up arrow reaches onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.questions_title);
        /******* Toolbar布局效果结束 *******/

        loadingText = (TextView) findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        askButton = (ImageView) findViewById(R.id.iv_fragment_huzhu_wen);

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);

        searchButton = (ImageView) findViewById(R.id.iv_search);

        // This activity listens for both refresh and load-more.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        page = 1;//页码默认为1
        adapter = new QuestionListAdapter(QuestionsActivity.this, questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Separates rows with a gray horizontal divider of size 1.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color
                .common_gray_divider)).size(1).build());
        recyclerView.setAdapter(adapter);

        // Starts the first load as soon as the list is wired, without waiting for a pull gesture.
        startRefresh();
    }

    @Override
    protected void initClick() {
        askButton.setOnClickListener(this);
        loadingText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on a null view are ignored.
        if (view != null) {
            switch (view.getId()) {
                case R.id.tv_jiazai:// 加载中，可点击重新加载
                    startRefresh();
                    break;
                case R.id.iv_search:
                    startActivity(new Intent(QuestionsActivity.this, QuestionSearchActivity.class));
                    break;
                case R.id.iv_fragment_huzhu_wen:
                    // The event is tracked before the login check, so taps by logged-out users are
                    // counted too.
                    StatisticsUtils.trackEvent(QuestionsActivity.this, "faxian3");
                    // Only an empty-string token counts as logged out here. A null token is not
                    // equal to "", so it takes the TiWenActivity branch.
                    if (("").equals(AppPreferences.getLoginInfo(QuestionsActivity.this).getToken())) {
                        ToastUtil.showShort(QuestionsActivity.this, getString(R.string.main_nologin));
                        startActivity(new Intent(QuestionsActivity.this, LoginActivity.class));
                    } else {
                        // Request code 1 is what onActivityResult matches to spot a return from
                        // this screen.
                        startActivityForResult(new Intent(QuestionsActivity.this, TiWenActivity.class), 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and the is_publish_success extra decide the refresh; resultCode is
        // not checked.
        if (requestCode == 1 && data != null) {
            boolean isPublishSuccess = data.getBooleanExtra("is_publish_success", false);
            if (isPublishSuccess) {// 发布成功，重新刷新提问列表
                startRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:// 返回图标的id
                finish();
                break;
        }
        // Returns the superclass result even after finish has been called for the home button.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // A load-more gesture posts QuestionsRefreshRunnable 200 ms later on the layout's thread.
        refreshLayout.postDelayed(new QuestionsRefreshRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        // A refresh gesture posts QuestionsInitRunnable with the same 200 ms delay.
        refreshLayout.postDelayed(new QuestionsInitRunnable(this), 200);
    }

    private void startRefresh() {// 开始自动下拉刷新
        // Uses post without delay, so the runnable runs after the current UI message, for example
        // after initData returns.
        refreshLayout.post(new QuestionsReloadRunnable(this));
    }

    final void loadMoreQuestions() {// 加载更多问题
        if (!NetworkUtil.isNetworkAvailable(QuestionsActivity.this)) {
            // The spinner is stopped before the toast, so a failed load-more never leaves the
            // footer spinning.
            refreshLayout.setLoadingMore(false);
            ToastUtils.showMessage(QuestionsActivity.this, getString(R.string.common_no_network));
        } else if (questions.isEmpty()) {
            // An empty list means no first page has loaded, so there is nothing to append to.
            refreshLayout.setLoadingMore(false);
        } else {
            RequestParams requestParams = new RequestParams(this);
            requestParams.putInt("page", page + 1);
            requestParams.putInt("pageSize", PAGE_SIZE);
            OkHttpUtils.post().params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getQuestionsForApp.do").tag(QuestionsActivity.this)
                    .build()
                    .execute(new QuestionsLoadMoreCallback(this));
        }
    }

    final void loadQuestions() {// 加载问题列表
        if (!NetworkUtil.isNetworkAvailable(QuestionsActivity.this)) {
            refreshLayout.setRefreshing(false);
            ToastUtils.showMessage(QuestionsActivity.this, getString(R.string.common_no_network));
            // With no network the refresh layout is hidden along with its spinner, and only the
            // empty view stays visible.
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            RequestParams requestParams = new RequestParams(this);
            // A refresh always restarts from page 1, whatever page currently holds.
            requestParams.putInt("page", 1);
            requestParams.putInt("pageSize", PAGE_SIZE);
            OkHttpUtils.post().params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getQuestionsForApp.do").tag(QuestionsActivity.this)
                    .build()
                    .execute(new QuestionsRefreshCallback(this));
        }
    }

}
