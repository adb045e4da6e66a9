/*
 * Shows one travel note with its paged comment list, and lets the user comment, reply, collect and
 * share it. initData reads the note code from the launching Intent, then loadDetail and
 * loadFirstCommentPage post form requests whose responses go to separate callback objects. The
 * activity keeps the state those calls share, such as comments, pageNo, travelNoteDetail and
 * isFullRefresh, and refreshList redraws the RecyclerView from it. A single EditText serves both
 * new comments and replies: isWritingComment and the reply fields set by setReplyTarget decide
 * which request the send button makes. Keyboard show and hide are detected from layout height
 * changes, and sharing goes through a permission request whose grant lands in onPermisionGot,
 * which therefore needs shareType to be set first.
 */
package com.solranex.etrip.activity.contentdetail;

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
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.h5adapter.OfficeTravelNotesDetailAdapter;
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
import com.solranex.etrip.vo.OfficeTravelNotesDetailVO;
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
 * 游记详情界面
 */

public class OfficeTravelNotesDetailActivity extends BaseShareActivity
        implements View.OnLayoutChangeListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * 游记code标识
     */
    public static final String CODE_EXTRA = "code";
    /**
     * 每页的评论数量
     */
    public static final int PAGE_SIZE = 10;

    // 分享的H5链接
    private String shareUrl = "";
    /**
     * Its refresh and load-more gestures call onRefresh and onLoadMore, and each of those posts a
     * task to run 200 ms later.
     */
    SwipeToLoadLayout swipeLayout;       //刷新控件
    OfficeTravelNotesDetailAdapter adapter;  //适配器
    TextView commentNumText;        //回复数量文本
    TextView leftSizeText;          //剩余文本评论字符数
    EditText commentEdit;           //评论文本
    /**
     * 评论被回复者code标识
     */
    private String replyedUserCode;         //回复评论的主人code
    /**
     * 游记code标识
     */
    private String travelNoteCode;          //游记code
    /**
     * 游记对象数据
     */
    OfficeTravelNotesDetailVO travelNoteDetail;
    String shareTitle = "自驾游游记分享"; //分享标题
    String shareDescription = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";
    /**
     * Holds the comments shown after row 0. loadNextCommentPage checks it for emptiness before
     * paging, and refreshList uses its size as the range of rows to notify.
     */
    ArrayList<CommentsItemVO> comments = new ArrayList<>();  //评论主数据
    CommentsListVO commentsList;    //评论顶级数据
    /**
     * 评论code标识
     */
    private String commentCode = "";
    /**
     * When true, send posts a new comment through publishComment; when false, it posts a reply to
     * the target stored by setReplyTarget. Only setReplyTarget sets it false, while
     * showCommentInput and a keyboard close with a blank box set it back to true.
     */
    boolean isWritingComment = true;//是否正在写评论
    /**
     * Stored because the share is built later, in onPermisionGot, rather than in the click itself;
     * only value 0 is handled there.
     */
    private int shareType = 0;      //分享类型
    /**
     * 分享图片的url
     */
    String shareImageUrl;
    /**
     * 当前评论级别
     */
    private String replyGrade;
    /**
     * Sent as "replyCode" by publishReply. It is set together with the other reply fields in
     * setReplyTarget and is not cleared on return to comment mode.
     */
    private String replyCode;
    /**
     * Shown when loadFirstCommentPage finds no network, and hidden before each online first-page
     * request; its reload link repeats the startup requests.
     */
    private LinearLayout emptyLayout;   //空布局
    private TextView reloadText;        //重新加载
    private Button shareButton;         //分享按钮
    private UMImage shareImage;         //统一分享图片集合
    /**
     * 当前页号
     */
    int pageNo;

    private TextView joinInText;   //参与人

    /**
     * When false, refreshList notifies only the rows from position 1 onwards, leaving position 0,
     * the row ahead of the comments, untouched.
     */
    boolean isFullRefresh = true;   //全部刷新
    /**
     * Created at field initialisation with this activity, so it exists before initView runs; it is
     * given to every ShareAction opened in onPermisionGot.
     */
    private UMShareListener shareListener = new OfficeTravelNotesShareListener(this);

    private RecyclerView recyclerView;

    private int screenHeight = 0;   //屏幕高度
    /**
     * Holds one third of the screen height, computed in initView. onLayoutChange treats a move of
     * the layout's bottom edge larger than this as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;              //软键盘门槛
    private LinearLayout buttonsLayout;  //按钮的层级关系
    private TextView sendText;  //发送文本
    private LinearLayout sendLayout; //发送的层级关系
    private ImageView writeArgumentIv; //写评论那行的
    private ImageView showCommentIv; //跳转到评论
    /**
     * Visible only while onLayoutChange considers the keyboard open.
     */
    private View coverBg;  //键盘出现遮盖阴影
    private View notesLayout;

    ImageView collectIv;  //爱心收藏
    private ImageView shareIv;  //分享图片

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_office_travel_notes_detail);
    }

    @Override
    protected void initView() {
        // 设置toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up-navigation listener is installed only when the support action bar exists;
            // onOptionsItemSelected also finishes the screen on android.R.id.home.
            toolbar.setNavigationOnClickListener(new OfficeTravelNotesCloseClickListener(this));
        }

        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadText = (TextView) findViewById(R.id.tv_reload);

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        shareButton = (Button) findViewById(R.id.share_btn);
        showCommentIv = (ImageView) findViewById(R.id.show_comment_iv);
        collectIv = (ImageView) findViewById(R.id.collect_iv);
        shareIv = (ImageView) findViewById(R.id.share_iv);
        commentNumText = (TextView) findViewById(R.id.comment_num_tv);
        coverBg = findViewById(R.id.cover_bg);
        notesLayout = findViewById(R.id.activity_office_travel_notes_details);

        //屏幕高度的三分之一作为软键盘判断门槛
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a display 1920 px high gives a threshold of 640 px.
        keyboardThreshold = screenHeight / 3;
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIv = (ImageView) findViewById(R.id.iv_write_argument);

        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        commentEdit = (EditText) findViewById(R.id.comment_et);
        commentEdit.addTextChangedListener(new OfficeTravelNotesReplyTextWatcher(this));

        joinInText = (TextView) findViewById(R.id.tv_join_in);
        joinInText.setOnClickListener(new OfficeTravelNotesRefreshClickListener(this));
    }

    @Override
    protected void initData() {
        // Paging restarts at 1 whenever the data is initialised; loadNextCommentPage asks for
        // pageNo + 1, so page 2 is the first extra page requested.
        pageNo = 1;
        final Intent intent = getIntent();
        travelNoteCode = intent.getStringExtra(CODE_EXTRA);
        // Replaces the default share title when a "content" extra is given.
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle = content;
        }

        // Kept for onKeyDown, which passes it to smartFinish when the back key is pressed.
        fromNotification = intent.getBooleanExtra("fromNotification", false);

        // Both data arguments are null here because neither the detail nor the comments have been
        // requested yet; loadDetail and refreshComments run at the end of this method.
        adapter = new OfficeTravelNotesDetailAdapter(this, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_gray_bg))
                .size(1)
                .build());

        // The standalone share button is hidden, and sharing goes through shareIv, whose clicks
        // take the same path in onClick.
        shareButton.setVisibility(View.GONE);
        collectIv.setVisibility(View.VISIBLE); //爱心收藏
        shareIv.setVisibility(View.VISIBLE); //分享

        // Both requests are asynchronous and go out together, so they answer independently and
        // neither waits for the other.
        loadDetail();               //加载数据
        refreshComments();          //刷新评论
    }

    /**
     * Both initData and the reload click go through here, and it always fetches page 1 via
     * loadFirstCommentPage.
     */
    void refreshComments() {
        loadFirstCommentPage();
    }

    private void loadDetail() {
        //没有网络
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        }
        //有网络,加载详情数据
        else {
            ToastUtils.showLoading(this, true);
            RequestParams params = new RequestParams(this);
            // Appending "" turns a missing code extra into the text "null" rather than a null
            // parameter value.
            params.putString("tnCode", travelNoteCode + "");
            PostFormBuilder builder = OkHttpUtils.post();
            builder.tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTravelNoteDetail.do")
                    .build()
                    .execute(new OfficeTravelNotesDetailLoadCallback(this));
        }
    }

    /**
     * Unlike the other loaders, this takes tnCode and dtCode as arguments and always asks for page
     * 1 with 10 items; its response goes to OfficeTravelNotesExternalDetailCallback. When offline,
     * it also stops a running load-more spinner.
     */
    final void loadTravelNotes(String tnCode, String dtCode) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            swipeLayout.setLoadingMore(false);
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(this);
            params.putString("spCode", "TODO cc");
            params.putString("dtCode", dtCode);
            params.putString("tnCode", tnCode);
            params.putInt("page", 1);
            params.putInt("pageSize", 10);
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getTravelNotes.do")
                    .tag(this)
                    .build()
                    .execute(new OfficeTravelNotesExternalDetailCallback(this));

        }

    }

    /**
     * A full refresh redraws every row; otherwise comments.size() rows starting at position 1 are
     * notified. For example, with 10 comments, rows 1 to 10 are notified and row 0 is left as it
     * is.
     */
    final void refreshList() {
        if (isFullRefresh) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(1, comments.size());
        }
    }


    @Override
    protected void initClick() {
        // The activity itself is the click handler for all six views, and onClick tells them apart
        // by view id.
        shareButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
    }

    /**
     * shareType must be set before the permission request, since onPermisionGot reads it when it
     * builds the share.
     */
    public void shareByType(int type) {
        this.shareType = type;
        //分享的权限处理
        requestContactsPermissions();
    }

    @Override
    protected void onPermisionGot() {

        // The H5 page base is chosen by comparing BASE_URL with one fixed server root, and any
        // other BASE_URL gets the second base. The note code is then appended as the tnCode query
        // value.
        if (BaseURL.BASE_URL.equals("https://www.notes-app.example/appserver/")) {
            shareUrl = "http://static.notes-app.example/h5/travelRouter/html/travelNoteDetails.html?tnCode=";
        } else {
            shareUrl = "http://static.notes-app.example/h5-test/travelRouter/html/travelNoteDetails.html?tnCode=";
        }
        shareUrl += travelNoteCode;//这个是拼接的Url
        // Without a network image URL, the bundled ic_share drawable is used as the share
        // thumbnail.
        if (shareImageUrl == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, shareImageUrl);
        }
        UMWeb webContent;
        // Only type 0 builds a share; for any other shareType the switch matches no case and no
        // panel opens.
        switch (shareType) {
            case 0:
                webContent = new UMWeb(shareUrl, shareTitle, shareDescription, shareImage);
                // The panel offers five platforms and reports to shareListener; onActivityResult
                // forwards platform results to UMShareAPI so that this callback can fire.
                new ShareAction(OfficeTravelNotesDetailActivity.this).withText(shareTitle)
                        .withMedia(webContent)
                        .setDisplayList(
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .open();
                break;
         }
    }


    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.share_btn:
                // Both share views take one path and always use share type 0.
                case R.id.share_iv:
                    shareType = 0;
                    requestContactsPermissions();
                    break;
                // Reload repeats the startup pair of requests: the detail and comment page 1.
                case R.id.tv_reload: //重新加载
                    loadDetail();
                    refreshComments();
                    break;
                case R.id.show_comment_iv: //跳转到评论
                    try {
                        // Position 1 is the first row after position 0, which matches the range
                        // that refreshList's partial path notifies.
                        recyclerView.scrollToPosition(1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                case R.id.collect_iv: //爱心点击
                    // Clicks that come before the detail has arrived are ignored, since the
                    // collected state is not yet known.
                    if (travelNoteDetail == null) {
                        break;
                    }
                    // A value of 1 means the note is already collected, so the click removes it;
                    // any other value adds it.
                    if (travelNoteDetail.getCurrentUserCollected() == 1) {
                        updateCollection(false);
                    } else {
                        updateCollection(true);
                    }
                    break;
                case R.id.tv_send:
                    // The text is trimmed before it is sent, so the length limits in
                    // publishComment and publishReply apply to the trimmed text.
                    if (isWritingComment) {//发布评论
                        publishComment(commentEdit.getText().toString().trim());
                    } else {//发布回复
                        publishReply(commentEdit.getText().toString().trim(),
                                commentCode, replyGrade,
                                replyCode,
                                replyedUserCode);
                    }
                    break;
            }

        }
    }


    /**
     * 收藏上传到服务器
     *
     * @param isAdd 是否增加
     */
    private void updateCollection(final boolean isAdd) {
        // An empty token means the user is not logged in: they are sent to LoginActivity and no
        // request is made.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showShort(OfficeTravelNotesDetailActivity.this, "亲，请登录后再来收藏哦~");
            startActivity(new Intent(OfficeTravelNotesDetailActivity.this, LoginActivity.class)); //跳转登录
        } else {
            // The heart is made unclickable before the request, so a second tap cannot send
            // another request while this one is pending.
            collectIv.setClickable(false);
            RequestParams params = new RequestParams(this);
            params.putString("objectCode", travelNoteCode);
            params.putString("collectionType", "7");

            // Adding and removing use the same endpoint and the same parameters; isAdd reaches
            // only the callback.
            OkHttpUtils.post()
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "addCollectionForApp.do")
                    .build()
                    .execute(new OfficeTravelNotesCollectCallback(this, isAdd));
        }
    }

    /**
     * The grade and codes are kept for publishReply, which sends them under those keys.
     */
    public void setReplyTarget(
            String grade, String commentCode,
            String replyCode, String replyedUserCode, String userName) {
        // Reply mode stays on until showCommentInput runs or the keyboard closes with a blank box.
        isWritingComment = false;
        this.replyGrade = grade;
        this.commentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;
        commentEdit.setText("");
        commentEdit.setHint("回复 " + userName);
        commentEdit.requestFocus();
        // The filter allows 1001 characters, one more than publishReply accepts, so an over-long
        // reply reaches the size-limit toast instead of being cut off silently. For example, a
        // 1001-character reply passes the filter and is then refused with a toast.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 切换为写评论
     */
    public void showCommentInput() {
        // Unlike setReplyTarget, this leaves the reply fields as they were; isWritingComment alone
        // makes onClick ignore them.
        isWritingComment = true;
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();
        // The same scheme applies to comments: the box allows 2001 characters, and publishComment
        // refuses anything over 2000.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    final void loadNextCommentPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (swipeLayout.isLoadingMore()) {
                swipeLayout.setLoadingMore(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            // With no comments loaded, no next page is requested and load-more is switched off
            // instead.
            if (comments.isEmpty()) {
                swipeLayout.setLoadMoreEnabled(false);
            } else {
                RequestParams params = new RequestParams(this);
                // pageNo itself is not changed here; with pageNo at 1, this asks for page 2.
                params.putInt("page", pageNo + 1);
                params.putInt("pageSize", PAGE_SIZE);
                params.putString("objectCode", travelNoteCode + "");
                //对象类型 7:游记
                params.putString("objectType", "7");
                PostFormBuilder builder = OkHttpUtils.post();
                builder.tag(this)
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                        .build()
                        .execute(new OfficeTravelNotesAppendCommentsCallback(this));
            }
        }
    }

    final void loadFirstCommentPage() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // When offline, a running pull-to-refresh is stopped and the empty layout with its
            // reload link is shown.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // This uses the same endpoint as loadNextCommentPage but always asks for page 1, and
            // its response goes to the refresh callback rather than the append callback used for
            // later pages.
            emptyLayout.setVisibility(View.GONE);
            RequestParams params = new RequestParams(this);
            params.putInt("page", 1);
            params.putInt("pageSize", PAGE_SIZE);
            params.putString("objectCode", travelNoteCode + "");
            //对象类型 7:游记
            params.putString("objectType", "7");

            OkHttpUtils.post()
                    .params(params.getParams())
                    .tag(this)
                    .url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                    .build()
                    .execute(new OfficeTravelNotesRefreshCommentsCallback(this));


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Both gestures wait 200 ms before their task runs on the SwipeToLoadLayout's message
        // queue.
        swipeLayout.postDelayed(new OfficeTravelNotesDetailRefreshRunnable(this), 200);
    }

    @Override
    public void onRefresh() {
        swipeLayout.postDelayed(new OfficeTravelNotesDetailReloadRunnable(this)
                , 200);
    }


    private void scrollToTop() {
        swipeLayout.post(new OfficeTravelNotesDetailRetryRunnable(this));
    }

    /**
     * 发布回复
     *
     * @param content 回复的内容
     */
    private void publishReply(String content, String commentCode,
                              String replyGrade,
                              String replyCode, String replyedUserCode) {
        // Empty or blank input is dropped without any feedback.
        if (content == null || content.trim().equals("")) {
            return;
        }
        // The length checked is that of the trimmed text passed in from onClick; 1000 characters
        // is the longest reply accepted.
        if (content.length() > 1000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showLoading(this, true);
        RequestParams params = new RequestParams(this);
        params.putString("replyContent", content);
        // The codes are the fields stored by setReplyTarget, passed in by onClick and sent
        // unchanged under the same keys.
        params.putString("commentCode", commentCode);
        params.putString("grade", replyGrade);
        params.putString("replyCode", replyCode);
        params.putString("replyedUserCode", replyedUserCode);
        OkHttpUtils.post()
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "publishMyReply.do")
                .build()
                .execute(new OfficeTravelNotesReplySubmitCallback(this));
    }

    /**
     * 发布评论
     *
     * @param comment 评论的内容
     */
    private void publishComment(String comment) {
        if (comment == null || comment.trim().equals("")) {
            return;
        } else if (comment.length() > 2000) {
            Toast.makeText(this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showLoading(this, true);
        RequestParams params = new RequestParams(this);
        params.putString("comment", comment); //发表的内容
        // The value "7" matches the objectType used when loading comments and the collectionType
        // sent by updateCollection.
        params.putString("objectCode", travelNoteCode + ""); //游记的Code
        params.putString("commentType", "7"); //类型：游记为7 不可变
        OkHttpUtils.post()
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "addCommentForApp.do")
                .build()
                .execute(new OfficeTravelNotesCommentSubmitCallback(this));
    }

    @Override
    protected void onDestroy() {
        /*界面销毁时回收Webview*/
        adapter.destroyWeb();
        // super runs after the adapter's web content has been destroyed, and the share SDK is
        // released last.
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the share SDK can pass results from the platform apps on to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout listener is added on each resume, and it drives keyboard detection in
        // onLayoutChange.
        notesLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero values are skipped, as happens on a view's first layout pass. For example, with a
        // threshold of 640 px, a bottom edge falling from 1920 to 1100 (820 px) counts as the
        // keyboard opening, while a 300 px change counts as neither opening nor closing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            //键盘显示 隐藏整个底边栏
            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIv.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            // When the keyboard opens, the box grows to 100 dp with a rounded border and the send
            // bar replaces the bottom buttons.
            layoutParams.height = DensityUtils.dp2px(OfficeTravelNotesDetailActivity.this, 100);
            layoutParams.setMargins(20, 20, 20, 15);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);

            // The login check happens when the keyboard opens, before anything is typed;
            // publishComment and publishReply do not check the token themselves.
            if (AppPreferences.getLoginInfo(OfficeTravelNotesDetailActivity.this).getToken().equals("")) {
                ToastUtil.showShort(OfficeTravelNotesDetailActivity.this, "亲，请登录后再来评论哦~");
                startActivity(new Intent(OfficeTravelNotesDetailActivity.this, LoginActivity.class)); //跳转登录
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            //键盘隐藏 显示整个底边栏
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIv.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            // When the keyboard closes, the box shrinks back to 20 dp with no background.
            layoutParams.height = DensityUtils.dp2px(OfficeTravelNotesDetailActivity.this, 20);
            layoutParams.setMargins(20, 20, 20, 20);
            commentEdit.setLayoutParams(layoutParams);
            commentEdit.setBackground(null);

            // 输入框为空时恢复为写评论状态
            if (commentEdit.getText().toString().trim().equals("")) {
                isWritingComment = true;
                commentEdit.setText("");
                commentEdit.setHint("写评论");
                commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                commentEdit.requestFocus();
            }
        }
    }

    /**
     * Logged-out users are sent to login before any network check; the note code is sent under the
     * key "activityCode".
     */
    final void checkPayment() {
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            startActivity(new Intent(this, LoginActivity.class)); //跳转登录
            ToastUtil.showShort(this, "亲，请登录后再来报名哦~");
        } else {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, getString(R.string.common_no_network));
            } else {
                RequestParams params = new RequestParams(this);
                params.putString("activityCode", travelNoteCode); //游记的code码
                OkHttpUtils.post()
                        .url(BaseURL.BASE_URL + "checkUserPaiedForApp.do")
                        .params(params.getParams())
                        .tag(this)
                        .build()
                        .execute(new OfficeTravelNotesPayCheckCallback(this));
            }
        }
    }

    void openPayMoney(CheckPayVo data) {
        Intent intent = new Intent();
        intent.putExtra("code", data.getActivityCode());
        intent.putExtra("activityTitle", data.getActivityTitle());
        intent.putExtra("activityPic", data.getActivityPic());
        intent.putExtra("price", data.getPrice());
        // reduce is the gap between the full price and the discounted price; for example, a price
        // of 100 and a discountPrice of 80 give 20.
        intent.putExtra("reduce", data.getPrice() - data.getDiscountPrice());
        intent.putExtra("jifen", data.getPoints());
        intent.putExtra("discount", data.getDiscount());
        intent.putExtra("currentPoints", data.getCurrentPoints());
        intent.setClass(this, PayMoneyActivity.class);
        startActivity(intent);
    }

    /**
     * Carries only the points fields, with none of the price, reduce or discount extras that
     * openPayMoney sends.
     */
    final void openPayJifen(CheckPayVo data) {
        Intent intent = new Intent();
        intent.putExtra("code", data.getActivityCode());
        intent.putExtra("activityTitle", data.getActivityTitle());
        intent.putExtra("activityPic", data.getActivityPic());
        intent.putExtra("jifen", data.getPoints());
        intent.putExtra("currentPoints", data.getCurrentPoints());
        intent.setClass(this, PayJifenActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The keyboard is hidden first, and smartFinish then receives fromNotification, which
        // initData read from the Intent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //隐藏键盘
            InputMethodManager imm;
            imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow
                    (commentEdit.getWindowToken(), 0);

            // 处理点击通知消息过来的游记界面
            smartFinish(fromNotification, this);

            // Returning false without calling super skips the base key handling, which on back
            // would otherwise lead to onBackPressed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
