/*
 * Settings screen that shows the installed version, checks for updates, toggles push notifications
 * and switches between logging out and opening login. Server calls go through OkHttp, with a
 * callback for each purpose, and storage-dependent actions go through permission listeners.
 * latestVersion, versionRequested, newVersionText and notificationSwitch are package-visible, so
 * the helper classes in this package can read and change them. The push flag arrives as the
 * "isNotPush" extra, and sendResult returns it on both back paths only if the switch ended up
 * different.
 */
package com.solranex.etrip.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppVersionUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.EventLoginVO;
import com.solranex.etrip.vo.LoginVO;
import com.solranex.etrip.vo.Version;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
	private TextView suggestionText;            //意见反馈
	private TextView aboutText;                 //关于我们
	private LinearLayout callLayout;            //联系我们
	private LinearLayout newVersionLayout;      //检查更新
	TextView newVersionText;                    //版本更新显示
	SwitchCompat notificationSwitch;            //通知推送
	private LinearLayout shareLayout;           //分享app
	private LinearLayout appStoreLayout;        //应用商店评分
	private AppCompatButton logoutButton;       //退出登录
	private TextView versionNameText;           //当前版本信息

	/**
	 * While null, a click on the update row requests the version again instead of acting on it.
	 */
	Version latestVersion;                      //版本信息
	/**
	 * In this class it is set true only on the click path, before requestVersion; while it is
	 * true, update-row clicks do nothing, and the request from initData leaves it false.
	 */
	boolean versionRequested = false;           //防止重复点击检查更新
	/**
	 * Keeps the value handed in so sendResult can compare; e.g. extra 1 and the switch turned on
	 * gives 0, which differs from 1, so a result is set.
	 */
	private int pushSetting = 0;                //推送设置，0开启，1关闭

	UMShareListener shareListener = new SettingShareListener(this);

	@Override
	protected void setContent() {
		setContentView(R.layout.activity_setting);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void initView() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.setting_setting);
		setSupportActionBar(toolbar);
		// The back arrow and its handler are installed only when an action bar exists after
		// setSupportActionBar.
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
		}

		pushSetting = getIntent().getIntExtra("isNotPush", 0);
		notificationSwitch = (SwitchCompat)findViewById(R.id.sc_notification);
		// A missing extra defaults to 0, so the switch starts on.
		notificationSwitch.setChecked(pushSetting == 0);
		suggestionText = (TextView) findViewById(R.id.tv_setting_suggestion);
		aboutText = (TextView) findViewById(R.id.tv_setting_about);
		callLayout = (LinearLayout) findViewById(R.id.ll_setting_call);
		newVersionLayout = (LinearLayout) findViewById(R.id.ll_setting_new);
		newVersionText = (TextView) findViewById(R.id.tv_setting_newversion);
		versionNameText = (TextView) findViewById(R.id.tv_vname);
		shareLayout = (LinearLayout) findViewById(R.id.ll_setting_share);
		appStoreLayout = (LinearLayout) findViewById(R.id.ll_setting_appstore);
		logoutButton = (AppCompatButton) findViewById(R.id.btn_setting_logout);
	}

	@Override
	protected void initData() {
		versionNameText.setText(AppVersionUtils.getVersionName(this));
		// Checks for updates on every start without setting versionRequested, so the update row
		// stays clickable.
		requestVersion();
		refreshLogoutText();
	}

	@Override
	protected void onRefresh() {
		// Refreshes the button label from the stored token each time BaseActivity calls onRefresh.
		refreshLogoutText();
	}

	private void refreshLogoutText() {
		// An empty token means logged out, so the button offers login; any other token offers
		// logout.
		if("".equals(AppPreferences.getLoginInfo(this).getToken())) {
			logoutButton.setText(getString(R.string.login_login2));
		} else {
			logoutButton.setText(getString(R.string.setting_logout));
		}
	}

	@Override
	protected void initClick() {
		suggestionText.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		newVersionLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		appStoreLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// The switch uses its own listener rather than onClick, so toggles go to
		// PushSwitchListener.
		notificationSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_setting_suggestion:
				startActivity(new Intent(this, SuggestionActivity.class));
				break;
			case R.id.tv_setting_about:
				startActivity(new Intent(this, AboutUsActivity.class));
				break;
			case R.id.ll_setting_call:
				startActivity(new Intent(this, ConnectActivity.class));
				break;
			case R.id.ll_setting_new:
				// No cached version: request once and block further clicks. isUpdate 1: storage
				// permission, then download. Any other value: a no-update toast.
				if(!versionRequested) {
					if(latestVersion == null) {
						versionRequested = true;
						requestVersion();
					}else {
						if(latestVersion.getIsUpdate() == 1) {
							downloadUpdate();
						} else {
                            ToastUtil.showShort(this, getString(R.string.setting_nonew));
						}
					}
				}
				break;
			case R.id.ll_setting_share:
				shareApp();
				break;
			case R.id.ll_setting_appstore:
				openAppStore();
				break;
			case R.id.btn_setting_logout:
				StatisticsUtils.trackEvent(this, "userInfo6");
				// A nonzero start time blocks both login and logout and shows a long toast
				// instead.
				if(AppPreferences.getStartTime(this) != 0) {//还有行程
					ToastUtil.showLong(this, getString(R.string.setting_overtrip_note));
				} else {
					if("".equals(AppPreferences.getLoginInfo(this).getToken())) {
						startActivity(new Intent(this, LoginActivity.class));
					} else {
						logout();
					}
				}

				break;
			default:
				break;
		}
	}

	/**
	 * 打开或关闭推送
	 * @param actionType 推送设置
     */
	final void setPushEnabled(final int actionType) {
		// When offline, no request goes out and the switch keeps the position the user just set.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, getString(R.string.common_no_network));
		} else {
			RequestParams params = new RequestParams(this);
			// PushSettingCallback receives the same actionType that is sent here as an int param.
			params.putInt("actionType", actionType);
			PostFormBuilder builder = OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "app/setCanPush.do");
			builder.params(params.getParams()).build().execute(new PushSettingCallback(this, actionType));
		}
	}

	/**
	 * 检查更新
	 */
	private void requestVersion() {
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, getString(R.string.common_no_network));
		} else {
			RequestParams params = new RequestParams(this);
			// The request carries appType "1" and the installed version name, along with the
			// common params.
			params.putString("appType", "1");
			params.putString("version", AppVersionUtils.getVersionName(this));
			PostFormBuilder builder = OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "getAppVersionForApp.do");
			builder.params(params.getParams()).build().execute(new VersionCheckCallback(this));
		}
	}

	/**
	 * 下载更新
	 */
	final void downloadUpdate() {
		// The download runs only through UpdateStoragePermissionListener, which handles the
		// write-storage request.
		requestRuntimePermission(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				getString(R.string.main_storage_permission), new UpdateStoragePermissionListener(this));

	}

	/**
	 * 分享app
	 */
	private void shareApp(){
		requestRuntimePermission(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				getString(R.string.mine_storage_permission), new SharePermissionListener(this));
	}

	/**
	 * 到应用商店评分
	 */
	private void openAppStore() {
		// Opens the store listing for this package through a market URI; the new-task flag starts
		// it in a separate task.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(goToMarket);

	}

	/**
	 * 退出登录
	 */
	private void logout() {
		// Logout order: set the label, broadcast an EventLoginVO with success false, replace the
		// stored login with one that keeps only the mobile number, clear the in-memory token, then
		// open HomeActivity.
		logoutButton.setText(this.getString(R.string.login_login));
		EventLoginVO loginVO = new EventLoginVO();
		loginVO.setSuccess(false);
		EventBus.getDefault().post(loginVO);
		LoginVO vo = new LoginVO();
		vo.setMobile(AppPreferences.getLoginInfo(this).getMobile());
		AppPreferences.saveLoginInfo(this, vo);
		app.setToken("");
		startActivity(new Intent(this, HomeActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding results lets UMShareAPI complete share flows started from this screen.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UMShareAPI.get(this).release();
	}

	@Override
	public void onBackPressed() {
		sendResult();
		SettingActivity.this.finish();
	}

	/**
	 * 发送结果
     */
	final void sendResult() {
		// Maps the switch back to the extra's encoding: checked is 0, unchecked is 1.
		int newSetting = notificationSwitch.isChecked() ? 0 : 1;

		// No result is set when the switch ends where it started, e.g. toggled off and back on.
		if(pushSetting != newSetting) {
			Intent intent = new Intent();
			intent.putExtra("isNotPush", newSetting);
			setResult(1001012, intent);
		}
	}
}
