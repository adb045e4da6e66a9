/*
 * Full-screen start page that runs a countdown and lets the user skip to HomeActivity or go to
 * XuBaoDetailActivity. A Timer fires PolicyCountdownTask once a second, starting at once. When an
 * ad image and an ad URL are cached, the go button shows the ad text and is given a web-click
 * listener in place of this activity. Each exit through onClick stops the timer before finishing
 * the activity.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.xubao.XuBaoDetailActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;

import java.io.File;
import java.util.Timer;

public class PolicyGuidActivity extends BaseActivity{
    private TextView goView;
    /**
     * Created in initView. onClick and onDestroy cancel it so that no more ticks run after the
     * page closes.
     */
    Timer countdownTimer;
    //计时器总的时间
    int countdownSeconds = 3;
    TextView skipView;
    private ImageView adImage;

    @Override
    protected void setContent() {
        //加上这个之后，会全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        setContentView(R.layout.activity_policy_guid);
    }

    @Override
    protected void initView() {
        goView = (TextView) findViewById(R.id.tv_go);
        skipView = (TextView) findViewById(R.id.tv_skip);
        adImage = (ImageView) findViewById(R.id.rl_ad_img);
        //倒计时的计时器
        countdownTimer = new Timer();
        //每隔1s执行一次run()
        countdownTimer.schedule(new PolicyCountdownTask(this), 0, 1000);
    }

    @Override
    protected void initData() {
        StatisticsUtils.trackEvent(this, "startPage1");
    }

    @Override
    protected void initClick() {
        goView.setOnClickListener(this);
        skipView.setOnClickListener(this);
        if(hasAdCache()){
            goView.setText(AppPreferences.getAdTxt(this));
            // This replaces the listener set two lines above, so onClick's tv_go branch runs only
            // when there is no cached ad.
            goView.setOnClickListener(new PolicyWebClickListener(this));
            File file = getCacheDir();
            // This is the same cache path that hasAdCache checks, so the decode here reads the
            // file that was just found to exist.
            File adFile = new File(file.getPath() + "/ad.png");
            Bitmap bitmap = BitmapFactory.decodeFile(adFile.getPath());
            adImage.setImageBitmap(bitmap);
        }
    }

    private boolean hasAdCache(){
        File file = getCacheDir();
        File adFile = new File(file.getPath() + "/ad.png");
        // Both are required: an image file with an empty ad URL counts as no ad, and so does a URL
        // with no image file.
        if(adFile.exists() && !AppPreferences.getAdUrl(this).equals("")){
            return true;
        }
        return false;
    }

    /**
     * As a field initializer, the Handler is built while the activity is being constructed on the
     * main thread, so messages sent to it are handled on the UI thread by
     * PolicyGuidHandlerCallback.
     */
    Handler handler = new Handler(new PolicyGuidHandlerCallback(this));

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_skip:
                Intent intent0 = new Intent(this, HomeActivity.class);
                startActivity(intent0);
                break;
            case R.id.tv_go:
                Intent intent1  = new Intent(this, XuBaoDetailActivity.class);
                startActivity(intent1);
                StatisticsUtils.trackEvent(this, "startPage2");
                break;
        }
        // The timer is cancelled before finish so that the countdown task cannot act on a closed
        // page.
        countdownTimer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel may be called more than once, so this also holds after onClick has already
        // cancelled it.
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
