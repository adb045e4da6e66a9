/*
 * Shows one travel note with its comment thread, and lets the user comment, reply, collect and
 * share it. initView binds views and listeners; initData reads the intent extras, then starts
 * loadDetail and loadComments. Replies arrive in separate callback classes that read and write
 * package-private fields such as comments, page, travelNotesDetail, refreshLayout and commentEdit.
 * A single commentEdit box serves both new comments and replies, switched by isNewComment. A
 * layout-change listener on the root view detects the soft keyboard from height changes and swaps
 * the bottom bar between the buttons row and the send panel.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.TravelNotesDetailAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;
import com.solranex.etrip.vo.TravelNotesDetailVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * 游记详情页面
 */
public class TravelNotesDetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Intent extra key for the travel note code that initData reads into travelNotesCode.
     */
    public static final String EXTRA_CODE = "code";

    //每页条数
    public static final int PAGE_SIZE = 10;

    /**
     * Package-private so the callbacks and runnables can stop its refresh and load-more spinners.
     */
    SwipeToLoadLayout refreshLayout;
    private LinearLayout emptyLayout;
    private TextView reloadText;
    private RecyclerView recyclerView;
    TextView commentNumText;
    private ImageView showCommentIcon;
    private ImageView writeArgumentIcon;
    ImageView collectIcon;
    private ImageView shareIcon;
    private LinearLayout buttonsLayout;
    private TextView sendText;
    private LinearLayout sendLayout;
    private View rootView;
    private View coverBg;
    TextView leftSizeText;
    EditText commentEdit;
    /**
     * Built in onPermisionGot, from shareImageUrl when it is set and from the bundled ic_share
     * drawable otherwise.
     */
    private UMImage shareImage;
    /**
     * Set in onPermisionGot according to BASE_URL; travelNotesCode is appended to it to form the
     * shared link.
     */
    private String shareUrlBase = "";
    /**
     * Default share title. initData overwrites it with the "content" extra when the caller gives
     * one.
     */
    String shareTitle2 = "电驾游分享";
    String shareDescription = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";
    /**
     * When this is still null at share time, the bundled icon is used instead of a remote image.
     */
    String shareImageUrl;
    /**
     * 当前游记的code
     */
    private String travelNotesCode;

    CommentsListVO commentsList;
    TravelNotesDetailAdapter commentsAdapter;

    /**
     * Null until the detail request succeeds; while it is null, taps on the collect icon are
     * ignored.
     */
    TravelNotesDetailVO travelNotesDetail;
    /**
     * grade, replyCode and replyedUserCode are saved by startReply and sent by publishReply.
     */
    private String grade;
    private String replyCode;
    private String replyedUserCode;

    /**
     * 评论数据集合
     */
    ArrayList<CommentsItemVO> comments = new ArrayList<>();

    /**
     * initData sets this to the note code, and startReply overwrites it with the target comment's
     * code. Only publishReply sends it.
     */
    private String commentCode = "";
    /**
     * Number of the last comment page counted as loaded. It starts at 1, and loadMoreComments asks
     * for page + 1.
     */
    int page;
    /**
     * 标记是否是评论，用以区别回复，用于控制发表评论还是回复
     */
    boolean isNewComment = true;
    /**
     * 屏幕高度的三分之一，用于判断键盘状态
     */
    private int keyboardThreshold;
    private int screenHeight;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_notes_detail);
    }

    @Override
    protected void initView() {
        // The toolbar title is cleared. The back arrow and its TravelNotesBackClickListener are
        // set up only when an action bar exists.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new TravelNotesBackClickListener(this));
        }

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        //参与讨论
        showCommentIcon = (ImageView) findViewById(R.id.show_comment_iv);
        //喜欢
        collectIcon = (ImageView) findViewById(R.id.collect_iv);
        //分享按钮
        shareIcon = (ImageView) findViewById(R.id.share_iv);
        //title中的评论数
        commentNumText = (TextView) findViewById(R.id.comment_num_tv);

        coverBg = findViewById(R.id.cover_bg);
        rootView = findViewById(R.id.activity_travel_notes_details);
        // Display.getHeight returns raw pixels. On a 1920-pixel screen keyboardThreshold is 640,
        // so only a layout shrink of more than 640 pixels counts as the keyboard opening.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;

        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIcon = (ImageView) findViewById(R.id.iv_write_argument);
        commentEdit = (EditText) findViewById(R.id.comment_et);

        commentEdit.addTextChangedListener(new TravelNotesReplyWatcher(this));

    }

    @Override
    protected void initData() {
        // Page 1 matches the page that loadComments requests first.
        page = 1;

        Intent intent = getIntent();
        // The shared link title comes from the caller's "content" extra when one is given.
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle2 = content;
        }
        travelNotesCode = intent.getStringExtra(EXTRA_CODE);
        // Until startReply runs, a reply would be sent with the note code as its commentCode.
        commentCode = travelNotesCode;
        // fromNotification is read later by smartFinish when the user leaves through the back key.
        fromNotification = intent.getBooleanExtra("fromNotification", false);

        // The adapter starts with null data; comment lists reach it after the comment requests
        // return.
        commentsAdapter = new TravelNotesDetailAdapter(this, null, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentsAdapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_gray_bg))
                .size(1)
                .build());

        // The detail and comment requests are sent one after the other without waiting, so their
        // replies can arrive in either order.
        loadDetail();
        loadContent();
    }

    private void loadContent() {
        loadComments();
    }

    private void loadDetail() {
        // Without a network only a toast appears; no loading dialog is started, so none is left
        // open.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            ToastUtils.showLoading(this, true);

            RequestParams params = new RequestParams(this);
            // String concatenation turns a null code into the text "null" instead of throwing.
            params.putString("tnCode", travelNotesCode + "");

            ((PostFormBuilder) OkHttpUtils.post().tag(this))
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTravelNoteDetail.do")
                    .build()
                    .execute(new TravelNotesDetailLoadCallback(this));
        }
    }

    /**
     * Requests page 1 of travel notes for the given destination and note, with
     * TravelNotesRefreshCallback handling the reply. Without a network it only stops the load-more
     * spinner and shows a toast.
     */
    final void loadTravelNotes(String travelNotesCode, String dtCode) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            refreshLayout.setLoadingMore(false);
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(this);
            // 出游计划Code
            params.putString("spCode", "TODO cc");
            // 目的地code
            params.putString("dtCode", dtCode);
            // 游记Code
            params.putString("tnCode", travelNotesCode);
            params.putInt("page", 1);
            params.putInt("pageSize", PAGE_SIZE);
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTravelNotes.do")
                    .tag(this)
                    .build()
                    .execute(new TravelNotesRefreshCallback(this));
        }
    }

    @Override
    protected void initClick() {
        // This activity is the single click listener for these views, and onClick dispatches on
        // view id.
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
    }

    @Override
    protected void onPermisionGot() {
        // An exact match with the production server address picks the first share base; any other
        // BASE_URL picks the second.
        if (BaseURL.BASE_URL.equals("https://www.app-server.example/appserver/")) {
            shareUrlBase = "http://static.app-server.example/h5/travelRouter/html/travelNoteDetails.html?tnCode=";
        } else {
            shareUrlBase = "http://static.app-server.example/h5-test/travelRouter/html/travelNoteDetails.html?tnCode=";
        }

        // A null shareImageUrl falls back to the bundled drawable, so the share card always has an
        // image.
        if (shareImageUrl == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, shareImageUrl);
        }

        // The share panel offers five targets. Its web card links to shareUrlBase plus
        // travelNotesCode, with shareTitle2 and shareDescription, and share results go to
        // shareListener.
        new ShareAction(this).withText("电驾游游记分享").
                withMedia(new UMWeb(shareUrlBase + travelNotesCode,
                        shareTitle2,
                        shareDescription,
                        shareImage)).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(shareListener).open();
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored before getId could throw.
        if (v == null) return;
        switch (v.getId()) {
            case R.id.share_btn:
                // Both share_btn and share_iv go through requestContactsPermissions rather than
                // opening the share panel directly.
                requestContactsPermissions();
                break;
            case R.id.tv_reload:
                // Reload repeats both first-launch requests: the detail and comment page one.
                loadDetail();
                loadContent();
                break;
            case R.id.show_comment_iv:
                try {
                    // Any exception from scrolling to position 1 is caught and printed, so the tap
                    // cannot crash the screen.
                    recyclerView.scrollToPosition(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.collect_iv:
                if (travelNotesDetail == null) {
                    break;
                }
                // A flag of 1 means the note is already collected, so this tap removes it; any
                // other value adds it.
                if (travelNotesDetail.getCurrentUserCollected() == 1) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
            case R.id.share_iv:
                requestContactsPermissions();
                break;
            case R.id.tv_send:
                // Mode is chosen by isNewComment. Replies reuse the commentCode, grade, replyCode
                // and replyedUserCode saved by startReply, and the text is trimmed before the
                // checks.
                if (isNewComment) {
                    publishComment(commentEdit.getText().toString().trim());
                } else {
                    publishReply(commentEdit.getText().toString().trim(), commentCode, grade, replyCode, replyedUserCode);
                }
                break;
        }
    }

    /**
     * 收藏或去收藏此页对应的游记
     *
     * @param doCollect 是否收藏
     */
    private void collect(boolean doCollect) {
        // An empty token means the user is not logged in, so a toast is shown and the login screen
        // opens instead of sending a request.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(this, "亲，请登录后再来收藏哦~");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The icon stays unclickable from here, so repeated taps send no more collect requests
            // while it is disabled.
            collectIcon.setClickable(false);

            RequestParams params = new RequestParams(this);
            params.putString("objectCode", travelNotesCode);
            params.putString("collectionType", "7");
            // The request carries no add or remove flag; doCollect goes only to
            // TravelNotesCollectCallback.
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "addCollectionForApp.do")
                    .build()
                    .execute(new TravelNotesCollectCallback(this, doCollect));
        }
    }

    /**
     * 回复或评论框点击
     */
    public void startReply(final String grade, final String commentCode,
                           final String replyCode, final String replyedUserCode, String userName) {

        // Reply mode lasts until startWriteComment runs, or the keyboard closes with a blank box.
        isNewComment = false;
        this.grade = grade;
        this.commentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;

        commentEdit.setText("");
        commentEdit.setHint("回复 " + userName);
        commentEdit.requestFocus();

        // The filter allows 1001 characters, while publishReply rejects anything over 1000. So a
        // reply at the full 1001 can be typed but is refused with the size-limit toast.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though no touch on the box asked for it.
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 开始写评论
     */
    public void startWriteComment() {
        isNewComment = true;
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();

        // Same pattern as replies: 2001 characters can be typed, and publishComment refuses any
        // text longer than 2000.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 提交回复
     *
     * @param replyContent    回复内容
     * @param commentCode     所在评论的Code
     * @param grade           所在楼层
     * @param replyCode       所属的回复的Code
     * @param replyedUserCode 所属的回复的用户Code
     */
    private void publishReply(String replyContent, String commentCode, String grade,
                              String replyCode, String replyedUserCode) {
        // Blank input returns silently: no toast, no loading dialog, no request.
        if (replyContent == null || replyContent.trim().equals("")) {
            return;
        }

        // Length is counted in Java chars after the caller's trim. For example, 1000 characters of
        // text plus surrounding spaces passes, but 1001 characters of text shows the limit toast.
        if (replyContent.length() > 1000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog is shown only when a request is actually sent.
            ToastUtils.showLoading(this, true);

            RequestParams params = new RequestParams(this);

            params.putString("replyContent", replyContent);
            params.putString("commentCode", commentCode);
            params.putString("grade", grade);
            params.putString("replyCode", replyCode);
            params.putString("replyedUserCode", replyedUserCode);
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "publishMyReply.do")
                    .build()
                    .execute(new TravelNotesReplySubmitCallback(this));
        }
    }

    /**
     * 提交评论
     */
    private void publishComment(String commentContent) {
        if (commentContent == null || commentContent.trim().equals("")) {
            return;
        }

        if (commentContent.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showLoading(this, true);

            RequestParams params = new RequestParams(this);

            // A new comment is posted against this note's code rather than against commentCode.
            params.putString("comment", commentContent);
            params.putString("objectCode", travelNotesCode);
            params.putString("commentType", "7");
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "addCommentForApp.do")
                    .build()
                    .execute(new TravelNotesCommentSubmitCallback(this));
        }
    }


    /**
     * 加载更多评论
     */
    final void loadMoreComments() {
        // Without a network the load-more spinner is stopped only if it is running, then a toast
        // is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
        } else {

            // With no comments loaded, load-more is switched off and no request is sent.
            if (comments.isEmpty()) {
                refreshLayout.setLoadMoreEnabled(false);
                return;
            }

            RequestParams params = new RequestParams(this);
            // Requests the page after the last loaded one; with page at 1 this is page 2, holding
            // at most PAGE_SIZE (10) items.
            params.putInt("page", page + 1);
            params.putInt("pageSize", PAGE_SIZE);
            params.putString("objectCode", travelNotesCode + "");
            params.putString("objectType", "7");

            ((PostFormBuilder) OkHttpUtils.post().tag(this))
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                    .build()
                    .execute(new TravelNotesCommentsAppendCallback(this));
        }
    }

    /**
     * 刷新评论
     */
    public void loadComments() {
        // Without a network any running refresh spinner is stopped, and the empty layout with its
        // reload text is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // The empty layout is hidden as soon as a request goes out.
            emptyLayout.setVisibility(View.GONE);
            RequestParams params = new RequestParams(this);
            // Always page 1; TravelNotesCommentsReplaceCallback handles the reply.
            params.putInt("page", 1);
            params.putInt("pageSize", PAGE_SIZE);
            params.putString("objectCode", travelNotesCode + "");
            params.putString("objectType", "7");

            ((PostFormBuilder) OkHttpUtils.post().tag(this))
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                    .build()
                    .execute(new TravelNotesCommentsReplaceCallback(this));

        }
    }

    /**
     * 左上角返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the screen directly, without hiding the keyboard or going through
                // smartFinish as onKeyDown does.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Load-more work runs 200 ms later on the layout's message queue rather than inside the
        // listener call.
        refreshLayout.postDelayed(new TravelNotesRefreshRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        // Refresh work is likewise posted with a 200 ms delay.
        refreshLayout.postDelayed(new TravelNotesReloadTask(this), 200);
    }

    private void scheduleRefresh() {
        refreshLayout.post(new TravelNotesRetryTask(this));
    }

    /**
     * Created during construction with this activity; onPermisionGot attaches it to the share
     * panel.
     */
    private UMShareListener shareListener = new TravelNotesShareListener(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share API is released after the base class teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the share SDK receives results from the
        // screens it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, but View keeps only one registration of a listener it already
        // holds.
        rootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v,
                               int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //软键盘弹出
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            // While typing, the box grows to 100 dp with a grey rounded border.
            layoutParams.height = DensityUtils.dp2px(this, 100.0F);
            layoutParams.setMargins(20, 20, 20, 15);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);

            // Opening the keyboard while logged out shows a toast and starts the login screen.
            if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
                ToastUtil.showShort(this, "亲，请登录后再来评论哦~");
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            //软键盘收起
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(this, 20.0F);
            layoutParams.setMargins(20, 20, 20, 20);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackground(null);

            // A box left blank falls back to new-comment mode and drops any reply target. Text
            // that is not blank keeps the current mode.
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
        // For the back key, super.onKeyDown is skipped, so leaving is decided only by smartFinish
        // after the keyboard is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);

            smartFinish(fromNotification, this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
