/*
 * Lets the user edit their nickname and submit it to the server. Tapping commit reads and trims
 * the field, then checks network, length and emptiness in that order. Only a name that passes all
 * three is posted, with a progress dialog shown, and ChangeNameCallback receives the response.
 */
package com.solranex.etrip.activity.mine;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class ChangeNameActivity extends BaseActivity {

    private EditText nameInput;
    private AppCompatButton commitButton;
    /**
     * Holds the last trimmed nickname read by submitName. It is overwritten on every tap,
     * including taps that then fail validation.
     */
    String newName;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_change_name);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(R.string.change_change);
        setSupportActionBar(toolbar);
        setNavigationFinish(toolbar);
        setNavigationHomeAsUp(true);

        nameInput = (EditText)findViewById(R.id.et_change_name);
        commitButton = (AppCompatButton)findViewById(R.id.btn_change_commit);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the commit button is routed here; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.btn_change_commit:
                submitName();
                break;
        }

    }

    private void submitName() {
        newName = nameInput.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(ChangeNameActivity.this)) {
            ToastUtils.showToast(ChangeNameActivity.this, getString(R.string.common_no_network));
        } else if (newName.length() > 20) {
            ToastUtil.showShort(ChangeNameActivity.this, R.string.change_wrongname_note);
        } else if (!"".equals(newName)) {
            ToastUtils.showProgressDialog(this, true);
            // The common parameters from RequestParams are sent with the new nickname added as
            // userNickname. The request is tagged with this activity.
            OkHttpUtils.post().
                    tag(this).
                    url(BaseURL.BASE_URL + "getEditUserInfoForApp.do").
                    params(new RequestParams(ChangeNameActivity.this).getParams()).
                    addParams("userNickname", newName).
                    build().
                    execute(new ChangeNameCallback(this));
        } else {
            ToastUtil.showShort(ChangeNameActivity.this, R.string.change_noname_note);
        }
    }

}
