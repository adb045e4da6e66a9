/*
 * Full-screen splash that waits one second and then opens PolicyGuidActivity. navigateNext treats
 * more than seven days since the stored time as expiry. In that case it replaces the saved login
 * with one holding only the mobile number; otherwise it refreshes the stored time.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.LoginVO;

public class LoadingActivity extends BaseActivity {

    /**
     * Seven days in milliseconds: 1000*60*60*24*7 = 604800000, which still fits in int arithmetic
     * before widening to long.
     */
    private long overdueMillis = 1000 * 60 * 60 * 24 * 7;

    @Override
    protected void setContent() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);
    }

    @Override
    protected void initView() {
        // When the intent only brought an existing task to the front, the splash closes at once
        // instead of starting its timer again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        new Handler().postDelayed(new LoadingRunnable(this), 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    final void navigateNext() {
        long currentTime = System.currentTimeMillis();
        long preTime = AppPreferences.getPreTime(LoadingActivity.this);
        // The gap must exceed the limit strictly, so a gap of exactly seven days still counts as
        // fresh.
        if ((currentTime - preTime) > overdueMillis) {
            LoginVO loginfo = new LoginVO();
            loginfo.setMobile(AppPreferences.getLoginInfo(LoadingActivity.this).getMobile());
            AppPreferences.saveLoginInfo(LoadingActivity.this, loginfo);
            // A stored time of 0 still clears the login, but shows no expiry toast.
            if (preTime != 0) {
                ToastUtil.showShort(LoadingActivity.this, R.string.loading_overdue_note);
            }
        } else {
            AppPreferences.savePreTime(LoadingActivity.this, currentTime);
        }
        Intent intent = new Intent();
        intent.setClass(LoadingActivity.this, PolicyGuidActivity.class);
        startActivity(intent);
        finish();
    }
}
