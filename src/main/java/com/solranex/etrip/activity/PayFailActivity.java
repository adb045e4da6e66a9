/*
 * Payment-failure screen with a back arrow and a repay button, each handled by a listener class
 * given this activity; it loads no data.
 */
package com.solranex.etrip.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class PayFailActivity extends BaseActivity {

    private Button repayButton;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_pay_fail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // fromNotification comes from the launching intent, defaults to false, and is stored in
        // the base class field.
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back listener is attached only when an action bar was set up.
            toolbar.setNavigationOnClickListener(new PayFailBackClickListener(this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText("支付失败");

        repayButton = (Button)findViewById(R.id.repay);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        repayButton.setOnClickListener(new PayFailCloseClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
