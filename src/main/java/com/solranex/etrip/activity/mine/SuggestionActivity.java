/*
 * Feedback form that posts the content, plus an optional QQ number and email, after a chain of
 * checks: network, login token, non-empty content, then email format. The first failing check
 * shows a toast and nothing is sent; the response goes to SuggestionCommitCallback.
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
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class SuggestionActivity extends BaseActivity {
	private EditText contentInput;      //反馈内容
	private EditText qqInput;           //qq
	private EditText emailInput;        //邮箱
	private AppCompatButton commitButton;   //提交

	@Override
	protected void setContent() {
		setContentView(R.layout.activity_suggestion);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void initView() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView titleText = (TextView)findViewById(R.id.tv_title);
		titleText.setText(R.string.setting_suggestion);
		setSupportActionBar(toolbar);
		// The back arrow and its SuggestionBackClickListener are set only when an action bar
		// exists.
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new SuggestionBackClickListener(this));
		}

		contentInput = (EditText) findViewById(R.id.et_suggest_conten);
		qqInput = (EditText) findViewById(R.id.et_suggest_qq);
		emailInput = (EditText) findViewById(R.id.et_suggest_email);
		commitButton = (AppCompatButton) findViewById(R.id.btn_suggest_commit);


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
		switch (view.getId()) {
			case R.id.btn_suggest_commit:
				submitSuggestion();
				break;
			default:break;
		}
	}

	/**
	 * 提交反馈内容到服务器
	 */
	private void submitSuggestion() {
		// All three inputs are trimmed, so whitespace-only content counts as empty.
		String content = contentInput.getText().toString().trim();
		String qq = qqInput.getText().toString().trim();
		String email = emailInput.getText().toString().trim();
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, getString(R.string.common_no_network));
		} else {
			// An empty stored token means the user is not logged in.
			if("".equals(AppPreferences.getLoginInfo(this).getToken())) {
                ToastUtil.showShort(this, R.string.main_nologin);
			} else {
				if(content.equals("")) {
					ToastUtil.showShort(this, R.string.suggestion_input_note);
				} else {
					if(!"".equals(email) && !email.matches("^(\\w)+(\\.\\w+)*@[\\w-]+((\\.[\\w-]+)*\\.\\w{2,})$")) {
						ToastUtil.showShort(this, R.string.suggestion_email_note);
					} else {
						// The loading indicator appears only once every check has passed.
						ToastUtils.showLoading(this, true);
						RequestParams params = new RequestParams(this);
						// Common params are added first, then feedbackContent, qq and email; qq
						// and email are sent even when empty.
						OkHttpUtils.post().tag(this)
								.params(params.getParams())
								.url(BaseURL.BASE_URL + "addfeedbackForApp.do")
								.addParams("feedbackContent", content).addParams("qq", qq)
								.addParams("email", email)
								.build().execute(new SuggestionCommitCallback(this));

					}

				}

			}

		}

	}

}
