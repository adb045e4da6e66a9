/*
 * Shows the detail screen for one self-driving club activity: it fetches the club detail and paged
 * comments over HTTP, feeds them to a RecyclerView adapter, and lets the user comment, reply,
 * collect, share and sign up. Requests go out through OkHttpUtils and their responses are handled
 * by separate callback classes that take this activity, and the package-visible fields such as
 * clubDetail, comments, page and refreshAll are reachable from them. The single comment box
 * switches between top-level comment mode and reply mode using isTopLevelComment and the reply
 * fields stored by setReplyTarget. Layout-change events that look like the soft keyboard opening
 * or closing resize that box and swap the bottom bars. Sharing first stores a shareType and
 * requests permissions, and onPermisionGot builds the share dialog from the stored value.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.h5adapter.DriveClubDetailAdapter;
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
import com.solranex.etrip.vo.DriveClubDetailVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * Acts as the layout-change listener used to detect the keyboard, and as the refresh and load-more
 * listener of the SwipeToLoadLayout.
 */
public class DriveClubDetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Page size sent by both the first-page request and the next-page request for comments.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Intent key read in initData to get clubCode, and reused when passing the activity code on to
     * the payment screens.
     */
    public static final String EXTRA_CODE = "code";


    /**
     * Fields without private, like this one, can be reached by the helper listener and callback
     * classes in the same package.
     */
    SwipeToLoadLayout refreshLayout;
    private LinearLayout emptyLayout;
    private TextView reloadText;
    private RecyclerView recyclerView;
    /**
     * Created in initData with null data. onDestroy calls destroyWeb on it.
     */
    DriveClubDetailAdapter adapter;



    /*views*/

    private Button shareButton;
    private ImageView showCommentIcon;
    ImageView collectIcon;
    private ImageView shareIcon;
    TextView commentNumText;
    private TextView joinInText;
    EditText commentEdit;//评论输入框
    TextView leftSizeText;//输入框输入数量剩余
    private LinearLayout buttonsLayout;//底部按钮布局
    private TextView sendText;
    private LinearLayout sendLayout;//发表回复的向上布局
    private View coverBg;//底部遮罩布局

    private ImageView writeArgumentIcon;//写评论的icon

    private View detailsView;
    /**
     * Display height in pixels, read once in initView.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * One third of screenHeight. With a 1920 px screen it is 640, so only a layout whose bottom
     * moves by more than 640 px is taken as the keyboard showing or hiding.
     */
    private int keyboardHeightThreshold = 0;//软键盘高度阈值
    /*parms*/

    String shareImagePath;
    private UMImage shareImage;//友盟分享image
    /**
     * Rebuilt from scratch every time onPermisionGot runs, so the club code is never appended
     * twice.
     */
    private String shareUrl = "";

    /**
     * Default share title. initData replaces it when the launching intent carries a "content"
     * extra.
     */
    String shareTitle = "电驾游分享";
    String shareContent = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";
    private String clubCode;//俱乐部活动code

    DriveClubDetailVO clubDetail;//俱乐部信息
    CommentsListVO commentsList;//评论列表信息
    /**
     * Comments shown by the adapter. loadMoreComments refuses to page while it is empty, and
     * refreshAdapter uses its size as the item count to notify.
     */
    ArrayList<CommentsItemVO> comments = new ArrayList<CommentsItemVO>();
    /**
     * Set only by setReplyTarget. resetToComment leaves it as it is, but it is only sent while
     * isTopLevelComment is false.
     */
    private String commentCode = "";
    boolean isTopLevelComment = true;//true 顶级评论（一级评论） false 回复某一评论
    /**
     * 回复时使用的参数，由setReplyTarget记录
     */
    private String commentGrade;
    private String replyCode;
    private String replyedUserCode;

    /**
     * Chooses between a full notifyDataSetChanged and a range notification over the comment rows
     * in refreshAdapter.
     */
    boolean refreshAll = true;

    /**
     * Last comment page loaded. initData sets it to 1, and loadMoreComments asks for page + 1
     * without changing it here.
     */
    int page;
    private UMShareListener shareListener;//友盟分享监听器
    /**
     * Read by the switch in onPermisionGot, which only handles 0. Any other value opens no share
     * dialog.
     */
    private int shareType = 0;


    public DriveClubDetailActivity() {
        // The share listener is built once, when the activity object is created, and holds a
        // reference to this activity.
        shareListener = new DriveClubShareListener(this);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_drive_club_detail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Blanks the toolbar title before it becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation click goes to DriveClubCloseListener, and is only attached when an
            // action bar exists after setSupportActionBar.
            toolbar.setNavigationOnClickListener(new DriveClubCloseListener(this));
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
        shareIcon = (ImageView) findViewById(R.id.share_iv);
        commentNumText = (TextView) findViewById(R.id.comment_num_tv);

        coverBg = findViewById(R.id.cover_bg);

        detailsView = findViewById(R.id.activity_drive_club_details);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // The keyboard threshold depends on the screen height, so it must be computed after
        // screenHeight has been read.
        keyboardHeightThreshold = screenHeight / 3;//软键盘高度阈值定位屏幕显示区域的三分之一

        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIcon = (ImageView) findViewById(R.id.iv_write_argument);
        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        commentEdit = (EditText) findViewById(R.id.comment_et);

        // Text changes in the comment box are handled by DriveClubReplyWatcher.
        commentEdit.addTextChangedListener(new DriveClubReplyWatcher(this));

        joinInText = (TextView) findViewById(R.id.tv_join_in);
        // The join-in tap goes to its own listener rather than to this activity's onClick, so it
        // is not part of initClick.
        joinInText.setOnClickListener(new DriveClubClickListener(this));

    }

    @Override
    protected void initData() {
        // Comment paging restarts at page 1 each time data is initialised.
        page = 1;
        Intent intent = getIntent();
        clubCode = intent.getStringExtra(EXTRA_CODE);
        // This replaces the default share title when the extra is given. getStringExtra returns
        // null when the "content" extra is absent.
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle = content;
        }
        // Kept for the back key, where smartFinish receives it.
        fromNotification = intent.getBooleanExtra("fromNotification", false);
        // The adapter starts without data. The detail and comment callbacks fill it in later.
        adapter = new DriveClubDetailAdapter(this, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.divider_gray_bg)).size(1).build());

        // Hides the standalone share button and shows the collect and share icons, which are the
        // share and collect entry points on this screen.
        shareButton.setVisibility(View.GONE);
        collectIcon.setVisibility(View.VISIBLE);
        shareIcon.setVisibility(View.VISIBLE);

        // Both requests are sent at once, so their responses may come back in either order.
        loadClubDetail();
        loadComments();

    }

    private void loadComments() {
        loadFirstPageComments();
    }

    private void loadClubDetail() {

        // Without a network it only shows a toast and sends nothing, so no loading indicator is
        // left showing.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        ToastUtils.showLoading(this, true);
        RequestParams requestParams = new RequestParams(this);
        // Appending "" turns a missing code into the text "null" instead of a null parameter.
        requestParams.putString("clubCode", clubCode + "");
        OkHttpUtils
                .post()
                .tag(this)
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "getSelfDrivingClubDetailForApp.do")
                .build()
                .execute(new DriveClubDetailCallback(this));
    }

    /**
     * Asks for the first page of at most 2 other clubs, leaving out excludeCode. The response goes
     * to DriveClubAboutCallback.
     */
    void loadRelatedClubs(String excludeCode) {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("excludeClubCode", excludeCode);
        requestParams.putInt("page", 1);
        requestParams.putInt("pageSize", 2);
        OkHttpUtils
                .post()
                .tag(this)
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "getSelfDrivingClubForApp.do")
                .build()
                .execute(new DriveClubAboutCallback(this));
    }

    /**
     * With refreshAll false, only the comment rows are notified, starting at adapter position 1.
     * For 10 comments, positions 1 to 10 are marked changed and position 0 is left alone, which
     * matches onClick scrolling to position 1 to reach the comments.
     */
    final void refreshAdapter() {
        if (refreshAll) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.notifyItemRangeChanged(1, comments.size());
    }


    @Override
    protected void initClick() {
        // Every view registered here is handled by the single onClick switch below.
        shareButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
    }

    /**
     * Public entry point that lets other code start a share with a chosen type. As in onClick, the
     * type is stored before permissions are requested, because onPermisionGot reads it.
     */
    public void requestShare(int shareType){
        this.shareType = shareType;
        requestContactsPermissions();

    }

    @Override
    protected void onPermisionGot() {
        // Only an exact string match on the base URL selects the first share page. Every other
        // base URL gets the second one.
        if (BaseURL.BASE_URL.equals("https://www.service.example/appserver/")) {
            shareUrl = "http://static.service.example/h5/travelRouter/html/clubDetail.html?clubCode=";//分享地址
        } else {
            shareUrl = "http://static.service.example/h5-test/travelRouter/html/clubDetail.html?clubCode=";//测试分享地址
        }

        // The club code becomes the query value. A null code is appended as the text "null".
        shareUrl +=  clubCode;

        // Without an image path the bundled share icon is used. Otherwise the image is built from
        // shareImagePath, which is filled in outside this class's own methods.
        if (shareImagePath == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);//配置分享图标
        } else {
            shareImage = new UMImage(this, shareImagePath);
        }

        switch (shareType){
            case 0://普通分享
                // Opens the share board for five platforms with a web link carrying the title, the
                // fixed description and the image. Results go to shareListener.
                new ShareAction(this).withText(shareTitle).withMedia(new UMWeb(shareUrl, shareTitle, shareContent, shareImage)).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN
                        , SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(shareListener).open();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Guards against a null view before reading its id.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_btn:
                shareType = 0;
                requestContactsPermissions();
                break;
            case R.id.tv_reload:
                // The reload link repeats both initial requests. loadFirstPageComments hides the
                // empty layout again when the network is back.
                loadClubDetail();
                loadComments();
                break;

            case R.id.show_comment_iv:
                // Scrolling to position 1 jumps past the first adapter item to the start of the
                // comments. Any exception is only printed.
                try {
                    recyclerView.scrollToPosition(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.collect_iv:
                // Taps on the collect icon are ignored until the club detail has loaded.
                if (clubDetail == null) {
                    break;
                }
                // "1" marks the club as collected, so the tap uncollects it. Any other value,
                // including null, collects it.
                if ("1".equals(clubDetail.getIsCollection())) {
                    toggleCollection(false);
                } else {
                    toggleCollection(true);
                }
                break;
            case R.id.share_iv:
                shareType = 0;
                requestContactsPermissions();
                break;
            case R.id.tv_send:
                // The send button posts a new comment or a reply, depending on the mode last set
                // by setReplyTarget, resetToComment or the keyboard-hide branch of onLayoutChange.
                if (isTopLevelComment) {
                    publishComment(commentEdit.getText().toString().trim());
                } else {
                    publishReply(commentEdit.getText().toString().trim(), commentCode, commentGrade, replyCode, replyedUserCode);
                }
                break;
        }
    }

    private void toggleCollection(final boolean isCollected) {
        // An empty token counts as logged out. The user is sent to the login screen and no request
        // is made.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(this, "亲，请登录后再来收藏哦~");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // The icon stops taking taps before the request is sent. The same endpoint is used
            // both ways, and the callback receives isCollected to tell which one it was.
            collectIcon.setClickable(false);
            RequestParams requestParams = new RequestParams(this);
            requestParams.putString("objectCode", clubCode);
            // Type "9" is the same object type used for this screen's comment queries and comment
            // posts.
            requestParams.putString("collectionType", "9");

            OkHttpUtils
                    .post()
                    .params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "addCollectionForApp.do")
                    .build()
                    .execute(new DriveClubCollectCallback(this, isCollected));

        }
    }


    /**
     * 切换为回复模式并弹出软键盘
     */
    public void setReplyTarget(String commentGrade,
                               String commentCode,
                               String replyCode,
                               String replyedUserCode,
                               String replyedUserName) {

        // Switches to reply mode and records the reply target. publishReply later receives these
        // values from onClick when send is tapped.
        isTopLevelComment = false;
        this.commentGrade = commentGrade;
        this.commentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;

        // Clears any draft so a top-level comment does not carry over into a reply.
        commentEdit.setText("");
        commentEdit.setHint("回复 " + replyedUserName);

        commentEdit.requestFocus();
        // A limit of 1001 lets the user type one character past the 1000 checked in publishReply.
        // Typing 1001 characters therefore ends in the size-limit toast rather than silently
        // stopping input.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up. The resulting layout change then switches the bottom area to
        // compose mode.
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    public void resetToComment() {
        // Back to top-level mode. The 2001 limit below likewise lets publishComment's
        // 2000-character check show its toast.
        isTopLevelComment = true;
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Fetches the next comment page for the load-more gesture. The response goes to
     * DriveClubMoreCommentsCallback.
     */
    final void loadMoreComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Stops the load-more spinner when there is no network, so it does not stay stuck.
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.setLoadingMore(false);
            }
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        // With no comments loaded there is nothing to page past, so load-more is switched off for
        // the layout and no request is sent.
        if (comments.isEmpty()) {
            refreshLayout.setLoadMoreEnabled(false);
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        requestParams.putInt("page", page + 1);
        requestParams.putInt("pageSize", PAGE_SIZE);
        requestParams.putString("objectCode", clubCode + "");
        requestParams.putString("objectType", "9");
        OkHttpUtils
                .post()
                .tag(this)
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                .build()
                .execute(new DriveClubMoreCommentsCallback(this));
    }

    /**
     * Fetches page 1 of the comments for the initial load, a reload and the refresh gesture. The
     * response goes to DriveClubCommentsRefreshCallback.
     */
    final void loadFirstPageComments() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            ToastUtils.show(this, getString(R.string.common_no_network));
            // Offline, the empty layout with its reload link is shown in place of the list.
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putInt("page", 1);
        requestParams.putInt("pageSize", PAGE_SIZE);
        requestParams.putString("objectCode", clubCode + "");
        requestParams.putString("objectType", "9");
        OkHttpUtils
                .post()
                .tag(this)
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                .build()
                .execute(new DriveClubCommentsRefreshCallback(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen, but super still gets the event afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // The load-more gesture is answered by a runnable posted 200 ms later on the refresh
        // layout.
        refreshLayout.postDelayed(new DriveClubStopRefreshRunnable(this), 200L);
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh gesture is answered the same way, 200 ms later.
        refreshLayout.postDelayed(new DriveClubLoadRunnable(this), 200L);

    }

    private void resetRefreshLayout() {
        refreshLayout.post(new DriveClubReloadRunnable(this));
    }


    private void publishReply(String replyContent, final String commentCode, String grade, String replyCode, String replyedUserCode) {
        // Blank or whitespace-only text is dropped without a message. The length checked is that
        // of the text already trimmed by onClick.
        if (replyContent == null || replyContent.trim().equals("")) {
            return;
        }
        if (replyContent.length() > 1000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the load requests, both post requests are sent without a tag.
        ToastUtils.showLoading(this, true);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("replyContent", replyContent);
        requestParams.putString("commentCode", commentCode);
        requestParams.putString("grade", grade);
        requestParams.putString("replyCode", replyCode);
        requestParams.putString("replyedUserCode", replyedUserCode);

        OkHttpUtils
                .post()
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "publishMyReply.do")
                .build()
                .execute(new AnswerSubmitCallback(this));
    }

    /**
     * 评论
     */
    private void publishComment(String comment) {
        // Same blank check as publishReply, but with a 2000-character limit. For example, 2001
        // trimmed characters give the size-limit toast.
        if (comment == null || comment.trim().equals("")) {
            return;
        }
        if (comment.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showLoading(this, true);
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("comment", comment);
        requestParams.putString("objectCode", clubCode + "");
        // Posts the comment against this club with comment type "9". The result goes to
        // AnswerSubmitSimpleCallback.
        requestParams.putString("commentType", "9");
        OkHttpUtils
                .post()
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "addCommentForApp.do")
                .build()
                .execute(new AnswerSubmitSimpleCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The adapter's web content is torn down before the base class is destroyed. The share SDK
        // is released after that.
        adapter.destroyWeb();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish a share started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard detection listens to layout changes of the root details view while the screen
        // is resumed.
        detailsView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Zero bottoms are skipped so the first layout pass is never mistaken for the
                // keyboard. With a 640 px threshold, a bottom going from 1800 to 1000 shrinks by
                // 800, which counts as the keyboard opening and puts the box in compose mode.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardHeightThreshold) { //键盘弹出
                    buttonsLayout.setVisibility(View.GONE);
                    sendLayout.setVisibility(View.VISIBLE);
                    writeArgumentIcon.setVisibility(View.GONE);
                    coverBg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams(); //取控件textView当前的布局参数
                    // Compose mode gives the box a height of 100 dp. The margins on the next line
                    // are raw pixels.
                    linearParams.height = DensityUtils.dip2px(this, 100.0F);// 控件的高强制设成100
                    linearParams.setMargins(20, 20, 20, 15);
                    commentEdit.setLayoutParams(linearParams); //使设置好的布局参数应用到控件textView
                    commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
                    // A logged-out user is sent to the login screen as soon as the keyboard opens,
                    // before anything can be typed.
                    if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
                        ToastUtil.showShort(this, "亲，请登录后再来评论哦~");
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }

                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardHeightThreshold) { //键盘收起
                    // The opposite case: the bottom grows by more than the threshold, for example
                    // from 1000 to 1800, so the box shrinks back and the normal bottom buttons
                    // return.
                    sendLayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    writeArgumentIcon.setVisibility(View.VISIBLE);
                    coverBg.setVisibility(View.GONE);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams(); //取控件textView当前的布局参数
                    linearParams.height = DensityUtils.dip2px(this, 20.0F);// 控件的高强制设成20
                    linearParams.setMargins(20, 20, 20, 20);
                    commentEdit.setLayoutParams(linearParams); //使设置好的布局参数应用到控件textView
                    commentEdit.setBackground(null);
                    // Only an empty box goes back to top-level comment mode. A half-written reply
                    // keeps its reply target and limit when the keyboard hides.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        isTopLevelComment = true;
                        commentEdit.setText("");
                        commentEdit.setHint("写评论");
                        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                        commentEdit.requestFocus();
                    }
                }

    }

    /**
     * Sign-up checks login first, then the network, and only then asks the server whether the
     * activity is already paid. DriveClubPayCheckCallback handles the answer.
     */
    final void checkSignUp() {
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            ToastUtil.showShort(this, "亲，请登录后再来报名哦~");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("activityCode", clubCode);
        OkHttpUtils
                .post()
                .url(BaseURL.BASE_URL + "checkUserPaiedForApp.do")
                .params(requestParams.getParams())
                .tag(this)
                .build()
                .execute(new DriveClubPayCheckCallback(this));
    }

    /**
     * Opens the money payment screen. reduce is price minus discountPrice, so a price of 100 with
     * a discount price of 80 passes 20.
     */
    void goToPayMoney(CheckPayVo checkPayVo) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CODE, checkPayVo.getActivityCode());
        intent.putExtra("activityTitle", checkPayVo.getActivityTitle());
        intent.putExtra("activityPic", checkPayVo.getActivityPic());
        intent.putExtra("price", checkPayVo.getPrice());
        intent.putExtra("reduce", checkPayVo.getPrice() - checkPayVo.getDiscountPrice());
        intent.putExtra("jifen", checkPayVo.getPoints());//积分
        intent.putExtra("discount", checkPayVo.getDiscount());
        intent.putExtra("currentPoints", checkPayVo.getCurrentPoints());
        intent.setClass(this, PayMoneyActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the points payment screen, which gets the points cost and balance but no money
     * amounts.
     */
    void goToPayJifen(CheckPayVo checkPayVo) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CODE, checkPayVo.getActivityCode());
        intent.putExtra("activityTitle", checkPayVo.getActivityTitle());
        intent.putExtra("activityPic", checkPayVo.getActivityPic());
        intent.putExtra("jifen", checkPayVo.getPoints());//积分
        intent.putExtra("currentPoints", checkPayVo.getCurrentPoints());
        intent.setClass(this, PayJifenActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and then leaves through smartFinish, which receives
        // fromNotification. It returns false without passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
            smartFinish(fromNotification, this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
