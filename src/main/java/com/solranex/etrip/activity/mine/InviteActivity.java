/*
 * Runs the invite screen: a flipper cycling two sample user rows, four share buttons, a link to
 * the invite record list, and a request for the user's info. initView inflates the rows and binds
 * the views. initData starts flipping, schedules InviteLoadRunnable one second later and requests
 * the user info, and initClick wires the buttons to views bound earlier. Each share button goes
 * through share, which first asks for storage permission and hands the chosen target to the
 * permission listener. onDestroy cancels the countdown timer and releases the share SDK, and
 * onActivityResult forwards results to it.
 */
package com.solranex.etrip.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.SafeViewFlipper;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

public class InviteActivity extends BaseActivity {

    SafeViewFlipper jifenFlipper;//积分
    String inviteCode = "";
    View firstUserView;//积分滚动条的View
    View secondUserView;//积分滚动条的View
    private TextView shareQqText;
    private TextView shareZoneText;
    private TextView shareWxText;
    private TextView sharePyqText;
    private CountDownTimer countDownTimer = null;
    private TextView recordText;
    TextView inviteCodeText;

    /**
     * Created by the field initializer, so one listener instance serves the activity for its whole
     * life.
     */
    UMShareListener shareListener = new InviteShareListener(this);

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_invite);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.invite_invite);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        recordText = (TextView) findViewById(R.id.tv_record);
        jifenFlipper = (SafeViewFlipper) findViewById(R.id.vf_jifen_user);
        // The rows are inflated with a null parent, so their layout params are only resolved once
        // they are added to the flipper.
        firstUserView = LayoutInflater.from(this).inflate(R.layout.item_jifen_user, null);
        TextView userIdText = (TextView) firstUserView.findViewById(R.id.user_id);
        // Each of the four digits is (int)(Math.random()*10), which gives 0 to 9. They are joined
        // as text after the leading "", so leading zeros survive: the digits 0, 3, 7, 2 give
        // "0372".
        String userId = "" + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10);
        userIdText.setText(userId);
        secondUserView = LayoutInflater.from(this).inflate(R.layout.item_jifen_user, null);
        TextView userIdText1 = (TextView) secondUserView.findViewById(R.id.user_id);
        String userId1 = "" + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10);
        userIdText1.setText(userId1);
        // With exactly two children, the flipper alternates between the two sample rows.
        jifenFlipper.addView(firstUserView);
        jifenFlipper.addView(secondUserView);
        shareQqText = (TextView) findViewById(R.id.share_qq);
        shareZoneText = (TextView) findViewById(R.id.share_zone);
        shareWxText = (TextView) findViewById(R.id.share_wx);
        sharePyqText = (TextView) findViewById(R.id.share_pyq);
        inviteCodeText = (TextView) findViewById(R.id.tv_my_invite_code);
    }

    @Override
    protected void initData() {
        jifenFlipper.startFlipping();
        // The runnable is posted to the flipper's handler and runs on the main thread about 1000
        // ms after initData.
        jifenFlipper.postDelayed(new InviteLoadRunnable(this), 1000);
        loadUserInfo();
    }

    @Override
    protected void initClick() {
        recordText.setOnClickListener(this);
        this.shareQqText.setOnClickListener(new InviteQqClickListener(this));
        this.shareZoneText.setOnClickListener(new InviteQzoneClickListener(this));
        this.shareWxText.setOnClickListener(new InviteWeChatClickListener(this));
        this.sharePyqText.setOnClickListener(new InviteWeChatCircleClickListener(this));
    }

    final void share(SHARE_MEDIA shareMedia) {

        // The share target is carried into the permission listener so the share can go ahead once
        // the permission result arrives.
        requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.mine_storage_permission), new InviteSharePermissionListener(this, shareMedia));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                Intent intent = new Intent(InviteActivity.this, InvitedRecordActivity.class);
                // The code passed to the record screen is read from the text view at click time,
                // not from the inviteCode field.
                intent.putExtra("inviteCode", inviteCodeText.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载个人信息
     */

    public void loadUserInfo() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            // Only the common RequestParams are sent, and the response is handled by
            // InviteInfoCallback.
            ToastUtils.showProgressDialog(this, false);
            OkHttpUtils.post().tag(this).params(new RequestParams(InviteActivity.this).getParams())
                    .url(BaseURL.BASE_URL + "getUserInfoForApp.do").build().execute(new InviteInfoCallback(InviteActivity.this));
        }
    }

    final void startCountDown() {
        // Counts down 50 minutes (50 × 60 × 1000 = 3,000,000 ms) with a tick every 3,000 ms, which
        // is about 1,000 ticks before it finishes.
        countDownTimer = new InviteCountDownTimer(this, 50 * 60 * 1000, 3 * 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and cleared so it stops ticking once the screen is gone. The null
        // check covers a screen where startCountDown never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded so the share SDK can complete share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }


}
