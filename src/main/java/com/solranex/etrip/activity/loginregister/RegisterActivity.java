/*
 * Sign-up form for phone number, SMS code, password and an optional invitation code. Tapping a row
 * focuses its edit field, and each field's underline changes color with focus through
 * ViewFocusListener. The get-code button starts a countdown on itself and posts the phone number
 * to sendSmsForApp.do, answered by RegisterCodeCallback. Confirm, or the keyboard action on the
 * invitation field, checks every input in a fixed order and posts the form to
 * registerSubmitForApp.do. RegisterCallback then handles the result and finishes the flow.
 * Requests are tagged with this activity.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class RegisterActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private LinearLayout phoneLayout;
    private EditText phoneEdit;
    private ImageView clearPhoneIcon;

    private LinearLayout codeLayout;
    private EditText codeEdit;
    private AppCompatButton getCodeButton;

    private LinearLayout pwdLayout;
    private EditText pwdEdit;

    private LinearLayout inviteLayout;
    private EditText inviteEdit;

    private View phoneLine;
    private View codeLine;
    private View pwdLine;
    private View inviteLine;

    private TextView ruleText;

    private AppCompatButton confirmButton;

    /**
     * These hold trimmed copies of the edit fields. They are refreshed at the start of sendSmsCode
     * and submitRegister, so they reflect only the last attempt.
     */
    private String phone;
    private String password;
    private String code;
    private String inviteCode;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        // toolbar is an inherited field. Its own title is cleared so that only the text in
        // tv_title shows.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login_register);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back-arrow listener is attached only when an action bar exists, because the
            // arrow is enabled only in that case.
            toolbar.setNavigationOnClickListener(new RegisterBackClickListener(this));
        }

        phoneLayout = (LinearLayout) findViewById(R.id.ll_register_phone);
        codeLayout = (LinearLayout) findViewById(R.id.ll_register_code);
        pwdLayout = (LinearLayout) findViewById(R.id.ll_register_pwd);
        inviteLayout = (LinearLayout) findViewById(R.id.ll_register_invit);

        phoneEdit = (EditText) findViewById(R.id.et_register_phone);
        clearPhoneIcon = (ImageView) findViewById(R.id.iv_register_clearphone);
        AppUtils.bindClearButton(phoneEdit, clearPhoneIcon);

        codeEdit = (EditText) findViewById(R.id.et_register_identicode);
        getCodeButton = (AppCompatButton) findViewById(R.id.btn_register_getcode);
        confirmButton = (AppCompatButton) findViewById(R.id.btn_register_confirm);

        pwdEdit = (EditText) findViewById(R.id.et_register_pwd);

        inviteEdit = (EditText) findViewById(R.id.et_register_invit);
        // Invitation codes are always shown in uppercase, whatever case the keyboard produces.
        inviteEdit.addTextChangedListener(new UpperCaseTextWatcher(inviteEdit));

        phoneLine = findViewById(R.id.line_register_phone);
        codeLine = findViewById(R.id.line_register_identicode);
        pwdLine = findViewById(R.id.line_register_pwd);
        inviteLine = findViewById(R.id.line_register_invit);

        ruleText = (TextView) findViewById(R.id.tv_register_rule);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        inviteEdit.setOnEditorActionListener(this);

        phoneLayout.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        pwdLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        bindFocusLine(phoneEdit, phoneLine);
        bindFocusLine(codeEdit, codeLine);
        bindFocusLine(pwdEdit, pwdLine);
        bindFocusLine(inviteEdit, inviteLine);

        // The form opens with the phone field focused and the soft keyboard shown.
        phoneEdit.requestFocus();
        AppUtils.showKeyboardDelayed(phoneEdit);

        ruleText.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the invitation field registers this listener, so this check keeps any other field
        // from submitting.
        if (v.getId() == R.id.et_register_invit) {
            // Submits on the soft keyboard's done action, which has a null event, or on a key-down
            // event; ignoring key-up stops a second submit.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                submitRegister();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The row layouts pass taps on to their edit fields, so a tap anywhere on a row focuses
        // its input.
        switch (v.getId()) {
            case R.id.ll_register_phone:
                phoneEdit.requestFocus();
                break;

            case R.id.ll_register_code:
                codeEdit.requestFocus();
                break;

            case R.id.btn_register_getcode:
                StatisticsUtils.trackEvent(this, "login4");
                sendSmsCode();
                break;

            case R.id.ll_register_pwd:
                pwdEdit.requestFocus();
                break;

            case R.id.ll_register_invit:
                inviteEdit.requestFocus();
                break;

            case R.id.btn_register_confirm:
                StatisticsUtils.trackEvent(this, "login5");
                submitRegister();
                break;
            case R.id.tv_register_rule:
                Intent intent = new Intent(this, WebActivity.class);
                // When BASE_URL equals this fixed server address, the rule page comes from
                // register_rule_url; any other base URL gets register_rule_test_url.
                if(BaseURL.BASE_URL.equals("https://www.company.example/appserver/")){
                    intent.putExtra("url", getString(R.string.register_rule_url));
                }else{
                    intent.putExtra("url", getString(R.string.register_rule_test_url));
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Network availability is checked before the phone format, so an offline user sees only the
     * network toast. The button countdown starts before the request is posted.
     */
    public void sendSmsCode() {
        phone = phoneEdit.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else if (!AppUtils.isMobileNumber(phone)) {
            ToastUtil.showShort(this, R.string.register_phonewrong_note);
        } else {
            DateUtil.startCountDown(getCodeButton);
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "sendSmsForApp.do").addParams("mobile", phone).build().execute(new RegisterCodeCallback(this));
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a valid phone with
     * code "12345" stops at the code check, because the length is 5, not 6. The password must be 6
     * to 20 characters after trimming: "abc123" passes, and a 21-character password fails.
     */
    private void submitRegister() {
        phone = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        inviteCode = inviteEdit.getText().toString().trim();
        int length = password.length();

        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else if (!AppUtils.isMobileNumber(phone)) {
            ToastUtil.showShort(this, R.string.register_phonewrong_note);
        } else if (code.length() != 6) {
            ToastUtil.showShort(this, R.string.register_inputcode_note);
        } else if (TextUtils.isEmpty(password) || length < 6 || length > 20) {
            ToastUtil.showShort(this, R.string.register_pwdwrong_note);
        } else if (!"".equals(inviteCode) && inviteCode.length() != 4) {
            ToastUtil.showShort(this, R.string.register_invitwrong_note);
        } else {
            // RegisterCallback.onAfter hides this loading dialog.
            ToastUtils.showLoading(this, true);
            RequestParams params = new RequestParams();
            params.putString("mobile", phone);
            params.putString("verCode", code);
            params.putString("password", password);
            params.putString("inventedCode", inviteCode);
            params.putString("appType", "1");

            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "registerSubmitForApp.do").params(params.getParams()).build().execute(new RegisterCallback(this));
        }
    }

    /**
     * 绑定输入框的焦点改变事件
     */
    private void bindFocusLine(EditText focusEdit, View line) {
        // Each field gets its own listener, and that listener holds only that field's underline.
        focusEdit.setOnFocusChangeListener(new ViewFocusListener(this, line));
    }

    /**
     * Rewrites the watched field's text in uppercase on every change and keeps the cursor at the
     * end.
     */
    public class UpperCaseTextWatcher implements TextWatcher {
        private EditText editText;

        public UpperCaseTextWatcher(EditText target) {
            editText = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher removes itself before setText and adds itself back afterwards, because
            // setText would otherwise call onTextChanged again without end.
            editText.removeTextChangedListener(this);
            editText.setText(s.toString().toUpperCase()); //转换
            // The cursor is moved to the end, so an edit in the middle of the code leaves the
            // cursor at the end.
            editText.setSelection(s.toString().length());
            editText.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
