/*
 * Shows one post's details with a paged comment list, and lets the user collect, share, comment on
 * or reply to the post. initView binds the views and initData reads the post code from the intent,
 * then starts the detail request and the first-page comment request. Each network result goes to a
 * same-package callback that is handed this activity. Package-visible fields such as comments,
 * currentPage, articleDetail and the input state are shared with those callbacks. The input box
 * switches between new-comment and reply modes through setReplyTarget and resetCommentInput, and
 * onLayoutChange swaps the bottom bar for the send bar when the soft keyboard opens or closes.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.QuestionDetailAdapter2;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ArticleDetailVO;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class ArticleDetailActivity extends BaseShareActivity
        implements View.OnLayoutChangeListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Intent extra key that initData reads for the post code, which every request here sends.
     */
    public static final String EXTRA_CODE = "code";
    /**
     * Page size sent with both the first-page and the load-more comment requests.
     */
    public static final int PAGE_SIZE = 10;
    private int screenHeight = 0;
    private String articleCode;
    private String shareUrl = "";
    /**
     * Default share title; initData replaces it with the "content" extra when that extra is
     * present.
     */
    String shareTitle = "电驾游分享";
    private Button shareButton;
    /**
     * Loaded comments. The field is package-visible, so the same-package callbacks given this
     * activity can reach it; loadMoreComments treats an empty list as nothing to page past.
     */
    ArrayList<CommentsItemVO> comments = new ArrayList<>();

    // UI references.
    private RecyclerView commentsRecycler;
    private LinearLayout bottomButtons;
    private TextView sendText;
    TextView commentNumText;
    private ImageView writeArgumentIcon;
    ImageView collectIcon;
    private View activityRoot;
    private TextView reloadText;
    /**
     * A third of the screen height, set in initView. onLayoutChange reads a jump in the root's
     * bottom edge larger than this as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;
    private View coverBg;
    SwipeToLoadLayout refreshLayout;
    private LinearLayout emptyLayout;

    /**
     * Last comment page counted as loaded; initData starts it at 1 and loadMoreComments requests
     * the page after it.
     */
    int currentPage;
    QuestionDetailAdapter2 commentsAdapter;
    /**
     * Sent as commentCode with a reply. initData sets it to the post code and setReplyTarget
     * overwrites it with the chosen comment's code.
     */
    private String replyTargetCode = "";
    /**
     * True while the send button publishes a top-level comment. It is false after setReplyTarget,
     * until resetCommentInput runs or the keyboard closes with a blank box.
     */
    boolean isNewComment = true;
    EditText commentEdit;
    TextView leftSizeText;

    ArticleDetailVO articleDetail;
    CommentsListVO commentsList;
    private ImageView showCommentIcon;
    private ImageView shareIcon;
    private String replyGrade;
    private String replyCode;
    private String replyedUserCode;
    private LinearLayout sendLayout;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ArticleDetailCloseListener(this));
        }

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        emptyLayout = findViewById(R.id.ll_empty);
        reloadText = findViewById(R.id.tv_reload);
        commentsRecycler = (RecyclerView) this.findViewById(R.id.swipe_target);
        shareButton = (Button) this.findViewById(R.id.share_btn);
        showCommentIcon = findViewById(R.id.show_comment_iv);
        collectIcon = findViewById(R.id.collect_iv);
        shareIcon = findViewById(R.id.share_iv);
        commentNumText = findViewById(R.id.comment_num_tv);
        coverBg = findViewById(R.id.cover_bg);

        // 回复评论
        activityRoot = findViewById(R.id.activity_article_details);
        // Pixel height of the default display; for example, 1920 gives a keyboard threshold of
        // 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        bottomButtons = findViewById(R.id.ll_buttons);
        sendText = findViewById(R.id.tv_send);
        leftSizeText = findViewById(R.id.tv_left_size);
        sendLayout = findViewById(R.id.ll_send);
        writeArgumentIcon = findViewById(R.id.iv_write_argument);
        commentEdit = findViewById(R.id.comment_et);
        commentEdit.addTextChangedListener(new ArticleCommentWatcher(this));
    }

    @Override
    protected void initData() {
        currentPage = 1;
        Intent intent = getIntent();
        // This replaces the default share title when the extra is given. getStringExtra returns
        // null when the extra is absent.
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle = content;
        }
        articleCode = intent.getStringExtra(EXTRA_CODE);
        // A reply targets the post itself until setReplyTarget picks a comment.
        replyTargetCode = articleCode;
        // This flag is later handed to smartFinish when Back is pressed.
        fromNotification = intent.getBooleanExtra("fromNotification", false);
        commentsAdapter = new QuestionDetailAdapter2(this, null, null);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(commentsAdapter);
        commentsRecycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(this.getResources().getColor(R.color.divider_gray_bg))
                .size(1).build());
        // The detail and the first comment page are requested independently, and neither waits for
        // the other.
        loadArticle();
        reloadAll();
    }

    /**
     * Reloads the comment list from page 1 through loadComments; used at start-up and by the
     * reload text.
     */
    void reloadAll() {
        loadComments();
    }

    private void loadArticle() {
        // With no network it only shows a message and sends nothing.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            return;
        }
        ToastUtils.showProgress(this, true);
        RequestParams requestParams = new RequestParams(this);
        // Concatenating with "" turns a null post code into the text "null" instead of throwing.
        requestParams.putString("postsCode", "" + articleCode);
        OkHttpUtils.post().tag(this).params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "app/getPostsDetail.do").build()
                .execute(new ArticleDetailLoadCallback(this));
    }

    @Override
    protected void initClick() {
        shareButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
    }

    @Override
    protected void onPermisionGot() {
        // The share page is chosen by comparing the API base address: the release server maps to
        // the release share page, and any other server maps to the test page.
        if (BaseURL.BASE_URL.equals("https://www.app-host.example/appserver/")){
            shareUrl = "http://static.app-host.example/h5/v1.3/bbs/bbsDetail.html?postsCode=";
        }else {
            shareUrl = "http://static.app-host.example/h5-test/v1.3/bbs/bbsDetail.html?postsCode=";
        }
        // Builds the share panel for five platforms, using the post code appended to the share
        // page address; share results go to shareListener.
        new ShareAction(ArticleDetailActivity.this)
                .withText("电驾游帖子分享")
                .withMedia(
                        new UMWeb((shareUrl + articleCode), shareTitle,
                                "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get",
                                new UMImage(this, R.drawable.ic_share)))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    private UMShareListener shareListener = new ArticleShareListener(this);

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            // Both share entries request permissions first; the share panel itself is built in
            // onPermisionGot.
            case R.id.share_btn:
                // 分享
                requestContactsPermissions();
                break;
            case R.id.tv_reload:
                // 重新加载
                loadArticle();
                reloadAll();
                break;
            case R.id.show_comment_iv:
                // 展示评论
                try {
                    // Any exception from the scroll is caught and only printed.
                    commentsRecycler.scrollToPosition(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.collect_iv:
                // 收藏
                if (articleDetail == null) {
                    break;
                }
                // Sends the opposite of the current state, so each tap toggles it.
                if (articleDetail.isCurrentUserCollected()) {
                    setCollected(false);
                } else {
                    setCollected(true);
                }
                break;
            case R.id.share_iv:
                // 分享
                requestContactsPermissions();
                break;
            case R.id.tv_send:
                // 发送评论
                if (isNewComment) {
                    publishComment(commentEdit.getText().toString().trim());
                } else {
                    publishReply(commentEdit.getText().toString().trim(), replyTargetCode, replyGrade,
                            replyCode, replyedUserCode);
                }
                break;
            default:
                break;
        }
    }

    private void setCollected(boolean is) {
        // An empty login token is treated as logged out: the user is sent to login and no request
        // is made.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(this, "亲，请登录后再来收藏哦~");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The icon is disabled so repeated taps cannot send overlapping collect requests while
        // this one is pending.
        collectIcon.setClickable(false);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("objectCode", articleCode);
        requestParams.putString("collectionType", "4");
        OkHttpUtils.post().params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "addCollectionForApp.do").build()
                .execute(new ArticleCollectCallback(this, is));
    }

    /**
     * Public entry that puts the input box into reply mode. It stores the reply fields that
     * publishReply sends later, clears the box, puts the user name in the hint and forces the
     * keyboard up.
     */
    public void setReplyTarget(String grade, String replyTargetCode, String replyCode,
                               String replyedUserCode, String userName) {
        isNewComment = false;
        this.replyGrade = grade;
        this.replyTargetCode = replyTargetCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;
        commentEdit.setText("");
        commentEdit.setHint("回复 " + userName);
        commentEdit.requestFocus();
        // The filter allows one character beyond publishReply's 1000 limit, so a 1001st character
        // is typed in and then triggers the size toast on send instead of being cut silently.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Counterpart of setReplyTarget for top-level comments; its 2001 filter is one above
     * publishComment's 2000 limit. Only isNewComment decides which sender runs, so the stored
     * reply fields are left as they are.
     */
    public void resetCommentInput() {
        isNewComment = true;
        // 重置编辑框
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    private void publishReply(String reply, final String commentCode, String grade,
                              String replyCode, String replyedUserCode) {
        // Blank text returns silently, with no message and no progress shown.
        if (reply == null || reply.trim().equals("")) {
            return;
        }
        // For example, 1001 characters gives 1001 > 1000, so the toast is shown and nothing is
        // sent.
        if (reply.length() > 1000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showProgress(this, true);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("replyContent", reply);
        requestParams.putString("commentCode", commentCode);
        requestParams.putString("grade", grade);
        requestParams.putString("replyCode", replyCode);
        requestParams.putString("replyedUserCode", replyedUserCode);
        OkHttpUtils.post().params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "publishMyReply.do").build()
                .execute(new ArticleReplySubmitCallback(this));
    }

    private void publishComment(String comment) {
        if (comment == null || comment.trim().equals("")) {
            return;
        }
        // Top-level comments allow 2000 characters against 1000 for replies, and both cases show
        // the same size message.
        if (comment.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showProgress(this, true);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("comment", comment);
        requestParams.putString("objectCode", articleCode);
        requestParams.putString("commentType", "3");
        OkHttpUtils.post().params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "addCommentForApp.do").build()
                .execute(new ArticleCommentSubmitCallback(this));
    }

    /**
     * Requests the page after currentPage and passes the result to ArticleCommentsAppendCallback.
     */
    final void loadMoreComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Ends the load-more spinner, so it does not stay on screen when no request is made.
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            return;
        }
        // With no comments there is nothing to page past, so load-more is switched off and no
        // request is sent.
        if (comments.isEmpty()) {
            refreshLayout.setLoadMoreEnabled(false);
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        requestParams.putInt("page", currentPage + 1);
        requestParams.putInt("pageSize", PAGE_SIZE);
        requestParams.putString("objectCode", "" + articleCode);
        requestParams.putString("objectType", "2");
        OkHttpUtils.post().tag(this).params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do").build()
                .execute(new ArticleCommentsAppendCallback(this));
    }

    /**
     * Always requests page 1 and passes the result to ArticleCommentsReplaceCallback. The method
     * is public so that code outside this activity can trigger a full reload.
     */
    public void loadComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            // The empty layout is shown when offline and hidden again as soon as a request is
            // sent.
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putInt("page", 1);
        requestParams.putInt("pageSize", PAGE_SIZE);
        requestParams.putString("objectCode", "" + articleCode);
        requestParams.putString("objectType", "2");
        OkHttpUtils.post().tag(this).params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do").build()
                .execute(new ArticleCommentsReplaceCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // The load is deferred by 200 ms through a runnable that is given this activity; onRefresh
        // uses the same delay.
        refreshLayout.postDelayed(new ArticleDetailRefreshRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new ArticleDetailRefreshRunnable2(this), 200);
    }

    private void startRefresh() {
        refreshLayout.post(new ArticleDetailReloadTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's state tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can finish share flows that returned from another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the keyboard detection that runs in onLayoutChange.
        activityRoot.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // A zero bottom means there is no prior size, so the first layout is skipped. With a
        // threshold of 640, a bottom moving from 1800 to 1000 drops by 800 and is read as the
        // keyboard opening; a later rise from 1000 to 1800 is read as it closing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            // Keyboard open: the button bar is swapped for the send bar, the cover is shown and
            // the box grows to 100dp with a bordered background.
            bottomButtons.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            lp.height = DensityUtils.dp2px(this, 100.0F);
            lp.setMargins(20, 20, 20, 15);
            commentEdit.setLayoutParams(lp);
            commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
            // Logged-out users are sent to login as soon as the keyboard opens, before they type
            // anything.
            if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
                ToastUtil.showShort(this, "亲，请登录后再来评论哦~");
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            // Keyboard closed: the button bar comes back and the box shrinks to 20dp with no
            // background.
            sendLayout.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            lp.height = DensityUtils.dp2px(this, 20.0F);
            lp.setMargins(20, 20, 20, 20);
            commentEdit.setLayoutParams(lp);
            commentEdit.setBackground(null);
            // Only a blank box falls back to new-comment mode; typed text, and any reply mode, are
            // kept for the next time the keyboard opens.
            if (commentEdit.getText().toString().trim().equals("")) {
                isNewComment = true;
                commentEdit.setText("");
                commentEdit.setHint("写评论");
                commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                commentEdit.requestFocus();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back hides the keyboard first and then leaves through smartFinish with the notification
        // flag. For Back this method returns false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
            smartFinish(fromNotification, this);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
