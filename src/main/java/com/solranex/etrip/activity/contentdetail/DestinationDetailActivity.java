/*
 * Shows one destination, picked by the code intent extra, with a detail header and a paged list of
 * comments and replies, and lets the user collect it, share it and post comments or replies. Every
 * server call is an OkHttpUtils POST whose result goes to a separate callback class constructed
 * with this activity. Package-visible fields such as destinationDetail, commentItems, page and
 * fullRefresh are the state those callbacks can reach. One comment box serves both comments and
 * replies: showCommentInput and showReplyInput set isTopLevelComment and the reply codes, and the
 * send button routes on that flag. Keyboard opening and closing are detected from height changes
 * of the root view, which switch the bottom bar between the action buttons and the send layout.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.DestinationDetailAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;
import com.solranex.etrip.vo.DestinationDetailVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 目的地详情
 */
public class DestinationDetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Intent extra key for the destination code, which is sent to the server as dtCode, objectCode
     * or destinationCode depending on the endpoint.
     */
    public final static String EXTRA_CODE = "code";
    /**
     * Page size used by both the first-page and the load-more comment requests; the
     * related-content requests use their own fixed size of 3.
     */
    public static final int PAGE_SIZE = 10;
    private LinearLayout buttonsLayout;
    private TextView sendTv;
    private LinearLayout sendLayout;
    private ImageView writeArgumentIv;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set in initView to one third of screenHeight; a change of the root view's bottom edge larger
     * than this counts as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;//判断键盘弹出的阀值
    private String destinationCode;
    private View coverBg;
    private View rootView;
    EditText commentEt;
    TextView leftSizeTv;
    /**
     * Rebuilt on every share in onPermisionGot from a base page chosen by BASE_URL, with
     * destinationCode appended.
     */
    private String shareUrl = "";
    /**
     * Default share title, replaced in initData by the "content" intent extra when that extra is
     * present.
     */
    String shareTitle = "电驾游分享";
    String shareText = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";
    /**
     * While this is null the share uses the ic_share drawable as its image.
     */
    String shareImageUrl;
    /**
     * Comment rows: load-more is switched off while this is empty, and its size bounds the partial
     * adapter notify in refreshCommentList.
     */
    ArrayList<CommentsItemVO> commentItems = new ArrayList<>();
    /**
     * Reply target codes, all stored together by showReplyInput and passed unchanged to
     * publishReply.
     */
    private String replyCommentCode = "";
    private String replyGrade;
    private String replyCode;
    private String replyUserCode;
    /**
     * Routes the send button: true posts a top-level comment, false posts a reply. It is reset to
     * true by showCommentInput and when the keyboard closes over an empty box.
     */
    boolean isTopLevelComment = true;
    private ImageView backIv;
    TextView titleTv;
    /**
     * Destination detail; collect taps are ignored while it is null, and its
     * getCurrentUserCollected value decides the direction of the toggle.
     */
    DestinationDetailVO destinationDetail;
    private UMImage shareImage;
    /**
     * onPermisionGot opens the share panel only when this is 0; both share click cases set it to 0
     * first.
     */
    private int shareFlag = 0;//0 表示目的地分享


    /**
     * Chooses how refreshCommentList notifies the adapter: the whole data set when true, or only
     * the comment range starting at position 1 when false.
     */
    boolean fullRefresh = true;

    DestinationDetailAdapter commentsAdapter;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    ImageView collectIv;
    private ImageView shareIv;
    TextView commentNumTv;
    /**
     * Current comment page: initData sets it to 1, load-more asks for page + 1, and
     * loadRelatedContent sends it as the destination-list page.
     */
    int page;
    CommentsListVO commentsResponse;
    private ImageView showCommentIv;
    private TextView reloadTv;
    private LinearLayout emptyLayout;
    private LinearLayoutManager layoutManager;
    private UMShareListener shareListener = new DestinationShareListener(this);

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_destination_detail);
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadTv = (TextView) findViewById(R.id.tv_reload);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        showCommentIv = (ImageView) findViewById(R.id.show_comment_iv);
        collectIv = (ImageView) findViewById(R.id.collect_iv);
        shareIv = (ImageView) findViewById(R.id.share_iv);
        commentNumTv = (TextView) findViewById(R.id.comment_num_tv);
        coverBg = findViewById(R.id.cover_bg);
        backIv = (ImageView) findViewById(R.id.iv_back);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rootView = findViewById(R.id.activity_destination_details);

        // Pixel height of the default display, used only to derive keyboardThreshold. Example:
        // 1920 px gives a threshold of 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;

        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendTv = (TextView) findViewById(R.id.tv_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIv = (ImageView) findViewById(R.id.iv_write_argument);
        leftSizeTv = (TextView) findViewById(R.id.tv_left_size);
        commentEt = (EditText) findViewById(R.id.comment_et);

        //输入框文本
        commentEt.addTextChangedListener(new DestinationCommentWatcher(this));
    }


    @Override
    protected void initData() {
        page = 1;
        Intent intent = getIntent();
        destinationCode = intent.getStringExtra(EXTRA_CODE);
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle = content;
        }

        // Kept for onKeyDown, which hands it to smartFinish when back is pressed.
        fromNotification = intent.getBooleanExtra("fromNotification", false);

        // The adapter starts with no data; later changes reach the screen through
        // refreshCommentList.
        commentsAdapter = new DestinationDetailAdapter(this, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentsAdapter);
        // Draws a one-pixel gray divider between rows.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_gray_bg))
                .size(1)
                .build());


        collectIv.setVisibility(View.VISIBLE);
        shareIv.setVisibility(View.VISIBLE);

        // The detail request and the first comment page are both sent here without waiting for
        // each other, so their callbacks may arrive in either order.
        loadDestinationDetail();
        refreshComments();
    }

    /**
     * 刷新评论内容
     */
    private void refreshComments() {
        loadComments();
    }

    private void loadDestinationDetail() {
        // Without a network connection only a toast is shown; no request is sent and no loading
        // indicator appears.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            ToastUtils.showLoading(this, true);
            RequestParams mParams = new RequestParams(this);
            mParams.putString("dtCode", "" + destinationCode);
            // Tagged with the activity, so OkHttpUtils can cancel this request by tag.
            OkHttpUtils.post().tag(this).params(mParams.getParams()).url(BaseURL.BASE_URL + "getDestinationDetail.do").build()
                    .execute(new DestinationDetailLoadCallback(this));
        }
    }

    /**
     * Sends three independent requests for the same dtCode, each asking for 3 items: the
     * destination list at the current page, travel notes at page 1, and trips at page 1 with its
     * numbers sent as strings. Each result goes to its own callback class.
     */
    void loadRelatedContent(String dtCode) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {


            // 请求目的地
            RequestParams params = new RequestParams(this);
            params.putString("dtCode", dtCode);
            params.putInt("page", page);
            params.putInt("pageSize", 3);
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "getDestinationList.do").tag(this).build()
                    .execute(new DestinationListCallback(this));

            // 行程笔记
            RequestParams params2 = new RequestParams(this);
            params2.putString("dtCode", dtCode);
            params2.putInt("page", 1);
            params2.putInt("pageSize", 3);
            OkHttpUtils.post().params(params2.getParams()).url(BaseURL.BASE_URL + "getTravelNotes.do").tag(this).build()
                    .execute(new TravelNotesCallback(this));

            // Trips
            RequestParams mParams = new RequestParams(this);
            mParams.putString("destinationCode", "" + dtCode);
            mParams.putString("page", "1");
            mParams.putString("pageSize", "3");
            OkHttpUtils.post().tag(this).params(mParams.getParams()).url(BaseURL.BASE_URL + "getTripsListForApp.do").build()
                    .execute(new TripsCallback(this));
        }
    }

    /**
     * 刷新评论
     */
    final void refreshCommentList() {

        // A partial notify starts at position 1, the same row the comment button scrolls to, and
        // covers commentItems.size() rows. Example: with 10 comments, positions 1 to 10 are
        // rebound.
        if (fullRefresh) {
            commentsAdapter.notifyDataSetChanged();
        } else {
            commentsAdapter.notifyItemRangeChanged(1, commentItems.size());
        }

    }

    @Override
    protected void initClick() {
        backIv.setOnClickListener(this);
        reloadTv.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        showCommentIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        // Reads the layout manager set in initData, so this must run after initData or the cast
        // yields null.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new ToolbarAlphaScrollListener(this));
    }

    @Override
    protected void onPermisionGot() {
        // The share page base depends on which server BASE_URL points at; any other value takes
        // the second branch.
        if (BaseURL.BASE_URL.equals("https://www.app.example/appserver/")) {
            shareUrl = "http://static.app.example/h5/travelRouter/html/destinationDetail.html?dtCode=";
        } else {
            shareUrl = "http://static.app.example/h5-test/travelRouter/html/destinationDetail.html?dtCode=";
        }
        shareUrl = shareUrl + destinationCode;
        // The remote image is used when an image URL is known; otherwise the share falls back to
        // the bundled drawable.
        if (shareImageUrl == null) {
            shareImage = new UMImage(DestinationDetailActivity.this,
                    R.drawable.ic_share);
        } else {
            shareImage = new UMImage(DestinationDetailActivity.this, shareImageUrl);
        }
        // Opens the share panel for QQ, WeChat, Qzone, WeChat Moments and Sina Weibo, with results
        // reported to shareListener.
        if (shareFlag == 0) {
            new ShareAction(DestinationDetailActivity.this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareText, shareImage))
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                    .setCallback(shareListener)
                    .open();
        }
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored.
        if (v != null) {
            switch (v.getId()) {
                case R.id.share_btn:
                    shareFlag = 0;
                    // Both share cases go through the permission request; the share itself is
                    // built in onPermisionGot.
                    requestContactsPermissions();
                    break;

                case R.id.tv_reload:
                    // Reload repeats the same detail request and first-page comment request that
                    // initData sends.
                    loadDestinationDetail();
                    refreshComments();
                    break;

                case R.id.show_comment_iv:
                    try {
                        // Scrolls to the first row after position 0; any exception is printed and
                        // ignored.
                        recyclerView.scrollToPosition(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case R.id.collect_iv:
                    if (destinationDetail == null) {
                        break;
                    }
                    // A value of 1 means the destination is already collected, so the tap removes
                    // it; any other value adds it.
                    if (destinationDetail.getCurrentUserCollected() == 1) {
                        toggleCollect(false);
                    } else {
                        toggleCollect(true);
                    }
                    break;

                case R.id.share_iv:
                    shareFlag = 0;
                    requestContactsPermissions();
                    break;

                case R.id.tv_send:
                    // The text is trimmed before sending; blank text is dropped inside the publish
                    // methods.
                    if (isTopLevelComment) {
                        //只有一级评论
                        publishComment(commentEt.getText().toString().trim());
                    } else {
                        //只有二级回复
                        publishReply(commentEt.getText().toString().trim(), replyCommentCode, replyGrade, replyCode, replyUserCode);
                    }
                    break;

                case R.id.iv_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换目的地收藏状态
     */
    private void toggleCollect(final boolean target) {
        // With an empty token the user is prompted and sent to LoginActivity, and no request is
        // made.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(DestinationDetailActivity.this, "亲，请登录后再来收藏哦~");
            Intent intent = new Intent(DestinationDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Makes the icon unclickable before the request goes out, so repeated taps during the
            // call send nothing.
            collectIv.setClickable(false);
            RequestParams mParams = new RequestParams(this);
            mParams.putString("objectCode", destinationCode);
            // Collection type 8 matches the object type 8 used for destination comments. The
            // request carries no add or remove flag; target is handed only to the callback.
            mParams.putString("collectionType", "8");
            OkHttpUtils.post().params(mParams.getParams()).url(BaseURL.BASE_URL + "addCollectionForApp.do").build()
                    .execute(new DestinationCollectCallback(this, target));
        }
    }

    /**
     * 显示回复评论的 输入框
     */
    public void showReplyInput(String grade, String commentCode, String replyCode, String replyedUserCode, String replyedUserName) {
        // Switches the send button to reply mode and stores the codes that publishReply will send.
        isTopLevelComment = false;
        this.replyGrade = grade;
        this.replyCommentCode = commentCode;
        this.replyCode = replyCode;
        this.replyUserCode = replyedUserCode;
        commentEt.setText("");
        commentEt.setHint("回复 " + replyedUserName);
        commentEt.requestFocus();
        // The filter admits 1001 characters, one more than publishReply accepts, so text at the
        // cap reaches the size toast instead of being accepted.
        commentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up on the focused box, which in turn triggers onLayoutChange's
        // "opened" branch.
        imm.showSoftInput(commentEt, InputMethodManager.SHOW_FORCED);


    }

    /**
     * 显示写评论的 输入框
     */
    public void showCommentInput() {
        isTopLevelComment = true;
        commentEt.setText("");
        commentEt.setHint("写评论");
        commentEt.requestFocus();
        // The same scheme applies to comments: the filter admits 2001 characters against the 2000
        // limit in publishComment.
        commentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEt, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 加载更多目的地评论和回复
     */
    final void loadMoreComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Stops a running load-more spinner when offline, since no callback will arrive to
            // stop it.
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else if (commentItems.isEmpty()) {
            // With no comments loaded, load-more is switched off instead of requesting a second
            // page.
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            RequestParams mParams = new RequestParams(this);
            // Requests the page after page without advancing page itself.
            mParams.putInt("page", page + 1);
            mParams.putInt("pageSize", PAGE_SIZE);
            mParams.putString("objectCode", "" + destinationCode);
            mParams.putString("objectType", "8");//8 目的地
            OkHttpUtils.post().tag(this).params(mParams.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do").build()
                    .execute(new LoadMoreCommentsCallback(this));
        }
    }

    /**
     * 执行下拉和上拉刷新评论列表
     */
    final void loadComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Stops a running pull-to-refresh spinner when offline, because no request is sent.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            // The empty layout with its reload button shows only on this offline path and is
            // hidden before each online request.
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            RequestParams mParams = new RequestParams(this);
            // A refresh always restarts from page 1.
            mParams.putInt("page", 1);
            mParams.putInt("pageSize", PAGE_SIZE);
            mParams.putString("objectCode", "" + destinationCode);

            mParams.putString("objectType", "8");//8 目的地
            OkHttpUtils.post().tag(this).params(mParams.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                    .build().execute(new RefreshCommentsCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity and still passes the item on to the superclass.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Both swipe listeners post their task with a 200 ms delay on the refresh layout.
        refreshLayout.postDelayed(new DestinationRefreshTask(this), 200);
    }

    /**
     * 刷新评论数据列表
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new DestinationReloadTask(this), 200);
    }

    private void scheduleRefresh() {
        refreshLayout.post(new DestinationDataReloadTask(this));
    }

    /**
     * 回复发表到评论
     */
    private void publishReply(String content, String commentCode, String grade, String replyCode, String replyedUserCode) {

        // Null or blank content returns silently, with no toast.
        if (content == null || content.trim().equals("")) {
            return;
        }

        // More than 1000 characters shows the size toast. Example: a 1001-character reply, the
        // most the reply filter admits, is rejected here.
        if (content.length() > 1000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showLoading(this, true);
            RequestParams params = new RequestParams(this);
            params.putString("replyContent", content);
            params.putString("commentCode", commentCode);
            params.putString("grade", grade);
            params.putString("replyCode", replyCode);
            params.putString("replyedUserCode", replyedUserCode);
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "publishMyReply.do").build()
                    .execute(new DestinationCommentSubmitCallback(this));
        }
    }

    /**
     * 评论发表到目的地
     */
    private void publishComment(String content) {

        if (content == null || content.trim().equals("")) {
            return;
        }

        // The comment limit is 2000 characters, matched by the 2001 filter set in
        // showCommentInput.
        if (content.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showLoading(this, true);
            RequestParams mParams = new RequestParams(this);
            mParams.putString("comment", content);
            mParams.putString("objectCode", "" + destinationCode);
            // Comment type 8 matches the objectType 8 sent when comments are read.
            mParams.putString("commentType", "8");//8目的地
            OkHttpUtils.post().params(mParams.getParams()).url(BaseURL.BASE_URL + "addCommentForApp.do").build()
                    .execute(new DestinationReplySubmitCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's state after the base class cleanup.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 marks the header's been-there icon red through the adapter's header
        // holder.
        if (resultCode == 1) {
            commentsAdapter.headerHolder.beenThereIcon.setImageResource(R.drawable.been_there_red);
        }
        // Every result is forwarded so the share SDK receives its own activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the keyboard-detection listener on the root view each time the activity
        // resumes.
        rootView.addOnLayoutChangeListener(this);
    }

    /**
     * 判断键盘弹出和关闭
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e("cc", bottom + " " + oldBottom);
        // Both bottoms must be nonzero, which skips layout passes where an edge is still 0.
        // Example: a 1920 px screen gives a threshold of 640, so bottom dropping from 1920 to 1100
        // (820 > 640) counts as the keyboard opening.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardThreshold) {
            Log.e("cc", "打开");
            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIv.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commentEt.getLayoutParams();
            // The box grows to 100 dp with a grey rounded border while the keyboard is up.
            params.height = DensityUtils.dip2px(this, 100.0F);
            params.setMargins(20, 20, 20, 15);
            commentEt.setLayoutParams(params);
            commentEt.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
            // Opening the keyboard while logged out sends the user to LoginActivity, after the box
            // has already been expanded.
            if (AppPreferences.getLoginInfo(DestinationDetailActivity.this).getToken().equals("")) {
                ToastUtil.showShort(DestinationDetailActivity.this, "亲，请登录后再来评论哦~");
                Intent intent = new Intent(DestinationDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold) {
            Log.e("cc", "关闭");
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIv.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commentEt.getLayoutParams();
            // The box shrinks back to 20 dp with no background.
            params.height = DensityUtils.dip2px(this, 20.0F);
            params.setMargins(20, 20, 20, 20);
            commentEt.setLayoutParams(params);
            commentEt.setBackground(null);
            // Only an empty box reverts to comment mode; typed text, including a pending reply and
            // its target, is kept.
            if (commentEt.getText().toString().trim().equals("")) {
                isTopLevelComment = true;
                commentEt.setText("");
                commentEt.setHint("写评论");
                commentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                commentEt.requestFocus();

            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back hides the keyboard, hands finishing to smartFinish with fromNotification and
        // returns false. Other keys use the default handling.
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
            result = false;
            smartFinish(fromNotification, this);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * True shows the collected icon and false shows the uncollected one; the icon is the only
     * thing changed.
     */
    public void updateCollectIcon(boolean target) {
        if (target) {
            collectIv.setImageResource(R.drawable.detail_icon_collected);
        } else {
            collectIv.setImageResource(R.drawable.detail_icon_uncollect);
        }

    }
}
