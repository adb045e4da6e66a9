/*
 * Shows a question the user has just posted, built entirely from a JSON "body" string in the
 * launching Intent. initData parses it into AnswerVo, fills the header, question text and answer
 * count, and binds the answer list and a three-column photo grid. The share button's listener gets
 * this activity, and once onPermisionGot runs, a share panel opens with a link chosen by the
 * server base URL. Share results go to TiWenShareListener, and UMShareAPI is fed activity results
 * and released on destroy.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.PhotoAdapter;
import com.solranex.etrip.adapter.QuestionAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.CustomRecyclerView;
import com.solranex.etrip.custom.FullyLinearLayoutManager;
import com.solranex.etrip.custom.MyScrollView;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.AnswerQuestionItem;
import com.solranex.etrip.vo.AnswerVo;
import com.solranex.etrip.vo.QuestionItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * 提问成功后的页面
 */
public class TiWenSuccessActivity extends BaseShareActivity {
    private Toolbar toolbar;
    private Button shareButton;
    private RoundedImageView headerIcon;
    private TextView nameText, timeText, questionText, answerCountText,carTypeText;
    private CustomRecyclerView answerList;
    private RecyclerView photoList;
    private QuestionAdapter answerAdapter;
    private PhotoAdapter photoAdapter;
    private FullyLinearLayoutManager layoutManager;
    private String shareUrl = "";
    /**
     * The question code and title are set in initData; onPermisionGot uses them as the link's
     * query value and the card title, so they stay empty if the parse failed.
     */
    private String questionCode = "";
    private String questionTitle = "";
    MyScrollView scrollView;
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_sure_success);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // An empty title keeps the toolbar blank, and the up arrow enabled below is handled as
        // android.R.id.home in onOptionsItemSelected.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        shareButton = (Button) findViewById(R.id.share_btn);
        carTypeText = (TextView) findViewById(R.id.tv_success_cartype);
        headerIcon = (RoundedImageView) findViewById(R.id.riv_success_icon);
        nameText = (TextView) findViewById(R.id.tv_success_name);
        timeText = (TextView) findViewById(R.id.tv_success_time);
        questionText = (TextView) findViewById(R.id.tv_success_wenti);
        answerCountText = (TextView) findViewById(R.id.tv_success_huidacount);

        answerList = (CustomRecyclerView) findViewById(R.id.rv_success_list);
        photoList = (RecyclerView) findViewById(R.id.rv_sure_photo);
        scrollView = (MyScrollView) findViewById(R.id.sl_sure);
        // Queued with post, so the runnable runs later on the UI thread instead of inside
        // initView; it receives this activity.
        scrollView.post(new TiWenScrollToTopRunnable(this));
        // Both lists sit inside the scroll view, and turning off their nested scrolling lets the
        // outer view scroll them together as one page.
        answerList.setNestedScrollingEnabled(false);
        photoList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching Intent must carry the "body" extra as AnswerVo JSON that includes a
        // question, because the lines below read its fields directly.
        String body = intent.getStringExtra("body");
        AnswerVo questionVo = JSONObject.parseObject(body, AnswerVo.class);

        AnswerQuestionItem question = questionVo.getQuestion();
        questionCode = question.getQuestionCode();
        questionTitle = question.getTitle();

        ArrayList<QuestionItem> questions = questionVo.getQuestions();

        com.bumptech.glide.Glide.with(TiWenSuccessActivity.this).load(question.getUserIcon()).placeholder(R.drawable.icon_def_header).into(headerIcon);
        nameText.setText(question.getUserNickname());
        questionText.setText(question.getTitle());
        carTypeText.setText(question.getCarTypeName());
        // Example: 3 comments shows "3个回答", while 0 or fewer shows the awaiting-answer label.
        if(question.getCommentNum()>0){
        answerCountText.setText(question.getCommentNum() + "个回答");}
        else {answerCountText.setText("待回答");}
        // The creation time is shown relative to the current clock time.
        DateUtil.setRelativeTime(timeText, question.getCreateTime(), System.currentTimeMillis());

        String images = question.getImages();
        // The adapter is built even for an empty image string, but it is attached below only when
        // the string is non-empty.
        photoAdapter = new PhotoAdapter(CommonUtil.toList(images), TiWenSuccessActivity.this);
        answerAdapter = new QuestionAdapter(TiWenSuccessActivity.this, questions);
        layoutManager = new FullyLinearLayoutManager(TiWenSuccessActivity.this, LinearLayoutManager.VERTICAL, false);
        // Three photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TiWenSuccessActivity.this, 3);
        answerList.setLayoutManager(layoutManager);
        answerList.setAdapter(answerAdapter);
        // An empty image string hides the grid with GONE, so it takes no space in the layout.
        if (!images.equals("")) {
            photoList.setLayoutManager(gridLayoutManager);
            photoList.setAdapter(photoAdapter);
        }else
            photoList.setVisibility(View.GONE);
    }

    @Override
    protected void initClick() {
        // The click goes to TiWenContactsPermissionClickListener with this activity, and the share
        // itself is opened in onPermisionGot.
        shareButton.setOnClickListener(new TiWenContactsPermissionClickListener(this));
    }

    @Override
    protected void onPermisionGot(){
        //分享开始
        if (BaseURL.BASE_URL.equals("https://www.app.example/appserver/")) {
            shareUrl = "http://static.app.example/h5/v1.3/problem/concur.html?questionCode=";
        } else {
            shareUrl = "http://static.app.example/h5-test/v1.3/problem/concur.html?questionCode=";
        }

        // Opens the share panel with five platforms, each sharing a web card built from shareUrl
        // plus questionCode, the question title and the bundled share icon, with results sent to
        // shareListener.
        new ShareAction(this)
                .withText("电驾游问题分享")
                .withMedia(new UMWeb(shareUrl + questionCode, questionTitle, "只在论坛、QQ群求助，out了啊", new UMImage(this, R.drawable.ic_share)))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .open();
        //分享结束
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the page; every item
        // still falls through to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:

                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also passed to UMShareAPI after the base handling, which lets share
        // results returning from other apps reach the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * As a field initializer it is created with the activity, so it already exists when
     * onPermisionGot passes it to setCallback.
     */
    private UMShareListener shareListener = new TiWenShareListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity after the base cleanup.
        UMShareAPI.get(this).release();
    }
}
