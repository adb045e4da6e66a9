/*
 * Lets a logged-in user submit a free-text request for a custom route. RouteContentWatcher, which
 * receives this activity, is attached to the content box. submitRequest checks in order for a
 * network, a login token and non-empty content, then posts the content together with the saved
 * start point code if there is one. PostYouWantSubmitCallback handles the response.
 */
package com.solranex.etrip.activity.selfdriving;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StartPointItem;
import com.zhy.http.okhttp.OkHttpUtils;

public class PostYouWantActivity extends BaseActivity {

    EditText contentEdit;
    TextView countText;
    private AppCompatButton commitButton;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_post_you_want);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.self_makeline);
        setSupportActionBar(toolbar);
        setNavigationFinish(toolbar);
        setNavigationHomeAsUp(true);

        contentEdit = (EditText) findViewById(R.id.et_content);
        countText = (TextView) findViewById(R.id.tv_count);
        commitButton = (AppCompatButton) findViewById(R.id.btn_commit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        commitButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(new RouteContentWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: {
                finish();
                break;
            }
            case R.id.btn_commit: {
                submitRequest();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void submitRequest() {
        String content = contentEdit.getText().toString().trim();

        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        // An empty token sends the user to the login screen, and nothing is posted; the user has
        // to submit again after logging in.
        String token = AppPreferences.getLoginInfo(this).getToken();
        if ("".equals(token)) {
            ToastUtil.showShort(this, R.string.main_nologin);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // Checked after login, so a logged-out user is sent to log in even when the text is empty.
        if (content.equals("")) {
            ToastUtil.showShort(this, R.string.self_input_note);
            return;
        }

        // The progress indicator is shown only once every check has passed.
        ToastUtils.showProgress(this, true);

        RequestParams params = new RequestParams(this);

        StartPointItem sp = AppPreferences.getCurrentStartPoint(this);
        // The start point is optional; spCode is omitted when none is saved.
        if (sp != null) {
            params.putString("spCode", sp.getSpCode());
        }

        String url = BaseURL.BASE_URL+"customizedRoute.do";

        // The content is added to the request directly, alongside the RequestParams map.
        OkHttpUtils.post().tag(this).params(params.getParams()).url(url).addParams("crContent", content).build().execute(new PostYouWantSubmitCallback(this));
    }

}
