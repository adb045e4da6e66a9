/*
 * Confirmation screen shown after a payment: it builds a toolbar whose navigation goes to
 * PaySuccessFinishListener, sets the title, and wires the detail button to PaySuccessNextListener.
 * When InsuranceToPayActivity's static paySuccess flag is set, initView posts the string "isPayOk"
 * on the default EventBus.
 */
package com.solranex.etrip.activity;

import org.greenrobot.eventbus.EventBus;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.xubao.InsuranceToPayActivity;
import com.solranex.etrip.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    private Button seeDetailButton;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new PaySuccessFinishListener(this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText("支付成功");

        seeDetailButton = (Button) findViewById(R.id.see_detail);

        // The post is not sticky, so only subscribers registered when this screen is built receive
        // it; it repeats on every creation while the flag stays set.
        if (InsuranceToPayActivity.paySuccess) {
            EventBus.getDefault().post("isPayOk");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        seeDetailButton.setOnClickListener(new PaySuccessNextListener(this));
    }

    @Override
    public void onClick(View v) {}
}
