/*
 * Shows the point exchange screen: initView sets the toolbar with the jifen_use title and a back
 * arrow wired through setNavigationFinish, and the other hooks do nothing.
 */
package com.solranex.etrip.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

/**
 * @function：我的积分-积分兑换
 */

public class ScoreUseActivity extends BaseActivity {
    @Override
    protected void setContent() {
        setContentView(R.layout.activity_jifen_use);

    }

    @Override
    protected void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // The title goes into the tv_title view because the toolbar's own title is blanked just
        // above.
        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.jifen_use);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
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
