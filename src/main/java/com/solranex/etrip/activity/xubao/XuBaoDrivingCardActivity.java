/*
 * Static screen showing a sample vehicle licence. It only sets up a titled toolbar whose
 * navigation click goes to XuBaoDrivingCardCloseListener, and its data and click hooks are empty.
 */
package com.solranex.etrip.activity.xubao;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class XuBaoDrivingCardActivity extends BaseActivity {

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_driving_card);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("行驶证示例");
        setSupportActionBar(toolbar);

        // The up arrow and its listener are installed only when a support action bar was set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new XuBaoDrivingCardCloseListener(XuBaoDrivingCardActivity.this));
        }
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
