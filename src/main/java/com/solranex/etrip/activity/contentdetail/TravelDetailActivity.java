/*
 * Shows one trip's details and its paged comment list in one RecyclerView, with a comment/reply
 * input bar, favouriting, sharing through the Umeng share panel, and a side drawer whose slide
 * fades in a blurred snapshot of the page. initView binds views and the input watcher, initClick
 * wires the drawer and click listeners, and initData reads the trip code from the launching Intent
 * and fires the detail request and the first comment page, each handled by a separate callback
 * class given this activity. The input bar has two modes held in isWritingComment:
 * startCommentMode and startReply set the mode, hint and length filter, and the send click routes
 * to publishComment or publishReply to match. Keyboard show and hide are detected in
 * onLayoutChange from large jumps in the root view's bottom edge, which swap the bottom buttons
 * for the send bar and back.
 */
package com.solranex.etrip.activity.contentdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.RouteScanAdapter;
import com.solranex.etrip.adapter.TravelDetailAdapter;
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
import com.solranex.etrip.vo.TravelDetailVO;
import com.solranex.etrip.vo.TripsListItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 功能：电驾游行程详情,行程详细信息和评论的展示，评论输入框编辑和发表评论和回复
 */
public class TravelDetailActivity extends BaseShareActivity implements View.OnLayoutChangeListener, OnLoadMoreListener, OnRefreshListener {

    //高斯模糊前的缩放比例
    private static final float BLUR_SCALE = 0.4f;
    //常量
    public static final int PAGE_SIZE = 10;
    /**
     * Intent extra key under which the caller passes the trip code that every request here sends.
     */
    public static final String EXTRA_CODE = "code";

