/*
 * Login screen. The phone field is prefilled with the saved mobile number, and the user submits
 * with the login button or the password field's done key. attemptLogin checks the network first;
 * validateInput then reads both fields into username and password and requires a valid mobile
 * number and a password of at least 6 characters. Valid input is posted to login.do and
 * LoginCallback handles the reply. The forgot-password and register links open their screens on
 * top of this one without finishing it.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * 手机号码布局
     */
    private LinearLayout phoneLayout;

    /**
     * 手机号码
     */
    private EditText phoneEdit;

    /**
     * 手机号码清除图标
     */
    private ImageView clearPhoneIcon;

    /**
     * 密码布局
     */
    private LinearLayout pwdLayout;

    /**
     * 密码输入框
     */
    private EditText pwdEdit;

    /**
     * 登陆按钮
     */
    private TextView loginButton;

    /**
     * 忘记密码
     */
    private TextView forgetText;

    /**
     * 注册
     */
    private TextView registerText;

    /**
     * 输入手机号码下面的分隔线
     */
    private View phoneLine;

    /**
     * 密码下面的分隔线
     */
    private View pwdLine;

    /**
     * 登陆的手机号
     */
    private String username;

    /**
     * 登陆的密码
     */
    private String password;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.login_login);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation icon is handled by LoginCloseClickListener rather than by
            // onOptionsItemSelected.
            toolbar.setNavigationOnClickListener(new LoginCloseClickListener(this));
        }

        phoneLayout = (LinearLayout) findViewById(R.id.ll_login_phone);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        clearPhoneIcon = (ImageView) findViewById(R.id.iv_login_clearphone);
        AppUtils.bindClearButton(phoneEdit, clearPhoneIcon);
        // Prefilled from the saved login record; after a session expiry that record keeps only the
        // mobile number.
        phoneEdit.setText(AppPreferences.getLoginInfo(this).getMobile());

        pwdLayout = (LinearLayout) findViewById(R.id.ll_login_pwd);
        pwdEdit = (EditText) findViewById(R.id.password_et);
        forgetText = (TextView) findViewById(R.id.tv_login_forget);
        registerText = (TextView) findViewById(R.id.tv_login_register);
        loginButton = (TextView) findViewById(R.id.login_txt);

        phoneLine = findViewById(R.id.line_login_phone);
        pwdLine = findViewById(R.id.line_login_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        pwdEdit.setOnEditorActionListener(this);
        phoneLayout.setOnClickListener(this);
        pwdLayout.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        bindFocusLine(phoneEdit, phoneLine);
        bindFocusLine(pwdEdit, pwdLine);
        // Focus starts on the phone field even when it is already prefilled.
        phoneEdit.requestFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The soft keyboard's done action comes with a null event. Of a key press only key-down
        // submits, so the key-up of the same press does not send a second login.
        if (v.getId() == R.id.password_et && (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN))) {
            attemptLogin();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard request repeats on every resume, including returns from the forgot-password
        // or register screens.
        AppUtils.showKeyboardDelayed(phoneEdit);
    }

    @Override
    public void onClick(View v) {

        // Tapping a row layout moves focus into its field. The login, forgot and register actions
        // each log an analytics event before acting.
        switch (v.getId()) {
            case R.id.ll_login_phone:
                phoneEdit.requestFocus();
                break;
            case R.id.ll_login_pwd:
                pwdEdit.requestFocus();
                break;
            case R.id.login_txt:
                StatisticsUtils.trackEvent(this, "login1");
                attemptLogin();
                break;
            case R.id.tv_login_forget:
                StatisticsUtils.trackEvent(this, "login2");
                startActivity(new Intent(this, ForgetpwdActivity.class));
                break;
            case R.id.tv_login_register:
                StatisticsUtils.trackEvent(this, "login3");
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 登陆
     */
    private void attemptLogin() {
        // The network is checked before input, so with no connection the user sees only the
        // network toast and the fields are not read.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else if (validateInput()) {  // 登陆时输入的手机号和密码的正确性。
            // Any exception from showing the loading indicator is swallowed, so the login request
            // is still sent.
            try {
                ToastUtils.showLoading(this, true);
            } catch (Exception e) {
            }
            // tag(this) labels the request with this activity, so OkHttpUtils can cancel it by
            // that tag.
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "login.do").addParams("username", username).addParams("password", password).build().execute(new LoginCallback(this));
        }
    }

    /**
     * 登陆时输入的手机号和密码的正确性。
     */
    private boolean validateInput() {
        boolean valid = false;
        // The fields are read untrimmed, so spaces count toward the 6-character minimum and are
        // sent as typed.
        username = phoneEdit.getText().toString();
        password = pwdEdit.getText().toString();
        if (!AppUtils.isMobileNumber(username)) {
            // Both failures show the same message, so the user is not told which field was wrong.
            ToastUtil.showShort(this, R.string.login_wrong_note);
        } else if (password.length() < 6) {
            ToastUtil.showShort(this, R.string.login_wrong_note);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the event is still passed to the superclass, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each field gets its own LoginFocusListener, which holds the divider beneath that field.
     */
    private void bindFocusLine(EditText edit, View lineView) {
        edit.setOnFocusChangeListener(new LoginFocusListener(this, lineView));
    }
}
