/*
 * Shows a static about screen: a toolbar titled from resources with a back arrow, and a version
 * line built from a string resource plus the running app's version name. The data, click and
 * view-click hooks are left empty.
 */
package com.solranex.etrip.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.AppVersionUtils;

public class AboutUsActivity extends BaseActivity {

    TextView versionText;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(R.string.setting_aboutus);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back listener is attached only when a support action bar exists, so without one
            // neither the arrow nor its listener is set up.
            toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
        }

        versionText = (TextView)findViewById(R.id.version_tv);
        // The label prefix and the version name are joined with no separator, so any spacing must
        // come from the resource string.
        String version = getString(R.string.about_version)+ AppVersionUtils.getVersionName(this);
        versionText.setText(version);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View view) {

    }

}
