/*
 * Runs the forgotten-password flow in two stages on one screen. The first stage takes the phone
 * number, requests an SMS code from forgetPwdSendSmsForApp.do, then posts phone and code to
 * forgetPwdVltForApp.do. The new-password section starts hidden. The second stage checks the two
 * new passwords and posts them, with the userCode and token from loginInfo, to
 * forgetPwdUptForApp.do. Each server reply goes to a separate callback class that takes this
 * activity, and updatePwd depends on loginInfo having been set before it runs.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.LoginVO;
import com.zhy.http.okhttp.OkHttpUtils;

public class ForgetpwdActivity extends BaseActivity implements TextView.OnEditorActionListener {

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
     * 验证码布局
     */
    private LinearLayout codeLayout;

    /**
     * 验证码
     */
    EditText codeEdit;

    /**
     * 获取验证码按钮。
     */
    private AppCompatButton getCodeButton;

    /**
     *  下一步按钮。
     */
    private AppCompatButton nextButton;

    /**
     * 输入手机号码下面的分隔线
     */
    private View phoneLine;

    /**
     * 输入验证码下面的分隔线
     */
    private View codeLine;

    /**
     * 新密码布局
     */
    LinearLayout newPwdLayout;

    /**
     * 新密码输入框布局
     */
    private LinearLayout newPwd01Layout;

    /**
     * 新密码输入框
     */
    EditText newPwdEdit01;

    /**
     * 确认密码布局
     */
    private LinearLayout newPwd02Layout;

    /**
     * 确认密码输入框
     */
    private EditText newPwdEdit02;

    /**
     * 显示密码切换按钮
     */
    private SwitchCompat showPwdSwitch;

    /**
     *  确认按钮。
     */
    private AppCompatButton confirmButton;

    /**
     * 新密码输入框的分隔线
     */
    private View pwd01Line;

    /**
     * 确认密码输入框的分隔线
     */
    private View pwd02Line;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 验证码
     */
    private String code;

    /**
     * 忘记密码，修改页面，输入的新密码的内容
     */
    private String newPwd;

    /**
     * 忘记密码，修改页面，确认的新密码的内容
     */
    private String confirmPwd;

    /**
     * Must hold an account before updatePwd posts, since that method reads its userCode and token.
     */
    LoginVO loginInfo;

    /**
     * 忘记密码顶部的标题控件。
     */
    TextView titleText;

    /**
     * 获取验证码布局
     */
    LinearLayout getCodeLayout;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_forgetpwd);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.forget_findpwd);
        setSupportActionBar(toolbar);
        // The up arrow and its back listener are installed only when an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ForgetpwdBackClickListener(this));
        }
        getCodeLayout = (LinearLayout) findViewById(R.id.ll_forget_getidenticode);
        // The screen opens with the code-request section visible and the new-password section
        // below it hidden.
        getCodeLayout.setVisibility(View.VISIBLE);

        phoneLayout = (LinearLayout) findViewById(R.id.ll_forget_phone);
        phoneEdit = (EditText) findViewById(R.id.et_forget_phone);
        clearPhoneIcon = (ImageView) findViewById(R.id.iv_forget_clearphone);
        AppUtils.bindClearButton(phoneEdit, clearPhoneIcon);

        codeLayout = (LinearLayout) findViewById(R.id.ll_forget_code);
        codeEdit = (EditText) findViewById(R.id.et_forget_identicode);
        getCodeButton = (AppCompatButton) findViewById(R.id.btn_forget_getcode);
        nextButton = (AppCompatButton) findViewById(R.id.btn_forget_next);
        phoneLine = findViewById(R.id.line_forget_phone);
        codeLine = findViewById(R.id.line_forget_identicode);

        newPwdLayout = (LinearLayout) findViewById(R.id.ll_forget_newpwd);
        newPwdLayout.setVisibility(View.GONE);
        newPwd01Layout = (LinearLayout) findViewById(R.id.ll_forget_newpwd01);
        newPwdEdit01 = (EditText) findViewById(R.id.et_forget_newpwd01);
        newPwd02Layout = (LinearLayout) findViewById(R.id.ll_forget_newpwd02);
        newPwdEdit02 = (EditText) findViewById(R.id.et_forget_newpwd02);
        showPwdSwitch = (SwitchCompat) findViewById(R.id.sc_forget_showpwd);

        AppUtils.bindPasswordToggle(showPwdSwitch, newPwdEdit01, newPwdEdit02);

        confirmButton = (AppCompatButton) findViewById(R.id.btn_forget_confirm);
        pwd01Line = findViewById(R.id.line_forget_pwd01);
        pwd02Line = findViewById(R.id.line_forget_pwd02);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        // Only the code field and the confirm-password field get editor actions; onEditorAction
        // decides what each one triggers.
        codeEdit.setOnEditorActionListener(this);
        newPwdEdit02.setOnEditorActionListener(this);
        phoneLayout.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        newPwd01Layout.setOnClickListener(this);
        newPwd02Layout.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Each input shares its focus handling with the divider drawn beneath it.
        bindFocusLine(phoneEdit, phoneLine);
        bindFocusLine(codeEdit, codeLine);
        bindFocusLine(newPwdEdit01, pwd01Line);
        bindFocusLine(newPwdEdit02, pwd02Line);
        phoneEdit.requestFocus();
        AppUtils.showKeyboardDelayed(phoneEdit);
    }

    /**
     * The keyboard's next action on the code field runs verification. On the confirm-password
     * field, the done action or any key-down event submits the new password. Returning true
     * consumes the action, and other fields or actions fall through to default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (v.getId() == R.id.et_forget_identicode && actionId == EditorInfo.IME_ACTION_NEXT) {
            verifyCode();  // 下一步
            handled = true;
        } else if (v.getId() == R.id.et_forget_newpwd02 && (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN))) {
            updatePwd(); // 确认按钮
            handled = true;
        }
        return handled;
    }


    /**
     * Tapping a row layout moves focus into its field. The three buttons start the three requests,
     * and the next and confirm buttons also log an analytics event first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_forget_phone:
                phoneEdit.requestFocus();
                break;
            case R.id.ll_forget_code:
                codeEdit.requestFocus();
                break;
            case R.id.btn_forget_getcode:
                sendSmsCode();
                break;
            case R.id.btn_forget_next:
                StatisticsUtils.trackEvent(this, "login6");
                verifyCode();
                break;
            case R.id.ll_forget_newpwd01:
                newPwdEdit01.requestFocus();
                break;
            case R.id.ll_forget_newpwd02:
                newPwdEdit02.requestFocus();
                break;
            case R.id.btn_forget_confirm:
                StatisticsUtils.trackEvent(this, "login7");
                updatePwd();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        // The trimmed number is stored in phone before any check, and verifyCode later reads that
        // stored value.
        phone = phoneEdit.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else if (!AppUtils.isMobileNumber(phone)) {
            ToastUtil.showShort(this, R.string.register_phonewrong_note);
        } else { // 手机号正确
            /**
             * 调用按钮倒计时的方法开始倒计时。
             */
            DateUtil.startCountDown(getCodeButton);
            // tag(this) labels the request with this activity, which lets OkHttpUtils cancel it by
            // that tag.
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "forgetPwdSendSmsForApp.do").addParams("mobile", phone).build().execute(new ForgetpwdCodeCallback(this));
        }
    }

    /**
     * 校验验证码
     */
    private void verifyCode() {
        // Checks run in order (network, code length, phone) and only the first failure is shown.
        // The trimmed code must be exactly 6 characters, so " 123456 " passes and "12345" does
        // not.
        code = codeEdit.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else if (code.length() != 6) {
            ToastUtil.showShort(this, R.string.register_inputcode_note);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, R.string.register_phonewrong_note);
        } else {
            ToastUtils.showLoading(this, true);
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "forgetPwdVltForApp.do").addParams("mobile", phone).addParams("verCode", code).build().execute(new ForgetpwdVerifyCallback(this));
        }
    }

    /**
     * 更新密码
     */
    private void updatePwd() {
        // Both entries are trimmed before checking, so surrounding spaces neither count toward the
        // length nor break the equality test.
        newPwd = newPwdEdit01.getText().toString().trim();
        confirmPwd = newPwdEdit02.getText().toString().trim();
        int length = newPwd.length();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else if (TextUtils.isEmpty(newPwd) || length < 6 || length > 20) {
            ToastUtil.showShort(this, R.string.register_pwdwrong_note);
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showShort(this, R.string.forget_inputpwd_two);
        } else if (!newPwd.equals(confirmPwd)) {
            // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
            // different.
            ToastUtil.showShort(this, R.string.forget_inputpwd_unsame);
        } else {
            ToastUtils.showLoading(this, true);
            // loginInfo is the verified account that ForgetpwdVerifyCallback stored. Both password
            // copies are sent.
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "forgetPwdUptForApp.do").addParams("userCode", loginInfo.getUserCode()).addParams("token", loginInfo.getToken()).addParams("newPwd", newPwd).addParams("agNewPwd", confirmPwd).build().execute(new ResetPasswordCallback(this));
        }
    }

    /**
     * Each field gets its own ForgetpwdFocusListener, which holds the divider under that field.
     */
    private void bindFocusLine(EditText edit, View lineView) {
        edit.setOnFocusChangeListener(new ForgetpwdFocusListener(this, lineView));
    }
}
