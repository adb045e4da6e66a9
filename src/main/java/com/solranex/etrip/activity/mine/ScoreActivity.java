/*
 * Shows the user's point total, today's points and one row for each way of earning points.
 * initData turns on the refresh spinner and calls loadScore, which posts the base request
 * parameters to getMyScoresForApp.do with a ScoreCallback; pull-to-refresh repeats this after 200
 * ms. showScoreDetails takes a ScoreDetails and highlights the matching row through setItemValue
 * for each value that is not null, empty or "0". The two text links open the instruction and
 * exchange screens.
 */
package com.solranex.etrip.activity.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ScoreDetails;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * @function：我的积分
 */

public class ScoreActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Refresh wrapper whose spinner is switched on in initData and switched off by loadScore when
     * there is no network.
     */
    SwipeToLoadLayout swipeLayout;

    /**
     * tvScore holds the total and tvTodayScore today's gain; tvExplain and tvUse act as links.
     */
    private TextView tvScore;
    private TextView tvExplain;
    private TextView tvUse;
    private TextView tvTodayScore;

    /**
     * Each row below is a LinearLayout whose children setItemValue reads by position: child 0 is
     * an ImageView and children 1 to 3 are TextViews.
     */
    private LinearLayout llOpenApp;
    private LinearLayout llSubmitTravel;
    private LinearLayout llPushPosts;

    private LinearLayout llAddQuestion;
    private LinearLayout llAddAnswer;
    private LinearLayout llChargeComment;

    private LinearLayout llShare;
    private LinearLayout llDayTask;
    private LinearLayout llElecTopYesterday;

    /**
     * Shared by two values: elecTopDaies writes its label in child 1, and elecTopDay fills the row
     * through setItemValue.
     */
    private LinearLayout llElecTopDays;
    private LinearLayout llInventUser;
    private LinearLayout llInventUserSubmitTravel;

    private LinearLayout llSysAward;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_my_score);

    }

    @Override
    protected void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.score_score);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_notification);
        swipeLayout.setOnRefreshListener(this);

        tvScore = (TextView) findViewById(R.id.tv_score);
        tvExplain = (TextView) findViewById(R.id.tv_expain);
        tvUse = (TextView) findViewById(R.id.tv_use);
        tvTodayScore = (TextView) findViewById(R.id.tv_todayscore);
        llOpenApp = (LinearLayout) findViewById(R.id.ll_openapp);

        llSubmitTravel = (LinearLayout) findViewById(R.id.ll_submittravel);
        llPushPosts = (LinearLayout) findViewById(R.id.ll_tiezi);
        llAddQuestion = (LinearLayout) findViewById(R.id.ll_addquestion);

        llAddAnswer = (LinearLayout) findViewById(R.id.ll_addanswer);
        llChargeComment = (LinearLayout) findViewById(R.id.ll_chargecomment);
        llShare = (LinearLayout) findViewById(R.id.ll_share);

        llDayTask = (LinearLayout) findViewById(R.id.ll_daytask);
        llElecTopYesterday = (LinearLayout) findViewById(R.id.ll_electopyesterday);
        llElecTopDays = (LinearLayout) findViewById(R.id.ll_electopdaies);

        llInventUser = (LinearLayout) findViewById(R.id.ll_inventuser);
        llInventUserSubmitTravel = (LinearLayout) findViewById(R.id.ll_inventusersubmittravel);
        llSysAward = (LinearLayout) findViewById(R.id.ll_sysaward);

    }

    @Override
    protected void initData() {
        // Shows the spinner before the first request, since loadScore never turns it on itself.
        swipeLayout.setRefreshing(true);
        loadScore();
    }

    @Override
    protected void initClick() {
        // Only these two views send clicks here; onClick routes them by view id.
        tvExplain.setOnClickListener(this);
        tvUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        Intent intent=null;
        // Any other id falls through the switch without starting anything.
        switch (v.getId()){
            case R.id.tv_expain:
                intent=new Intent(this,ScoreInstructionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_use:
                intent=new Intent(this,ScoreUseActivity.class);
                startActivity(intent);
                break;
        }
    }

    final void loadScore() {
        // Without a network the spinner is stopped and a toast shown, and no request is sent.
        // Otherwise the layout is made visible and the request goes out carrying only the base
        // parameters of RequestParams.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            swipeLayout.setRefreshing(false);
            ToastUtils.showToast(this,getString(R.string.common_no_network));
        } else {
            swipeLayout.setVisibility(View.VISIBLE);

            RequestParams requestParams = new RequestParams(this);
            ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(requestParams.getParams()).url(BaseURL.BASE_URL+"getMyScoresForApp.do").build().execute(new ScoreCallback(this));
        }
    }

    /**
     * Fills the screen from a ScoreDetails. Views are only ever set, never cleared, so a row
     * highlighted by an earlier response stays highlighted if a later one returns 0 or nothing.
     */
    final void showScoreDetails(ScoreDetails scoreDetails){

        String  score=scoreDetails.getScore();
        // The total is shown even when it is "0"; only null and empty are skipped, unlike the
        // checks below.
        if(score!=null&&!score.equals("")){
            tvScore.setText(score);
        }

        /**
         * 今日得分*/
        String scoreToday=scoreDetails.getScoreToday();
        // Null, empty or "0" leaves today's label as it is; a value such as "5" is passed into the
        // score_mould string.
        if(scoreToday!=null&&!scoreToday.equals("")&&!scoreToday.equals("0")){
            tvTodayScore.setText(getString(R.string.score_mould,scoreToday));
        }

        String openApp=scoreDetails.getOpenApp();
        // Every row follows the same rule: a value of "3" highlights the row and puts "3" into
        // score_mould, while null, empty or "0" leaves the row untouched.
        if(openApp!=null&&!openApp.equals("")&&!openApp.equals("0")){
            setItemValue(llOpenApp,openApp);
        }

        String submitTravel=scoreDetails.getSubmitTravel();
        if(submitTravel!=null&&!submitTravel.equals("")&&!submitTravel.equals("0")){
            setItemValue(llSubmitTravel,submitTravel);
        }

        String pushPosts=scoreDetails.getPushPosts();
        if(pushPosts!=null&&!pushPosts.equals("")&&!pushPosts.equals("0")){
            setItemValue(llPushPosts,pushPosts);
        }

        String addQuestion=scoreDetails.getAddQuestion();
        if(addQuestion!=null&&!addQuestion.equals("")&&!addQuestion.equals("0")){
            setItemValue(llAddQuestion,addQuestion);
        }

        String answerQuestion=scoreDetails.getAnswerQuestion();
        if(answerQuestion!=null&&!answerQuestion.equals("")&&!answerQuestion.equals("0")){
            setItemValue(llAddAnswer,answerQuestion);
        }

        String chargeComment=scoreDetails.getChargeComment();
        if(chargeComment!=null&&!chargeComment.equals("")&&!chargeComment.equals("0")){
            setItemValue(llChargeComment,chargeComment);
        }


        String shareQAA=scoreDetails.getShareQAA();
        if(shareQAA!=null&&!shareQAA.equals("")&&!shareQAA.equals("0")){
            setItemValue(llShare,shareQAA);
        }


        String dayTask=scoreDetails.getDayTask();
        if(dayTask!=null&&!dayTask.equals("")&&!dayTask.equals("0")){
            setItemValue(llDayTask,dayTask);
        }

        String elecTopYesterday=scoreDetails.getElecTopYesterday();
        if(elecTopYesterday!=null&&!elecTopYesterday.equals("")&&!elecTopYesterday.equals("0")){
            setItemValue(llElecTopYesterday,elecTopYesterday);
        }

        String elecTopDaies=scoreDetails.getElecTopDaies();
        if(elecTopDaies!=null&&!elecTopDaies.equals("")&&!elecTopDaies.equals("0")){
            // Child 1 is the row's label, rewritten with the day count from score_electopdaies;
            // the elecTopDay check below may then recolor that same label through setItemValue.
            TextView textView= (TextView) llElecTopDays.getChildAt(1);
            textView.setText(getString(R.string.score_electopdaies,elecTopDaies));
        }

        String elecTopDay=scoreDetails.getElecTopDay();
        if(elecTopDay!=null&&!elecTopDay.equals("")&&!elecTopDay.equals("0")){
            setItemValue(llElecTopDays,elecTopDay);
        }

        String inventUser=scoreDetails.getInventUser();
        if(inventUser!=null&&!inventUser.equals("")&&!inventUser.equals("0")){
            setItemValue(llInventUser,inventUser);
        }


        String inventUserSubmitTravel=scoreDetails.getInventUserSubmitTravel();
        if(inventUserSubmitTravel!=null&&!inventUserSubmitTravel.equals("")&&!inventUserSubmitTravel.equals("0")){
            setItemValue(llInventUserSubmitTravel,inventUserSubmitTravel);
        }

        String sysAward=scoreDetails.getSysAward();
        if(sysAward!=null&&!sysAward.equals("")&&!sysAward.equals("0")){
            setItemValue(llSysAward,sysAward);
        }

    }

    /**
     * Marks a row as earned: swaps the icon to score_icon, turns the two label texts red and
     * writes the value into the fourth child. The casts assume the child order ImageView,
     * TextView, TextView, TextView, and a different order throws ClassCastException.
     */
    private  void setItemValue(LinearLayout linearLayout,String itemValue){
        ImageView imageView= (ImageView) linearLayout.getChildAt(0);
        TextView textView1= (TextView) linearLayout.getChildAt(1);
        TextView textView2= (TextView) linearLayout.getChildAt(2);
        TextView textView3= (TextView) linearLayout.getChildAt(3);
        imageView.setImageResource(R.drawable.score_icon);
        textView1.setTextColor(ContextCompat.getColor(this,R.color.text_red));
        textView2.setTextColor(ContextCompat.getColor(this,R.color.text_red));
        textView3.setText(getString(R.string.score_mould,itemValue));
    }

    @Override
    public void onRefresh() {
        // Waits 200 ms before calling loadScore, the same path as the first load but without the
        // setRefreshing(true) call.
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadScore();
            }
        }, 200);
    }

}