    //涉及UI控件声明
    //评论控件
    private ImageView backImageView;//返回图标
    TextView titleText;//标题文本
    SwipeToLoadLayout swipeLayout;//刷新布局
    private LinearLayout emptyLayout;//空布局
    private TextView reloadText;//重新加载文本
    private RecyclerView contentRecycler;//详情列表
    RecyclerView scanRecycler;//相关列表
    private ImageView showCommentIcon;//显示评论图标
    ImageView collectIcon;//收藏图标
    private ImageView shareIcon;//分享图标
    TextView commentNumText;//评论数量文本
    private View coverView; //评论输入时覆盖主界面的覆盖视图
    Button showGuideButton;//显示向导
    //滚动收起/展开二级抽屉
    DrawerLayout drawerLayout;//二级抽屉
    LinearLayout blurLayout;//高斯模糊背景布局
    ImageView blurImageView;//高斯模糊背景
    Bitmap blurBitmap;//高斯模糊背景图像
    //评论输入控件
    private View activityRoot;//活动主界面视图
    /**
     * Full display height in pixels, read once in initView; it stays 0 until then.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A third of the screen height, e.g. 640 px on a 1920 px screen; a root-view bottom jump
     * larger than this counts as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;//虚拟键盘显示阈值
    private LinearLayout buttonsLayout;//输入框按键布局
    TextView leftSizeText;//输入框输入字数说明
    private TextView sendText;//发送文本
    EditText commentEdit;//评论和回复输入框
    private LinearLayout sendLayout;//发送布局
    private ImageView writeArgumentIcon;//写评论图标

    //代码用变量
    private ArrayList<TripsListItem> relevantTrips = new ArrayList<>();//相关行程列表
    /**
     * Read from the EXTRA_CODE extra; if the extra is absent, the "" + tripCode concatenations in
     * the requests send the text "null".
     */
    private String tripCode;//行程编号
    /**
     * Left empty until onPermisionGot picks one of two share page bases; the trip code is appended
     * to build the shared link.
     */
    private String shareUrlBase2 = "";//要分享内容的网址基础
    String shareTitle = "电驾游分享";//分享时标题
    String shareContent = "来自电动汽车助手APP，找电桩/测电耗/解疑难/自驾游，样样get";//分享内容
    private UMImage shareImage;//要分享图片
    /**
     * When null, sharing falls back to the bundled ic_share drawable instead of a remote image.
     */
    String shareImageUrl;//分享图标网址
    /**
     * Page of comments already shown; loadMoreComments asks for the page after it.
     */
    int currentPage;//页数
    CommentsListVO comments;//评论列表
    ArrayList<CommentsItemVO> commentsList = new ArrayList<>();//评论子数据
    /**
     * These three fields plus currentCommentCode are filled only by startReply and are sent
     * together by publishReply.
     */
    private String replyedUserCode;//被回复用户编号
    private String replyGrade;//被回复评论等级
    private String replyCode;//被回复回复编号
    /**
     * Starts as the trip code in initData and is replaced with the target comment's code when a
     * reply starts.
     */
    private String currentCommentCode = "";//当前评论编号
    TravelDetailAdapter tripAdapter;//行程详情适配器
    TravelDetailVO tripDetail;//行程详情
    /**
     * True sends the input as a new comment on the trip, false as a reply; it also selects the
     * length limit and the counter format.
     */
    boolean isWritingComment = true;//是否在编辑评论
    RouteScanAdapter relevantAdapter;//相关路线适配器
    /**
     * Header height scaled by the drawer's slide fraction; it shifts the blur image and is
     * subtracted from the scroll distance in scrollToComment.
     */
    int scrollOffset = 0;//滚动补偿
    /**
     * Once true, drawer slides reuse the existing blurred snapshot instead of capturing and
     * blurring the layout again.
     */
    boolean blurred = false;//是否高斯模糊

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_detail);
    }


    @Override
    protected void initView() {
        backImageView = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        //swipe refresh layout 初始化，重写onLoadMore和onRefresh方法，实现上拉加载下拉刷新
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        // The activity itself handles pull-to-refresh and load-more; both run after a 200 ms post
        // delay.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        contentRecycler = (RecyclerView) findViewById(R.id.swipe_target);
        scanRecycler = (RecyclerView) findViewById(R.id.rv_travel_scan);

        showCommentIcon = (ImageView) findViewById(R.id.show_comment_iv);
        collectIcon = (ImageView) findViewById(R.id.collect_iv);
        shareIcon = (ImageView) findViewById(R.id.share_iv);

        commentNumText = (TextView) findViewById(R.id.comment_num_tv);

        coverView = findViewById(R.id.cover_bg);
        showGuideButton = (Button) findViewById(R.id.bt_show_guide);

        // 动态布局初始化
        activityRoot = findViewById(R.id.activity_travel_details);
        // Uses the default display height, so it includes areas outside the activity window.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
        sendText = (TextView) findViewById(R.id.tv_send);
        leftSizeText = (TextView) findViewById(R.id.tv_left_size);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        writeArgumentIcon = (ImageView) findViewById(R.id.iv_write_argument);
        // drawerLayout
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        //评论输入框，绑定编辑完成回调，输入后更新字数和发送按键
        commentEdit = (EditText) findViewById(R.id.comment_et);
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as length 0, so the counter shows 0 and the send
                // button stays disabled.
                int length = TextUtils.isEmpty(s.toString().trim()) ? 0 : s.toString().trim().length();
                if (isWritingComment) {
                    // Comment mode formats the count into a string resource, while reply mode
                    // writes it against a fixed 1000 limit, the same limit publishReply enforces.
                    leftSizeText.setText(String.format(getResources().getString(R.string.comment_size_limit), length));
                } else {
                    leftSizeText.setText(length + "/1000");
                }
                // Send is enabled only for non-blank text, so the send click never fires on an
                // empty field through this path.
                if (length == 0) {
                    sendText.setEnabled(false);
                } else {
                    sendText.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Pagination restarts at the first page each time data is initialised.
        currentPage = 1;

        //获取活动开始时传来的参数，获取行程编号、标题对应参数
        Intent intent = getIntent();
        // An optional "content" extra replaces the default share title.
        String content = intent.getStringExtra("content");
        if (content != null) {
            shareTitle = content;
        }
        tripCode = intent.getStringExtra(EXTRA_CODE);
        currentCommentCode = tripCode;
        // Kept for the back key, which passes it to smartFinish.
        fromNotification = intent.getBooleanExtra("fromNotification", false);

        // Created with no data; the load callbacks supply the trip and comments once the requests
        // return.
        tripAdapter = new TravelDetailAdapter(this, null, null);

        //设置列表布局管理器（列表布局）
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        contentRecycler.setAdapter(tripAdapter);

        //分割线
        contentRecycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.divider_gray_bg)).size(1).build());

        // The detail and the first comment page are requested independently, so either may arrive
        // first.
        loadTripDetail();
        reloadData();
    }

    //装载数据
    private void reloadData() {
        loadComments();
    }

    //装载行程详情
    private void loadTripDetail() {
        // Without a network, a toast is shown and no request or loading dialog is started.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            return;
        } else {
            ToastUtils.showLoading(this, true);
        }
        RequestParams params = new RequestParams(this);
        params.putString("tripCode", "" + tripCode);
        OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "getTripDetailForApp.do")
                .build().execute(new TravelDetailLoadCallback(this));
    }

    //装载相关行程
    final void loadRelevantTrips(String destinationCode, String excludeTripCode) {
        // Sends the destination and the current trip code so the server can leave the current trip
        // out of the related list.
        RequestParams params = new RequestParams();
        params.putString("destinationCode", "" + destinationCode);//终点
        params.putString("excludeTripCode", "" + excludeTripCode);//排除当前主路线
        OkHttpUtils.post()
                .tag(this)
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "getRelevantTripsForApp.do")
                .build()
                .execute(new TravelTripsLoadCallback(this));
    }

    //设置模糊背景
    void setBlurredBackground(Bitmap bitmap, ImageView iv, float blurRadius) {
        // The previous blurred bitmap is recycled before being replaced, so only one blurred copy
        // is held at a time.
        if (blurBitmap != null) {
            blurBitmap.recycle();
        }
        blurBitmap = blurBitmap(this, bitmap, blurRadius);
        iv.setImageBitmap(blurBitmap);
    }

    //绑定点击事件
    @Override
    protected void initClick() {

        blurLayout = (LinearLayout) findViewById(R.id.ll_guass);
        blurImageView = (ImageView) findViewById(R.id.iv_gauss);
        //为抽屉drawerlayout绑定滚动偏移监听事件
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // For example, a 600 px header and a half-open drawer give scrollOffset 300, so
                // the blur image moves up 300 px and is drawn at alpha 0.5.
                scrollOffset = (int) (((TravelDetailAdapter) contentRecycler.getAdapter()).getHeaderHolder().getHeaderHeight() * slideOffset);
                // The snapshot is taken only on the first slide; later slides just move and fade
                // the same image.
                if (!blurred) {
                    // 抓取布局绘制缓存，生成模糊背景
                    blurLayout.setDrawingCacheEnabled(true);
                    // Drawing cache is enabled just long enough to copy the layout into a bitmap,
                    // then disabled again after blurring.
                    blurLayout.buildDrawingCache();
                    setBlurredBackground(blurLayout.getDrawingCache(), blurImageView, 8.0f);
                    blurLayout.setDrawingCacheEnabled(false);

                    blurred = true;
                }
                blurImageView.setVisibility(View.VISIBLE);
                blurImageView.setTranslationY(-scrollOffset);
                // 视图透明度随抽屉滑动变化
                blurImageView.setAlpha(1 - slideOffset);
                // The blur image is made visible and enabled on every slide step and hidden again
                // only when the drawer finishes closing.
                blurImageView.setEnabled(true);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Hiding the blur here clears the overlay once the drawer is fully closed.
                blurImageView.setVisibility(View.GONE);
            }
        });

        // All these clicks go to onClick, which dispatches on the view id.
        backImageView.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        showCommentIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        // Scroll handling of the detail list lives in a separate listener class that receives this
        // activity.
        contentRecycler.addOnScrollListener(new TravelDetailScrollListener(this));
    }

    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        // The image is shrunk by BLUR_SCALE before blurring, e.g. 1080×1920 becomes 432×768, which
        // cuts the pixels processed to about 16%.
        int width = Math.round(image.getWidth() * BLUR_SCALE);
        int height = Math.round(image.getHeight() * BLUR_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        // ScriptIntrinsicBlur works on RGBA 8888 pixels, hence U8_4; the caller's radius 8 lies
        // inside RenderScript's allowed range above 0 up to 25.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        blurScript.setRadius(blurRadius);
        blurScript.setInput(tmpIn);
        // The blur runs from the input allocation into the output allocation, and copyTo writes
        // the result back into outputBitmap.
        blurScript.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and RenderScript context are destroyed right after use, since
        // each call creates a fresh set.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }

    //获取到权限后，执行的方法
    @Override
    protected void onPermisionGot() {
        // The share page base is chosen by comparing BASE_URL with one fixed server address; any
        // other server value gets the second base.
        if (BaseURL.BASE_URL.equals("https://www.travel-share.example/appserver/")) {
            shareUrlBase2 = "http://static.travel-share.example/h5/travelRouter/html/routeDetails.html?tripCode=";
        } else {
            shareUrlBase2 = "http://static.travel-share.example/h5-test/travelRouter/html/routeDetails.html?tripCode=";

        }
        if (shareImageUrl == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, shareImageUrl);
        }
        // The shared link is the chosen base followed by the trip code, offered on five share
        // targets, with results reported to shareListener.
        new ShareAction(this).withText("电驾游行程分享").withMedia(new UMWeb(shareUrlBase2 + tripCode, shareTitle, shareContent, shareImage))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }


    @Override
    public void onClick(View v) {
        // A null view is ignored before the id switch.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                loadTripDetail();
                reloadData();
                break;
            case R.id.tv_send:
                // Text is trimmed before sending, so leading and trailing spaces are never posted.
                if (isWritingComment) {//评论
                    publishComment(commentEdit.getText().toString().trim());
                } else {//回答/回复
                    publishReply(commentEdit.getText().toString().trim(), currentCommentCode, replyGrade, replyCode, replyedUserCode);
                }
                break;
            case R.id.show_comment_iv:
                try {
                    // Jumps to adapter position 1; any exception from the list is caught and
                    // printed so the tap cannot crash the screen.
                    contentRecycler.scrollToPosition(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.collect_iv://收藏
                // Favouriting is ignored until the trip detail has loaded.
                if (tripDetail == null) {
                    break;
                }
                // An isCollection of "1" means the trip is already favourited, so the tap removes
                // it; any other value adds it.
                if ("1".equals(tripDetail.getIsCollection())) {
                    updateCollection(false);
                } else {
                    updateCollection(true);
                }
                break;
            case R.id.share_iv://分享
                // Both share controls start with the permission request instead of opening the
                // share panel directly.
                requestContactsPermissions();
                break;
            case R.id.share_btn:
                requestContactsPermissions();
                break;
        }
    }

    //更新收藏标记和图标
    private void updateCollection(final boolean collectFlag) {
        // An empty login token sends the user to LoginActivity and skips the request.
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
            ToastUtil.showToast(this, "亲，请登录后再来收藏哦~");
            startActivity(new Intent(TravelDetailActivity.this, LoginActivity.class));
            return;
        }
        // The icon is made unclickable before the request, so repeat taps cannot send another
        // request until it is made clickable again.
        collectIcon.setClickable(false);
        RequestParams params = new RequestParams(this);
        params.putString("objectCode", tripCode);
        params.putString("collectionType", "6");
        // The request body is the same for add and remove; collectFlag goes only to
        // TravelCollectCallback.
        OkHttpUtils.post()
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "addCollectionForApp.do")
                .build()
                .execute(new TravelCollectCallback(this, collectFlag));
    }

    //回复
    public void startReply(String grade, String commentCode, String replyCode, String replyedUserCode, String replyedUserName) {
        // Reply mode: these values stay until startCommentMode or the keyboard-close reset in
        // onLayoutChange switches back.
        isWritingComment = false;
        this.replyGrade = grade;
        this.currentCommentCode = commentCode;
        this.replyCode = replyCode;
        this.replyedUserCode = replyedUserCode;

        commentEdit.setText("");
        commentEdit.setHint("回复 " + replyedUserName);
        commentEdit.requestFocus();
        // The filter allows 1001 characters, one more than publishReply accepts, so input past the
        // limit reaches that check and shows its toast.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1001)});

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once, which in turn triggers the keyboard branch of
        // onLayoutChange.
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    //评论
    public void startCommentMode() {
        isWritingComment = true;
        commentEdit.setText("");
        commentEdit.setHint("写评论");
        commentEdit.requestFocus();
        // Allows 2001 characters against the 2000 limit that publishComment checks, in the same
        // way as reply mode.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    //回复提交
    private void publishReply(String content, String commentCode, String grade, String replyCode, String replyedUserCode) {
        // Blank content sends nothing; the loading dialog only starts after both the blank and
        // length checks pass.
        if (content == null || content.trim().equals("")) {
            return;
        }
        // Length is measured on the already trimmed text passed in from onClick.
        if (content.length() > 1000) {
            Toast.makeText(TravelDetailActivity.this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        } else {
            ToastUtils.showLoading(this, true);
        }
        RequestParams params = new RequestParams(this);
        params.putString("replyContent", content);
        params.putString("commentCode", commentCode);
        params.putString("grade", grade);
        params.putString("replyCode", replyCode);
        params.putString("replyedUserCode", replyedUserCode);

        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "publishMyReply.do")
                .build().execute(new TravelAnswerSubmitCallback(this));
    }

    //评论提交
    private void publishComment(String content) {
        // Same guard as publishReply, with a 2000 character limit and a different endpoint.
        if (content == null || content.trim().equals("")) {
            return;
        }
        if (content.length() > 2000) {
            Toast.makeText(TravelDetailActivity.this, getResources().getString(R.string.reply_size_limit), Toast.LENGTH_SHORT).show();
            return;
        } else {
            ToastUtils.showLoading(this, true);
        }
        RequestParams params = new RequestParams(this);
        params.putString("comment", content);
        params.putString("objectCode", tripCode);
        params.putString("commentType", "6");

        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addCommentForApp.do")
                .build().execute(new TravelCommentSubmitCallback(this));
    }

    /** 显示更多评论
     */
    final void loadMoreComments() {
        // Without a network, any running load-more spinner is stopped so the list does not stay in
        // the loading state.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (swipeLayout.isLoadingMore()) {
                swipeLayout.setLoadingMore(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            return;
        } else if (commentsList.isEmpty()) {
            // 没有评论时不再加载更多
            if (swipeLayout.isLoadingMore()) {
                swipeLayout.setLoadingMore(false);
            }
            // An empty first page turns load-more off entirely, so later pull-ups do nothing until
            // something enables it again.
            swipeLayout.setLoadMoreEnabled(false);
            return;
        }
        RequestParams params = new RequestParams(this);
        // Asks for the page after the last one shown, e.g. page 2 when currentPage is 1, at
        // PAGE_SIZE items per page.
        params.putInt("page", currentPage + 1);
        params.putInt("pageSize", PAGE_SIZE);
        params.putString("objectCode", "" + tripCode);
        params.putString("objectType", "6");
        OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                .build().execute(new TravelCommentsAppendCallback(this));
    }
    
    /**显示评论
     */

    public void loadComments() {
        // Without a network, the refresh spinner is stopped and the empty layout with its reload
        // text is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The empty layout is hidden before the request, so a successful reload removes the reload
        // prompt.
        emptyLayout.setVisibility(View.GONE);
        RequestParams params = new RequestParams(this);
        // Refresh always asks for page 1, unlike loadMoreComments.
        params.putInt("page", 1);//页码
        params.putInt("pageSize", PAGE_SIZE);//页的大小
        params.putString("objectCode", "" + tripCode);
        params.putString("objectType", "6");
        OkHttpUtils.post().tag(this).params(params.getParams()).url(BaseURL.BASE_URL + "app/getCommentsAndReplys.do")
                .build().execute(new TravelCommentsRefreshCallback(this));
    }

    //点击toolbar返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://ActionBar默认ID
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /** 继续加载
     */

    @Override
    public void onLoadMore() {
        // The load runs 200 ms later on the UI thread through the layout's message queue.
        swipeLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadMoreComments();
            }
        }, 200);
    }
    
    /**刷新操作
     */

    @Override
    public void onRefresh() {
        // Refresh re-requests only the comments; the trip detail is reloaded only from the reload
        // text.
        swipeLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                reloadData();
            }
        }, 200);
    }

    //自动刷新
    private void autoRefresh() {
        swipeLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share SDK resources tied to this activity after the base cleanup.
        UMShareAPI.get(this).release();
    }

    private UMShareListener shareListener = new TravelShareListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // The layout listener is attached on every resume so keyboard detection works while the
        // screen is visible.
        super.onResume();
        /***
         * 设置监听器
         */
        activityRoot.addOnLayoutChangeListener(this);
    }

    /***
     * 布局变化回调
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {

            // Keyboard shown: e.g. bottom moving from 1920 to 1100 is an 820 px drop, above a 640
            // px threshold; the zero checks skip the first layout pass, when no old bottom exists.
            buttonsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.GONE);
            coverView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams etParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            // The input grows to 100 dp with a rounded border while typing and shrinks back to 20
            // dp with no background when the keyboard closes.
            etParams.height = DensityUtils.dp2px(this, 100.0f);
            etParams.setMargins(20, 20, 20, 15);
            commentEdit.setLayoutParams(etParams);
            commentEdit.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
            // The login check runs when the keyboard opens, so a logged-out user is sent to log in
            // before typing.
            if (AppPreferences.getLoginInfo(this).getToken().equals("")) {
                ToastUtil.showToast(this, "亲，请登录后再来评论哦~");
                startActivity(new Intent(TravelDetailActivity.this, LoginActivity.class));
            }
        }

        // 现在认为只要控件将Activity向下推的高度超过了1/3屏幕高，就认为软键盘收起
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            // Keyboard hidden: the bottom edge rose by more than the threshold, so the send bar is
            // swapped back for the buttons and the cover is removed.
            sendLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            writeArgumentIcon.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.GONE);

            LinearLayout.LayoutParams etParams = (LinearLayout.LayoutParams) commentEdit.getLayoutParams();
            etParams.height = DensityUtils.dp2px(this, 20.0f);
            etParams.setMargins(20, 20, 20, 20);
            commentEdit.setLayoutParams(etParams);
            commentEdit.setBackground(null);
            // If the field was left blank, the bar resets to comment mode so an abandoned reply
            // does not stay targeted.
            if (commentEdit.getText().toString().trim().equals("")) {
                isWritingComment = true;
                commentEdit.setText("");
                commentEdit.setHint("写评论");
                commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2001)});
                commentEdit.requestFocus();
            }
        }
    }

    //点击硬件返回键盘,关闭侧边行程和隐藏输入键盘
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this stays false; other keys return what the base class returns.
        boolean result = false;
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK.
            case 4:
                // Back first closes an open start drawer and does nothing else.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                } else {

                    final InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // With the drawer closed, back hides the keyboard and then leaves through
                    // smartFinish, which gets the fromNotification flag.
                    inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);

                    smartFinish(fromNotification, this);
                }
                break;

            default:

                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    //滚动视图到指定位置
    public void scrollToComment(int position) {
        // The blur overlay is hidden at once instead of waiting for the drawer close callback.
        blurImageView.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = ((TravelDetailAdapter) contentRecycler.getAdapter()).getHeaderHolder().getRouteLayoutManager();
        // 累加目标位置之前各行的高度
        int offset = 0;
        for (int i = 0; i < position; i++) {
            // Sums the heights of the route list's first position children; getChildAt only
            // returns rows currently laid out, so the sum covers only those rows.
            offset += layoutManager.getChildAt(i).getHeight();
        }
        // Scroll distance is header height plus the rows above the target, minus 170 and minus the
        // drawer offset, e.g. 800 + 240 − 170 − 0 = 870 px.
        contentRecycler.smoothScrollBy(0, ((TravelDetailAdapter) contentRecycler.getAdapter()).getHeaderHolder().getHeaderHeight() + offset - 170 - scrollOffset);
        // The drawer is closed after the scroll starts, so both animations run together.
        drawerLayout.closeDrawers();
    }
}
