/*
 * Shows one article or activity in a list, lets the user comment on it or reply to comments, and
 * offers collect, share and enrolment actions. initData reads the code and the activity flag from
 * the intent, then loadDetail and loadComments post requests; their callbacks are handed this
 * activity. The fields those callbacks feed, such as detailVo and comments, are read here by
 * sharing, collecting and paging. A single EditText serves both new comments and replies. replyTo
 * and showCommentInput switch isNewComment and the length filter, onLayoutChange swaps the bottom
 * bar when the soft keyboard opens or closes, and onClick routes a send tap to sendComment or
 * sendReply. Sharing first stores a shareType and requests a permission, and only onPermisionGot
 * builds the link and image.
 */
package com.solranex.etrip.activity.contentdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.h5adapter.H5DetailAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CheckPayVo;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;
import com.solranex.etrip.vo.H5DetailVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.QZONE;
import static com.umeng.socialize.bean.SHARE_MEDIA.SINA;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;

public class H5DetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Intent extra key for the article or activity code; it becomes objectCode and is sent with
     * every detail, comment, collect and enrol request.
     */
    public static final String EXTRA_CODE = "code";
    /**
     * Sent as pageSize on both the first-page request and every load-more request.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Null until the detail response is stored; onPermisionGot and the collect button do nothing
     * while it is still null.
     */
    H5DetailVO detailVo;
    CommentsListVO commentsResult;
    H5DetailAdapter adapter;
    EditText commentEdit;
    SwipeToLoadLayout refreshLayout;
    TextView commentNumText, leftSizeText, joinInText;
    ImageView collectIcon;
    String shareImageUrl;
    /**
     * Last loaded comment page, set to 1 in initData; loadMoreComments asks for page + 1 but does
     * not change page itself.
     */
    int page;
    private RecyclerView recyclerView;
    private ImageView showCommentIcon, shareIcon;
    private Button shareButton;
    /**
     * Rebuilt on every onPermisionGot call, from detailVo's url when present and otherwise from a
     * fixed page address plus objectCode.
     */
    private String objectCode, shareUrl = "";
    private TextView reloadText, sendText;
    private LinearLayout sendLayout, emptyLayout, buttonsLayout;
    private ImageView writeArgumentIcon;
    private UMImage shareImage;
    private View coverView, activityLayout;
    private int screenHeight = 0;
    /**
     * Set in initView to one third of the display height, e.g. 1920 px gives 640, so only a layout
     * bottom change larger than 640 px counts as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;
    /**
     * Filled from the is_huodong extra; true selects the activity detail endpoint, shows the share
     * button instead of the collect and share icons, and sends commentType 5 instead of 4.
     */
    private boolean isActivity = true;
    String shareTitle = "电驾游分享";
    String shareDesc = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";
    ArrayList<CommentsItemVO> comments = new ArrayList<>();
    /**
     * Reply target stored by replyTo and passed to sendReply while isNewComment is false.
     */
    private String commentCode = "", replyGrade, replyCode, replyedUserCode;
    /**
     * True sends the input through sendComment, false through sendReply; showCommentInput and a
     * blank input when the keyboard closes both set it back to true.
     */
    boolean isNewComment = true;
    /**
     * 0 opens the platform picker, 1 to 4 share straight to one platform, as read in
     * onPermisionGot.
     */
    private int shareType = 0;
    /**
     * Selects in refreshCommentList between a full adapter refresh and a refresh of comment rows
     * from position 1 on.
     */
    boolean refreshAll = true;

    /**
     * 进入回复模式并弹出输入框
     *
     * @param grade 回复层级
     * @param commentCode 评论编码
     * @param replyCode 回复编码
     * @param replyedUserCode 被回复用户编码
     * @param name 被回复人昵称
     */
    public void replyTo(String grade, String commentCode, String replyCode, String replyedUserCode, String name) {
        // Clearing the flag makes the next send tap go to sendReply with the codes stored below.
        isNewComment = false;
        this.replyGrade = grade;
        this.commentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;
        commentEdit.setText("");
        commentEdit.setHint("回复 " + name);
        commentEdit.requestFocus();
        // The filter admits 1001 characters, one more than sendReply accepts, so an overlong reply
        // reaches sendReply and gets the size-limit toast rather than being cut: 1001 characters
        // gives 1001 > 1000, so a toast is shown and nothing is sent.
        commentEdit.setFilters(new InputFilter[]{new LengthFilter(1001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    public void showCommentInput() {
        // Top-level comment mode; the 2001-character filter pairs with sendComment's 2000 limit in
        // the same way as the reply filter does.
        isNewComment = true;
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();
        commentEdit.setFilters(new InputFilter[]{new LengthFilter(2001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * One listener instance is passed to every ShareAction built in onPermisionGot.
     */
    private UMShareListener shareListener = new H5DetailShareListener(this);

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_h5_detail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The navigation icon gets its click listener only when an action bar was actually set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new H5DetailBackClickListener(this));
        }
        refreshLayout= (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        shareButton = (Button) findViewById(R.id.share_btn);
        showCommentIcon = (ImageView) findViewById(R.id.show_comment_iv);
        collectIcon = (ImageView) findViewById(R.id.collect_iv);
        shareIcon = (ImageView) findViewById(R.id.share_iv);
        commentNumText = (TextView) findViewById(R.id.comment_num_tv);
        coverView = findViewById(R.id.cover_bg);
        activityLayout = findViewById(R.id.activity_h5_details);
        // Display height in pixels, read once here; the keyboard threshold derived from it is not
        // updated later, for example on rotation.
        screenHeight=getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold=screenHeight/3;
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIcon = (ImageView) findViewById(R.id.iv_write_argument);
        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        commentEdit = (EditText) findViewById(R.id.comment_et);
        commentEdit.addTextChangedListener(new H5DetailReplyWatcher(this));
        joinInText = (TextView) findViewById(R.id.tv_join_in);
        joinInText.setOnClickListener(new H5DetailClickListener(this));
    }

    @Override
    protected void initData() {
        page = 1;
        Intent intent = getIntent();
        objectCode = intent.getStringExtra(EXTRA_CODE);
        // Replaces the default share title; if the intent has no content extra, getStringExtra
        // returns null and the title becomes null.
        shareTitle = intent.getStringExtra("content");
        isActivity = intent.getBooleanExtra("is_huodong", false);
        fromNotification = intent.getBooleanExtra("fromNotification", false);
        // The adapter starts without data and is attached before the requests are sent, so
        // responses only need to notify it.
        adapter = new H5DetailAdapter(this, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_gray_bg))
                .size(1)
                .build());
        if (isActivity) {
            shareButton.setVisibility(View.VISIBLE);
            collectIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.GONE);
            collectIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        }
        // The detail and the first comment page are requested one after the other, without waiting
        // for each other.
        loadDetail();
        reloadComments();
    }

    void reloadComments() {
        loadComments();
    }

    /**
     * 发送请求获取内容详情
     */
    private void loadDetail() {
        // Without a network only a toast is shown, and no loading indicator is started.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            ToastUtils.showLoading(this, true);
            if (isActivity) {
                RequestParams requestParams= new RequestParams(this);
                // Concatenating with "" sends the text "null" instead of a null value when the
                // intent carried no code.
                requestParams.putString("activityCode", "" + objectCode);
                OkHttpUtils
                        .post()
                        .tag(this)
                        .params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "getActivityDetailForApp.do")
                        .build()
                        .execute(new H5ActivityDetailCallback(this));
            } else {
                RequestParams requestParams= new RequestParams(this);
                requestParams.putString("articleCode", "" + objectCode);
                OkHttpUtils
                        .post()
                        .tag(this)
                        .params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "app/getArticleDetail.do")
                        .build()
                        .execute(new H5ArticleDetailCallback(this));
            }
        }
    }

    /**
     *  刷新评论列表
     */
    final void refreshCommentList() {
        if (refreshAll) {
            adapter.notifyDataSetChanged();
        } else {
            // Only the comment rows are rebound, starting at position 1, which is also the row the
            // comment icon scrolls to: with 10 comments, positions 1 to 10 are refreshed and
            // position 0 is left as it is.
            adapter.notifyItemRangeChanged(1, comments.size());
        }
    }

    @Override
    protected void initClick() {
        // These views all go through onClick below; the join-in text has its own listener, set in
        // initView.
        shareButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
    }

    /**
     * 设置分享类型后请求权限，获得权限后执行分享
     * @param type 设置执行的分享类型：0：抽屉弹出平台选择页；1：微信；2：朋友圈；3：QQ；4：QQ空间
     */
    public void shareTo(int type) {
        // onPermisionGot reads shareType, so the type must be stored before the permission request
        // starts.
        this.shareType = type;
        requestContactsPermissions();
    }

    @Override
    protected void onPermisionGot() {
        // Nothing can be shared until the detail response has been stored.
        if (detailVo == null) {
            return;
        }
        // A URL supplied with the detail takes precedence over any built address.
        if (detailVo.getUrl() != null && !detailVo.getUrl().equals("")) {
            shareUrl = detailVo.getUrl();
        } else {
            // Without a supplied URL, the page path depends on whether BASE_URL equals exactly
            // this string (h5 paths) or anything else (h5-test paths), and on the detail type: "0"
            // gets the activity page and any other type the article page. objectCode is then
            // appended as the query value.
            if (BaseURL.BASE_URL.equals("https://www.server.example/appserver/")) {
                if ("0".equals(detailVo.getType())) {
                    shareUrl = "http://static.server.example/h5/v1.3/activity/activityDetail.html?activityCode=";
                } else {
                    shareUrl = "http://static.server.example/h5/v1.3/article/articleDetail.html?articleCode=";
                }
            } else {
                if ("0".equals(detailVo.getType())) {
                    shareUrl = "http://static.server.example/h5-test/v1.3/activity/activityDetail.html?activityCode=";
                } else {
                    shareUrl = "http://static.server.example/h5-test/v1.3/article/articleDetail.html?articleCode=";
                }
            }
            shareUrl = shareUrl + objectCode;
        }
        if (shareImageUrl == null) {
            // Without an image URL, the bundled ic_share drawable is used as the thumbnail.
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, shareImageUrl);
        }
        // Every branch shares the same web link, title, description and image. Type 0 opens the
        // picker with five platforms, types 1 to 4 share directly, and any other value shares
        // nothing.
        if (shareType == 0) {
            new ShareAction(this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareDesc, shareImage))
                    .setDisplayList(QQ, WEIXIN, QZONE, WEIXIN_CIRCLE, SINA)
                    .setCallback(shareListener)
                    .open();
        } else if (shareType == 1) {
            new ShareAction(this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareDesc, shareImage))
                    .setPlatform(WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else if (shareType == 2) {
            new ShareAction(this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareDesc, shareImage))
                    .setPlatform(WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        } else if (shareType == 3) {
            new ShareAction(this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareDesc, shareImage))
                    .setPlatform(QQ)
                    .setCallback(shareListener)
                    .share();
        } else if(shareType == 4) {
            new ShareAction(this)
                    .withText(shareTitle)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareDesc, shareImage))
                    .setPlatform(QZONE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored; otherwise the view id selects the action.
        if (view != null) {
            switch (view.getId()) {
                case R.id.share_btn:
                    shareType = 0;
                    requestContactsPermissions();
                    break;
                case R.id.tv_reload:
                    // Reload refetches both the detail and the first comment page.
                    loadDetail();
                    reloadComments();
                    break;
                case R.id.show_comment_iv:
                    try {
                        recyclerView.scrollToPosition(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.collect_iv:
                    // Sends the opposite of the current isCollecte state; the tap is ignored until
                    // the detail has loaded.
                    if (detailVo == null) {
                        break;
                    } else if (detailVo.isCollecte()) {
                        toggleCollect(false);
                    } else {
                        toggleCollect(true);
                    }
                    break;
                case R.id.share_iv:
                    shareType = 0;
                    requestContactsPermissions();
                    break;
                case R.id.tv_send:
                    if (isNewComment) {
                        // The text is trimmed before the length check, so leading and trailing
                        // spaces do not count toward the limit.
                        sendComment(commentEdit.getText().toString().trim());
                    } else {
                        sendReply(commentEdit.getText().toString().trim(), commentCode, replyGrade, replyCode, replyedUserCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换收藏状态
     * @param collect true：收藏；false：取消收藏
     */
    private void toggleCollect(boolean collect) {
        // An empty token means the user is not logged in, so the login screen opens and no request
        // is sent.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(this, "亲，请登录后再来收藏哦~");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The icon stops taking taps before the request, so repeated taps cannot send
            // duplicate requests.
            collectIcon.setClickable(false);
            RequestParams params=new RequestParams(this);
            params.putString("objectCode",objectCode);
            // Collecting and uncollecting post the same endpoint and parameters; the collect flag
            // is only handed to the callback.
            params.putString("collectionType",4+"");
            OkHttpUtils
                    .post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "addCollectionForApp.do")
                    .build()
                    .execute(new H5DetailCollectCallback(this, collect));
        }
    }

    /**
     * 加载评论列表
     */
    final void loadComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Without a network, the pull-refresh spinner is stopped and the empty layout is
            // shown; its reload text calls loadDetail and reloadComments.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            RequestParams requestParams= new RequestParams(this);
            // Always requests page 1; this is the full reload path used by initData and the reload
            // text.
            requestParams.putInt("page", 1);
            requestParams.putInt("pageSize", PAGE_SIZE);
            requestParams.putString("objectCode", "" + objectCode);
            requestParams.putString("objectType", "2");
            OkHttpUtils
                    .post()
                    .tag(this)
                    .params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                    .build()
                    .execute(new H5DetailRefreshCommentsCallback(this));
        }
    }

    /**
     * 加载更多评论
     */
    final void loadMoreComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Without a network, only the load-more spinner is stopped; the list stays visible and
            // the empty layout is not shown.
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            if (comments.isEmpty()) {
                // With no comments loaded, load-more is switched off and no request is sent.
                refreshLayout.setLoadMoreEnabled(false);
            } else {
                RequestParams requestParams= new RequestParams(this);
                // With page 1 loaded this requests page 2.
                requestParams.putInt("page", page + 1);
                requestParams.putInt("pageSize", PAGE_SIZE);
                requestParams.putString("objectCode", "" + objectCode);
                requestParams.putString("objectType", "2");
                OkHttpUtils
                        .post()
                        .tag(this)
                        .params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                        .build()
                        .execute(new H5DetailAppendCommentsCallback(this));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button finishes the activity, and super still receives the event.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * OnLoadMoreListener实现的方法
     */
    @Override
    public void onLoadMore() {
        // The runnable is delayed 200 ms and posted on refreshLayout's queue, so it runs on the
        // main thread.
        refreshLayout.postDelayed(new H5DetailRefreshRunnable(this), 200);
    }

    /**
     * OnRefreshListener实现的方法
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new H5DetailReloadRunnable(this), 200);
    }

    private void startRefresh() {
        // Posting without a delay runs the runnable after the current message has been handled.
        refreshLayout.post(new H5DetailUpdateRunnable(this));
    }

    private void sendReply(String content, String commentCode, String grade, String replyCode, String replyedUserCode) {
        // Null or blank input is ignored without any message to the user.
        if (content != null && !content.trim().equals("")) {
            if (content.length() > 1000) {
                Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            } else {
                // The loading indicator is shown only after the length check has passed.
                ToastUtils.showLoading(this, true);
                RequestParams requestParams= new RequestParams(this);
                requestParams.putString("replyContent", content);
                requestParams.putString("commentCode", commentCode);
                requestParams.putString("grade", grade);
                requestParams.putString("replyCode", replyCode);
                requestParams.putString("replyedUserCode", replyedUserCode);
                OkHttpUtils
                        .post()
                        .params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "publishMyReply.do")
                        .build()
                        .execute(new H5DetailAnswerCallback(this));
            }
        }
    }

    private void sendComment(String content) {
        if (content != null && !content.trim().equals("")) {
            if (content.length() > 2000) {
                Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showLoading(this, true);
                RequestParams requestParams= new RequestParams(this);
                requestParams.putString("comment", content);
                requestParams.putString("objectCode", "" + objectCode);
                // Comment type 5 is used for activities and 4 for articles, following isActivity.
                requestParams.putString("commentType", isActivity ? "5" : "4");
                OkHttpUtils
                        .post()
                        .params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "addCommentForApp.do")
                        .build()
                        .execute(new H5DetailCommentCallback(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter's web content is released before super.onDestroy, and the share API is
        // released after it.
        adapter.destroyWeb();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives results from the platform screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout listener is added again each time the activity resumes.
        activityLayout.addOnLayoutChangeListener(this);
    }

    /**
     * 根据软键盘弹起/收起调整输入框的样式和文字
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Keyboard opened: the bottom moved up by more than the threshold, and zero values from
        // the first layout pass are skipped. For example, with a threshold of 640, oldBottom 1800
        // and bottom 1000 gives 800 > 640. The button bar is swapped for the send bar and the
        // input grows to 100 dp.
        if (oldBottom != 0 && bottom!=0 && (oldBottom-bottom>keyboardThreshold)) {
            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.GONE);
            coverView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            layoutParams.height= DensityUtils.dip2px(this,100);
            layoutParams.setMargins(20,20,20,15);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
            String token=AppPreferences.getLoginInfo(this).getToken();
            // A user who is not logged in is sent to login as soon as the keyboard opens, before
            // any text can be sent.
            if(token.equals("")){
                ToastUtil.showShort(this,"亲，请登录后再来评论哦~");
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            layoutParams.height= DensityUtils.dip2px(this,20);
            layoutParams.setMargins(20,20,20,20);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackground(null);
            // A blank input returns to new-comment mode, dropping any reply target; typed text
            // keeps the current mode.
            if (commentEdit.getText().toString().trim().equals("")) {
                isNewComment = true;
                commentEdit.setText("");
                commentEdit.setHint("写评论");
                commentEdit.setFilters(new InputFilter[]{new LengthFilter(2001)});
                commentEdit.requestFocus();
            }
        }
    }

    /**
     * 活动报名，先请求服务器检查支付状态
     */
    final void enroll(){
        String token=AppPreferences.getLoginInfo(this).getToken();
        // Not logged in: the login screen opens. Without a network only a toast is shown.
        // Otherwise the paid status for this activity is checked on the server.
        if(token.equals("")){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.showShort(this,"亲，请登录后再来报名哦~");
        }else if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showMessage(this,getString(R.string.common_no_network));
        }else{
            RequestParams requestParams= new RequestParams(this);
            requestParams.putString("activityCode", objectCode);
            OkHttpUtils
                    .post()
                    .url(BaseURL.BASE_URL + "checkUserPaiedForApp.do")
                    .params(requestParams.getParams())
                    .tag(this)
                    .build()
                    .execute(new H5DetailPayCheckCallback(this));
        }
    }

    /**
     * 跳转到人民币支付页面
     */
    void openMoneyPay(CheckPayVo vo) {
        Intent intent = new Intent();
        intent.putExtra("code", vo.getActivityCode());
        intent.putExtra("activityTitle", vo.getActivityTitle());
        intent.putExtra("activityPic", vo.getActivityPic());
        intent.putExtra("price", vo.getPrice());// 价格
        // The reduction is price minus discounted price, e.g. a price of 100 and a discounted
        // price of 80 gives 20.
        intent.putExtra("reduce", vo.getPrice() - vo.getDiscountPrice());//折扣后立减多少钱
        intent.putExtra("jifen", vo.getPoints());//积分
        intent.putExtra("discount", vo.getDiscount());
        intent.putExtra("currentPoints", vo.getCurrentPoints());//当前积分
        intent.setClass(this, PayMoneyActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到积分兑换页面
     */
    final void openJifenPay(CheckPayVo vo){
        // The points page receives only the code, title, picture, points cost and current points,
        // with no price fields.
        Intent intent = new Intent();
        intent.putExtra("code", vo.getActivityCode());
        intent.putExtra("activityTitle", vo.getActivityTitle());
        intent.putExtra("activityPic", vo.getActivityPic());
        intent.putExtra("jifen", vo.getPoints());
        intent.putExtra("currentPoints", vo.getCurrentPoints());
        intent.setClass(this, PayJifenActivity.class);
        startActivity(intent);
    }

    /**
     *  重写手机返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard first, then leaves through smartFinish using the
        // fromNotification flag; super.onKeyDown is not called for the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0); //隐藏输入法
            smartFinish(fromNotification, this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
