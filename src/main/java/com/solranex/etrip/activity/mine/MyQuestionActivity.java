/*
 * Shows the questions screen: setContent inflates its layout, and the view, data, click and
 * onClick hooks are all empty, so nothing is loaded or handled here.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

/**
 * @function：提问
 */

public class MyQuestionActivity extends BaseActivity {


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_my_question);
    }

    @Override
    protected void initView() {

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
}
