/*
 * Shows one question with a paged list of its comments, a bottom input bar for posting a comment
 * or a reply, and sharing through the UMeng social SDK. initData reads the question code from the
 * launching intent, attaches the adapter, then starts the question info request and the first
 * comments page. SwipeToLoadLayout pull gestures post delayed runnables, and every network result
 * goes to a separate callback object that is given this activity. onLayoutChange watches the root
 * view's height to tell when the soft keyboard opens or closes, and swaps the button row for the
 * expanded send panel. isCommentMode decides whether Send posts a new comment on the question or a
 * reply, using the target fields that replyToComment stored.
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
import com.solranex.etrip.adapter.QuestionDetailAdapter;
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
import com.solranex.etrip.vo.QuestionDetailVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class QuestionDetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Sent with every comments request; loadMoreComments asks for page currentPage + 1 at this
     * size.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Intent extra key that holds the code of the question to show; initData reads it.
     */
    public static final String EXTRA_QUESTION_CODE = "questioncode";
    /**
     * Package-private, like refreshLayout, commentsAdapter, comments and currentPage, so other
     * classes in this package can read and set them.
     */
    CommentsListVO commentsList;
    QuestionDetailVO questionDetail;
    /**
     * Reply target fields: replyToComment sets them, and sendReply sends them when isCommentMode
     * is false.
     */
    private String replyGrade;
    private String replyCode;
    private String replyedUserCode;
    private View coverBg;
    private View activityRoot;
    private LinearLayout emptyLayout;
    private TextView reloadText;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    QuestionDetailAdapter commentsAdapter;
    private Button shareButton;
    private LinearLayout buttonsLayout;
    TextView leftSizeText;
    EditText commentEditText;
    private TextView sendText;
    private LinearLayout sendLayout;
    private ImageView writeArgumentIcon;
    private ImageView showCommentIcon;
    private ImageView collectIcon;

    private ImageView shareIcon;
    TextView commentNumText;

    int currentPage;

    /**
     * Display height in pixels, read once in initView.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * One third of screenHeight. For a 1920 px display this is 640, so a root height change larger
     * than 640 px counts as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;// 当键盘高度超过这个，判定为软键盘弹出

    /**
     * Filled in by onPermisionGot, which picks the production or test page before each share.
     */
    private String shareUrlBase = "";
    /**
     * initData replaces this with the "content" extra, which is null if the launching intent did
     * not include it.
     */
    String shareContent = "示例应用分享";

    ArrayList<CommentsItemVO> comments = new ArrayList<>();
    private String questionCode;
    /**
     * Set to the question code in initData. replyToComment changes it to the code of the comment
     * being replied to, and resetCommentInput does not set it back.
     */
    private String commentCode = "";
    /**
     * True means Send posts a top-level comment with sendComment; false means it posts a reply
     * with sendReply.
     */
    boolean isCommentMode = true;
    /**
     * Read in onPermisionGot: 0 opens the share panel with five platforms, 1 shares straight to
     * WeChat, 2 to WeChat Moments, and any other value shares nothing.
     */
    private int shareType = 0;

    private UMShareListener shareListener = new QuestionShareListener(this);

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Empty title, so the toolbar shows only the navigation arrow.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new QuestionDetailCloseClickListener(this));
        }

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        shareButton = (Button) findViewById(R.id.share_btn);
        showCommentIcon = (ImageView) findViewById(R.id.show_comment_iv);
        collectIcon = (ImageView) findViewById(R.id.collect_iv);
        collectIcon.setVisibility(View.GONE);
        shareIcon = (ImageView) findViewById(R.id.share_iv);
        commentNumText = (TextView) findViewById(R.id.comment_num_tv);
        coverBg = findViewById(R.id.cover_bg);

        // 评论输入
        activityRoot = findViewById(R.id.activity_question_details);
        // Display.getHeight is deprecated but still returns the display height in pixels.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;

        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIcon = (ImageView) findViewById(R.id.iv_write_argument);
        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        commentEditText = (EditText) findViewById(R.id.comment_et);
        // The watcher is given the activity so it can update the input state, such as
        // leftSizeText, as the user types.
        commentEditText.addTextChangedListener(new QuestionDetailReplyTextWatcher(this));
    }

    @Override
    protected void initData() {
        // Paging starts again at page 1 each time the screen initializes.
        currentPage = 1;
        Intent intent = getIntent();
        questionCode = intent.getStringExtra(EXTRA_QUESTION_CODE);
        // Until replyToComment runs, replies and comments target the question itself.
        commentCode = questionCode;
        shareContent = intent.getStringExtra("content");
        // Kept so smartFinish in onKeyDown can tell whether the screen was opened from a
        // notification.
        fromNotification = intent.getBooleanExtra("fromNotification", false);
        // The adapter starts without data. The comments callbacks supply it later through the
        // shared fields.
        commentsAdapter = new QuestionDetailAdapter(this, null, null, questionCode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentsAdapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_gray_bg)).size(1).build());
        // Both requests start at once, and their callbacks may finish in either order.
        loadQuestionInfo();
        reloadComments();
    }

    private void reloadComments() {
        loadCommentsFirstPage();
    }

    private void loadQuestionInfo() {
        // Without a network this only shows a toast and starts no loading indicator.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            ToastUtils.setLoading(this, true);
            RequestParams params = new RequestParams(this);
            // Appending "" turns a missing code into the string "null" rather than passing null.
            params.putString("questionCode", questionCode + "");
            // Tagged with this activity so OkHttpUtils can cancel the request by tag.
            OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "app/getQuestionBaseInfoForApp.do").build().execute(new QuestionDetailLoadCallback(this));
        }
    }

    @Override
    protected void initClick() {
        // The activity itself handles clicks; onClick dispatches on the view id.
        shareButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    /**
     * Runs after the base class's permission request succeeds. It reads the shareType that was set
     * just before requestContactsPermissions was called.
     */
    @Override
    protected void onPermisionGot() {
        // The share page host matches the server: the production base URL maps to the live page,
        // and any other base URL maps to the test page.
        if (BaseURL.BASE_URL.equals("https://www.sample-app.example/appserver/")) {
            shareUrlBase = "http://static.sample-app.example/h5/v1.3/problem/concur.html?questionCode=";
        } else {
            shareUrlBase = "http://static.sample-app.example/h5-test/v1.3/problem/concur.html?questionCode=";
        }
        if (shareType == 0) {
            new ShareAction(QuestionDetailActivity.this)
                    .withText("示例应用问题分享")
                    .withMedia(new UMWeb(shareUrlBase + questionCode, shareContent, "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get",
                            new UMImage(QuestionDetailActivity.this, R.drawable.ic_share))).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(shareListener).open();
        } else if (shareType == 1) {
            // share() posts directly to the fixed platform without showing the selection panel.
            new ShareAction(QuestionDetailActivity.this)
                    .withText("示例应用问题分享")
                    .withMedia(new UMWeb(shareUrlBase + questionCode, shareContent, "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get",
                            new UMImage(QuestionDetailActivity.this, R.drawable.ic_share))).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else if (shareType == 2) {
            new ShareAction(QuestionDetailActivity.this)
                    .withText("示例应用问题分享")
                    .withMedia(new UMWeb(shareUrlBase + questionCode, shareContent, "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get",
                            new UMImage(QuestionDetailActivity.this, R.drawable.ic_share))).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }

    }

    /**
     * Lets other classes start a share of a chosen type. It goes through the same permission step
     * as the share buttons.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
        requestContactsPermissions();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.share_btn:
                    shareType = 0;
                    requestContactsPermissions();
                    break;
                case R.id.tv_reload:
                    loadQuestionInfo();
                    reloadComments();
                    break;
                case R.id.show_comment_iv:
                    try {
                        // Scrolls to the second adapter position. The try/catch logs any failure
                        // here instead of crashing.
                        recyclerView.scrollToPosition(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.share_iv:
                    shareType = 0;
                    requestContactsPermissions();
                    break;
                case R.id.tv_send:
                    // The text is trimmed before it is sent, so the length limits in sendComment
                    // and sendReply count only the trimmed text.
                    if (isCommentMode) {
                        sendComment(commentEditText.getText().toString().trim());
                    } else {
                        sendReply(commentEditText.getText().toString().trim(), commentCode, replyGrade, replyCode, replyedUserCode);
                    }
                    break;
            }
        }
    }

    /**
     * Switches the input to reply mode and stores the target so the next Send calls sendReply.
     */
    public void replyToComment(String grade, String commentCode, String replyCode, String replyedUserCode, String userName) {
        isCommentMode = false;
        this.replyGrade = grade;
        this.commentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;
        commentEditText.setText("");
        commentEditText.setHint("回复 " + userName);
        commentEditText.requestFocus();
        // The filter allows 1001 characters, one more than sendReply accepts. If 1001 characters
        // are typed, the length check in sendReply fails and shows the size-limit toast instead of
        // sending.
        commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard, which makes onLayoutChange expand the send panel.
        imm.showSoftInput(commentEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Returns to top-level comment mode with the 2000-character limit. commentCode keeps whatever
     * value replyToComment last set.
     */
    public void resetCommentInput() {
        isCommentMode = true;
        commentEditText.setText("");
        commentEditText.setHint("写评论");
        commentEditText.requestFocus();
        // Same pattern as the reply filter: 2001 allowed here, 2000 accepted in sendComment.
        commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEditText, InputMethodManager.SHOW_FORCED);
    }

    final void loadMoreComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Stops the load-more spinner so it does not keep spinning when no request is made.
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else if (comments.isEmpty()) {
            // With nothing loaded yet there is no next page to fetch, so load-more is switched off
            // instead of sending a request.
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            RequestParams params = new RequestParams(this);
            // currentPage is not advanced here; the request asks for the page after it, e.g. 2
            // when currentPage is 1.
            params.putInt("page", currentPage + 1);
            params.putInt("pageSize", PAGE_SIZE);
            params.putString("objectCode", questionCode + "");
            // Both comment requests use object type "3" for this question's comments.
            params.putString("objectType", "3");
            OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do").build().execute(new QuestionCommentsAppendCallback(this));
        }
    }

    public void loadCommentsFirstPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
            // Shows the empty view whose reload text calls loadQuestionInfo and reloadComments
            // again.
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            RequestParams params = new RequestParams(this);
            params.putInt("page", 1);
            params.putInt("pageSize", PAGE_SIZE);
            params.putString("objectCode", questionCode + "");
            params.putString("objectType", "3");
            OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do").build().execute(new QuestionCommentsRefreshCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar also has its own navigation listener, so the home item is handled in
            // both places.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMore() {

        // The 200 ms delay comes before the load-more runnable, which is given this activity.
        refreshLayout.postDelayed(new QuestionDetailRefreshRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        // Same 200 ms delay before the refresh task.
        refreshLayout.postDelayed(new QuestionDetailReloadTask(this), 200);
    }

    private void resetRefreshLayout() {
        refreshLayout.post(new QuestionDetailRetryTask(this));
    }

    private void sendReply(String replyContent, String commentCode, String grade, String replyCode, String replyedUserCode) {
        // Null or blank input is ignored without any message.
        if (replyContent == null || (replyContent != null && replyContent.trim().equals(""))) {

        } else if (replyContent.length() > 1000) {
            // The limit is 1000 characters after trimming, matching the 1001 filter set in
            // replyToComment.
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.setLoading(this, true);
            RequestParams params = new RequestParams(this);
            params.putString("replyContent", replyContent);
            params.putString("commentCode", commentCode);
            params.putString("grade", grade);
            params.putString("replyCode", replyCode);
            params.putString("replyedUserCode", replyedUserCode);
            // Unlike the load requests, this post has no tag.
            OkHttpUtils.post().params(params.getParams())
                    .url(BaseURL.BASE_URL + "publishMyReply.do")
                    .build().execute(new QuestionDetailReplySubmitCallback(this));
        }
    }

    private void sendComment(String comment) {
        // As in sendReply, blank input sends nothing.
        if (comment == null || (comment != null && comment.trim().equals(""))) {
            //do nothing
        } else if (comment.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.setLoading(this, true);
            RequestParams params = new RequestParams(this);
            params.putString("comment", comment);
            params.putString("objectCode", questionCode);
            // Comments on this question use comment type "1"; the comments loads use object type
            // "3".
            params.putString("commentType", "1");
            OkHttpUtils.post().params(params.getParams())
                    .url(BaseURL.BASE_URL + "addCommentForApp.do")
                    .build().execute(new QuestionDetailCommentSubmitCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives what the external app returns after a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added each time the activity resumes.
        activityRoot.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // A bottom drop larger than the threshold means the keyboard opened. Example: threshold
        // 640, bottom 1800 to 1000 is a drop of 800, so the send panel expands. Zero values, as on
        // the first layout, are skipped.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {

            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commentEditText.getLayoutParams();
            // The input grows to 100 dp while typing and shrinks back to 20 dp when the keyboard
            // closes.
            params.height = DensityUtils.dp2px(this, 100.0F);
            params.setMargins(20, 20, 20, 15);
            commentEditText.setLayoutParams(params);
            commentEditText.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
            //没有登陆，给出提示
            if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
                ToastUtil.showShort(this, "亲，请登录后再来评论哦~");
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commentEditText.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 20.0F);
            params.setMargins(20, 20, 20, 20);
            commentEditText.setLayoutParams(params);
            commentEditText.setBackground(null);
            // Only empty input goes back to comment mode, so typed text and the reply target
            // survive closing the keyboard.
            if (commentEditText.getText().toString().trim().equals("")) {
                isCommentMode = true;
                commentEditText.setText("");
                commentEditText.setHint("写评论");
                commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                commentEditText.requestFocus();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before leaving so it does not stay on screen after the activity
            // finishes.
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
            // fromNotification is passed on so smartFinish can decide how to leave the screen.
            smartFinish(fromNotification, this);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        // Back returns false after its handling; other keys keep the superclass result.
        return flag;
    }
}
