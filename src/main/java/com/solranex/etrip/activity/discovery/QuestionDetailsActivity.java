/*
 * Shows one question with its author, photos and a paged list of comments. initData reads the
 * question code from the intent, attaches the adapters and calls startRefresh. That posts
 * QuestionDetailsInitRunnable, which runs loadComments for page 1; QuestionDetailsRefreshCallback
 * then binds the header via bindDetails and replaces the comments. Pull-to-refresh and load-more
 * each post a runnable after 200 ms. loadMoreComments asks for page + 1, and
 * QuestionDetailsLoadMoreCallback appends the results and advances page. The callbacks read and
 * write the package-private fields comments, page, details, commentAdapter and refreshLayout
 * directly.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.CommentAdapter;
import com.solranex.etrip.adapter.CommonGridImageAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionDetailsVo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情
 */
public class QuestionDetailsActivity extends BaseShareActivity implements OnLoadMoreListener, OnRefreshListener {

    public static final String EXTRA_QUESTION_CODE = "questioncode";
    public static final String EXTRA_TITLE = "title";
    /**
     * Rows requested per call, used by both loadComments and loadMoreComments.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Written by the load-more callback with the last parsed response.
     */
    QuestionDetailsVo details;
    /**
     * Package-private so the callbacks and runnables can stop its refreshing and loading-more
     * indicators.
     */
    SwipeToLoadLayout refreshLayout;
    CommentAdapter commentAdapter;
    /**
     * Number of the last comment page loaded. A load-more asks for page + 1, so from page 1 the
     * request is for page 2, and page becomes 2 only if that page returned comments.
     */
    int page;
    /**
     * Handed to CommentAdapter. The callbacks change this list in place and then call
     * notifyDataSetChanged, so it is never reassigned.
     */
    List<CommentItem> comments = new ArrayList<>();
    private String shareUrl = "";
    private Toolbar toolbar;
    private String questionCode;
    private TextView loadingText;
    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;
    private Button shareButton;
    private RoundedImageView avatarImage;
    private TextView nameText;
    private TextView timeText;
    private TextView carTypeText;
    private TextView titleText;
    private RecyclerView photoRecycler;
    private CommonGridImageAdapter photoAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Handed to photoAdapter and refilled in place by bindDetails.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Handles the outcome of the share sheet opened in onPermisionGot.
     */
    private UMShareListener shareListener = new QuestionShareListener(this);
    private String content;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_question_details);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingText = (TextView) findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        contentLayout = (LinearLayout) findViewById(R.id.ll);

        carTypeText = ((TextView) findViewById(R.id.tv_success_cartype));
        photoRecycler = ((RecyclerView) findViewById(R.id.rv_photo));

        shareButton = ((Button) findViewById(R.id.share_btn));
        avatarImage = (RoundedImageView) findViewById(R.id.riv_success_icon);
        nameText = (TextView) findViewById(R.id.tv_success_name);
        timeText = ((TextView) findViewById(R.id.tv_success_time));
        titleText = ((TextView) findViewById(R.id.tv_success_wenti));

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        // Sends both gestures to this activity's onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Set before the first request, so a load-more that fires before any response would ask
        // for page 2.
        page = 1;
        Intent intent = getIntent();
        questionCode = intent.getStringExtra(EXTRA_QUESTION_CODE);
        content = intent.getStringExtra("content");
        fromNotification = intent.getBooleanExtra("fromNotification",false);

        linearLayoutManager = new LinearLayoutManager(this);
        // Question photos are laid out three per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        commentAdapter = new CommentAdapter(comments, this);
        photoAdapter = new CommonGridImageAdapter(this, imageUrls);

        photoRecycler.setLayoutManager(gridLayoutManager);
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.addItemDecoration(new DividerItemDecoration(this));
        // swipe_target is the scrolling view that SwipeToLoadLayout drives, so the comments are
        // what pull-to-refresh and load-more act on.
        RecyclerView commentList = (RecyclerView) findViewById(R.id.swipe_target);
        commentList.setLayoutManager(linearLayoutManager);
        commentList.setAdapter(commentAdapter);

        // Runs last, after both adapters are attached, so the first response has views to update.
        startRefresh();
    }

    @Override
    protected void initClick() {
        shareButton.setOnClickListener(this);
        // The loading text sits in the empty layout shown when offline; tapping it retries through
        // onClick.
        loadingText.setOnClickListener(this);
    }

    @Override
    protected void onPermisionGot() {
        // Picks the release or test page path by comparing BASE_URL with the release server
        // address, then appends questionCode to form the shared link.
        if (BaseURL.BASE_URL.equals("https://www.app.example/appserver/")) {
            shareUrl = "http://static.app.example/h5/v1.3/problem/concur.html?questionCode=";
        } else {
            shareUrl = "http://static.app.example/h5-test/v1.3/problem/concur.html?questionCode=";
        }
        // The shared link uses the title already bound by bindDetails. Share results go to
        // shareListener, and a share page that returns through onActivityResult is forwarded to
        // UMShareAPI.
        new ShareAction(this)
                .withText("示例问题分享")
                .withMedia(new UMWeb(shareUrl + questionCode, titleText.getText().toString(), "只在论坛、QQ群求助out了", new UMImage(this, R.drawable.ic_share)))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    @Override
    public void onClick(View view) {
        // Guards against a null view before reading its id.
        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_jiazai:
                startRefresh();
                break;
            case R.id.share_btn:
                // The share sheet opens from onPermisionGot, not here.
                requestContactsPermissions();
                break;
        }
    }

    final void loadMoreComments() {
        // When offline, stops any load-more indicator and shows a toast without sending a request.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        // With no comments from page 1, load-more is turned off so no later page is requested.
        if (comments.isEmpty()) {
            refreshLayout.setLoadMoreEnabled(false);
            return;
        }

        final RequestParams params = new RequestParams(this);
        // Reuses the endpoint of loadComments and differs only in the page number it asks for.
        params.putInt("page", page + 1);
        params.putInt("pageSize", PAGE_SIZE);
        params.putString("questionCode", questionCode);
        OkHttpUtils.post()
                .tag(this)
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "app/getQuestionBaseInfoForApp.do")
                .build()
                .execute(new QuestionDetailsLoadMoreCallback(this));
    }

    /**
     * Fills the header from a parsed response and replaces the photo list.
     */
    final void bindDetails(final QuestionDetailsVo details) {
        com.bumptech.glide.Glide.with(this)
                .load(details.getUserIcon())
                .placeholder(R.drawable.icon_def_header)
                .into(avatarImage);
        final String userName = details.getUserNickname();
        // Nicknames longer than 10 characters are cut to their first 10 and followed by "...". A
        // 12-character name shows 10 characters plus the dots.
        if (userName.length() > 10) {
            nameText.setText(userName.substring(0, 10) + "...");
        } else {
            nameText.setText(userName);
        }

        // Time is shown relative to now, computed from createTime.
        DateUtil.setRelativeTime(timeText, details.getCreateTime(), System.currentTimeMillis());
        titleText.setText(details.getTitle());
        carTypeText.setText(details.getCarTypeName());
        // 图片赋值
        final String imagesJson = details.getImages();
        // images arrives as a JSON string. It is turned into a list, and imageUrls is refilled in
        // place so photoAdapter keeps the same list.
        final ArrayList<String> imageList = CommonUtil.toList(imagesJson);
        imageUrls.clear();
        imageUrls.addAll(imageList);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Always requests page 1. QuestionDetailsRefreshCallback resets page to 1 when comments come
     * back.
     */
    final void loadComments() {
        // When offline, stops the refresh indicator, hides the content and shows the empty layout,
        // whose loading text retries.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.show(this, getString(R.string.common_no_network));
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Switches back from the empty layout before sending the request, so a retry after being
        // offline shows the content again.
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        final RequestParams params = new RequestParams(this);
        params.putInt("page", 1);
        params.putInt("pageSize", PAGE_SIZE);
        params.putString("questionCode", questionCode);
        OkHttpUtils.post()
                .tag(this)
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "app/getQuestionBaseInfoForApp.do")
                .build()
                .execute(new QuestionDetailsRefreshCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back arrow in the toolbar closes the screen. The event still goes on to super.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Deferred by 200 ms on refreshLayout's handler, so the load runs on the UI thread after
        // the gesture.
        refreshLayout.postDelayed(new QuestionDetailsLoadMoreRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new QuestionDetailsRefreshRunnable(this), 200);
    }

    private void startRefresh() {
        // Posted with no delay, so the first load runs after the current layout pass.
        refreshLayout.post(new QuestionDetailsInitRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK that this activity used.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results from share apps so the SDK can call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

}
