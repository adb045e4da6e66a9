/*
 * Displays a static rules screen from activity_rank_rule, with a titled toolbar whose up button
 * closes it; it loads no data and handles no clicks.
 */
package com.solranex.etrip.activity.rank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class RankRuleActivity extends BaseActivity {

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_rank_rule);
    }

    @Override
    protected void initView() {
        // A local Toolbar here, unlike the inherited toolbar field that the other rank activities
        // assign.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = ((TextView) findViewById(R.id.tv_title));
        title.setText(R.string.rankrule_rule);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FinishRuleListener(this));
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
