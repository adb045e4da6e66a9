/*
 * Stores and restores app state in one private SharedPreferences file: login fields, trip start
 * data, route node JSON, version and download info, per-screen first-open markers, a dialog flag,
 * the last map location, the user profile, ad text, the database version and the chosen start
 * point. Each save method opens the file in mode 0 (Context.MODE_PRIVATE), writes through an
 * Editor and calls apply. Each getter reads with a fixed non-null default, so a key that was never
 * saved returns that default. Several keys or values come from AppVersionUtils.getVersionName, so
 * those flags start over when the version name changes. Login state is judged only by whether the
 * stored token is empty.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.vo.LoginVO;
import com.solranex.etrip.vo.StartInfo;
import com.solranex.etrip.vo.StartPointItem;
import com.solranex.etrip.vo.UserInfo;
import com.solranex.etrip.vo.UserTopicListItem;
import com.solranex.etrip.vo.Version;

import java.util.ArrayList;

/**
 * @Description 将数据缓存起来
 */
public class AppPreferences {
	/**
	 * Name of the preferences file used by every method; getDownLoadOk passes the same literal
	 * directly, so changing this constant alone would move the other keys into a different file
	 * from "isDownLoadOk".
	 */
	private static final String prefsName = "nimei";

	/**
	 * 如果登录则跳转指定的Activity, 如果没有登录， 就跳到登录界面
	 * 
	 * @param startActivity
	 * @param cls
	 */
	public static void startActivityIfLoggedIn(Context startActivity,
			Class cls) {

		// getLoginInfo fills in "" when no token was ever saved, so an empty token means logged
		// out; any non-empty token counts as logged in, and no server check happens here.
		LoginVO info = getLoginInfo(startActivity);
		if ("".equals(info.getToken())) {
			// 如果没有就跳到登录页面
			ToastUtil.showShort(startActivity,
					startActivity.getString(R.string.main_nologin));
			// Only the login screen is started; cls is not passed on, so this method does not open
			// the requested screen after a later login.
			startActivity.startActivity(new Intent(startActivity, LoginActivity.class));
		} else {
			// 如果保存了，就跳转到对应的activity
			startActivity.startActivity(new Intent(startActivity, cls));
		}
	}
	
	/**
	 * 保存下载标记
	 * @param startActivity
	 * @param version
	 */
	public static void saveDownLoadOk(Context startActivity,
			Version version) {
		// Despite the key name, the stored value is the edition number string from the Version,
		// not a boolean.
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		editor.putString("isDownLoadOk", version.getEditionNo());
		// apply changes the in-memory copy at once and writes to disk in the background, so a
		// later read through the same file in this process already sees the new value.
		editor.apply();
	}
	
	/**
	 * 获取下载标记
	 * @param startActivity
	 */
	public static String getDownLoadOk(Context startActivity) {
		// Same file as prefsName because the literal is the same; "" means no download has been
		// recorded.
		SharedPreferences sp = startActivity.getSharedPreferences("nimei", 0);
		String isDownLoadOk = sp.getString("isDownLoadOk", "");
		return isDownLoadOk;
	}

	/**
	 * 保存登陆信息
	 * 
	 * @param loginVO
	 */
	public static void saveLoginInfo(Context startActivity, LoginVO loginVO) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// All five login fields go through one editor, so they become visible together with the
		// single apply below.
		editor.putString("userCode", loginVO.getUserCode());
		editor.putString("nickname", loginVO.getNickname());
		editor.putString("token", loginVO.getToken());
		editor.putString("mobile", loginVO.getMobile());
		editor.putInt("isSelectedCarType", loginVO.getIsSelectedCarType());
		editor.apply();
	}

	/**
	 * 获取登录信息
	 * 
	 * @return
	 */
	public static LoginVO getLoginInfo(Context startActivity) {
		// A null Context returns null instead of a LoginVO, so a caller that reads fields from the
		// result needs a non-null context.
		LoginVO loginVO = null;
		if (startActivity != null) {

			loginVO = new LoginVO();
			SharedPreferences sp = startActivity.getSharedPreferences(
					prefsName, 0);
			loginVO.setUserCode(sp.getString("userCode", ""));
			loginVO.setNickname(sp.getString("nickname", ""));
			loginVO.setToken(sp.getString("token", ""));
			loginVO.setMobile(sp.getString("mobile", ""));
			// 0 when no login was ever saved, the same as an explicitly saved 0.
			loginVO.setIsSelectedCarType(sp.getInt("isSelectedCarType", 0));
		}
		return loginVO;
	}

	/**
	 * 保存以当前版本为键的时间戳
	 * 
	 * @param startActivity
	 * @param timestamp
	 */
	public static void saveTimestamp(Context startActivity, long timestamp) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The key is the current version name itself, so each version keeps its own timestamp;
		// after an upgrade getTimestamp returns 0 until this is called again under the new name.
		editor.putLong(AppVersionUtils.getVersionName(startActivity), timestamp);
		editor.apply();
	}

	/**
	 * 获取以当前版本为键的时间戳
	 * 
	 * @param startActivity
	 * @return
	 */
	public static long getTimestamp(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// 0 when no timestamp exists for the current version name.
		long timestamp = sp.getLong(AppVersionUtils.getVersionName(startActivity), 0);
		return timestamp;
	}

	/**
	 * 保存行程开始时间
	 * 
	 * @param startActivity
	 * @param startTime
	 */
	public static void saveStartTime(Context startActivity, long startTime) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		editor.putLong("startTime", startTime);
		editor.apply();
	}

	/**
	 * 获取行程开始时间
	 * 
	 * @param startActivity
	 * @return
	 */
	public static long getStartTime(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// 0 means no trip start time has been saved.
		long startTime = sp.getLong("startTime", 0);
		return startTime;
	}

	/**
	 * 保存行程开始信息
	 * 
	 * @param startActivity
	 * @param startInfo
	 */
	public static void saveStartInfo(Context startActivity, StartInfo startInfo) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The values are stored as the strings the StartInfo getters return; nothing is parsed or
		// checked here.
		editor.putString("startMileage", startInfo.getStartMileage());
		editor.putString("startLifeMileage", startInfo.getStartLifeMileage());
		editor.putString("startElectricity", startInfo.getStartElectricity());
		editor.putString("startWeight", startInfo.getStartWeight());
		editor.apply();
	}

	/**
	 * 获取行程开始信息
	 * 
	 * @param startActivity
	 * @return
	 */
	public static StartInfo getStartInfo(Context startActivity) {
		StartInfo startInfo = new StartInfo();
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// When no trip was saved the defaults are "30", "300", "50" and "0"; for example, a fresh
		// install returns startMileage "30", and a caller cannot tell these defaults from stored
		// values that happen to match.
		startInfo.setStartMileage(sp.getString("startMileage", "30"));
		startInfo.setStartLifeMileage(sp.getString("startLifeMileage", "300"));
		startInfo.setStartElectricity(sp.getString("startElectricity", "50"));
		startInfo.setStartWeight(sp.getString("startWeight", "0"));
		return startInfo;
	}

	/**
	 * 保存里程中节点json字符串
	 * 
	 * @param startActivity
	 * @param nodes
	 */
	public static void saveNodes(Context startActivity, String nodes) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The string is stored as given; the caller builds the JSON, and getNodes returns "" when
		// nothing was saved.
		editor.putString("nodes", nodes);
		editor.apply();
	}

	/**
	 * 获取里程中节点的json字符串
	 * 
	 * @param startActivity
	 * @return
	 */
	public static String getNodes(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String nodes = sp.getString("nodes", "");
		return nodes;
	}

	/**
	 * 保存里程中关键节点json字符串（站点、充换电）
	 * 
	 * @param startActivity
	 * @param keyNodes
	 */
	public static void saveKeyNodes(Context startActivity, String keyNodes) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// A separate key from "nodes", so the key-node list can be replaced without touching the
		// full node list.
		editor.putString("keyNodes", keyNodes);
		editor.apply();
	}

	/**
	 * 获取里程中关键节点json字符串
	 * 
	 * @param startActivity
	 * @return
	 */
	public static String getKeyNodes(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String keyNodes = sp.getString("keyNodes", "");
		return keyNodes;
	}

	/**
	 * 点火时间
	 * 
	 * @param startActivity
	 * @param preTime
	 */
	public static void savePreTime(Context startActivity, long preTime) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Stored under "preTime"; getPreTime returns 0 when it was never set.
		editor.putLong("preTime", preTime);
		editor.apply();
	}

	public static long getPreTime(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		long preTime = sp.getLong("preTime", 0);
		return preTime;
	}

	/**
	 * 保存版本升级信息
	 * 
	 * @param startActivity
	 * @param version
	 */
	public static void saveVersionInfo(Context startActivity, Version version) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// 保存版本升级信息
		editor.putString("editionTitle", version.getEditionTitle());
		editor.putString("editionContent", version.getEditionContent());
		editor.putInt("isUpdate", version.getIsUpdate());
		editor.putInt("updateType", version.getUpdateType());
		// 保存下载信息
		editor.putString("editionNo", version.getEditionNo());
		editor.putString("downLoadPath", version.getDownLoadPath());
		editor.putBoolean("isDownLoad", version.isDownLoad());
		editor.apply();
	}

	/**
	 * 获取版本升级信息
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Version getVersionInfo(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// 获取版本升级信息
		Version version = new Version();
		// Defaults for a never-saved version: "" for the strings, 0 for isUpdate and updateType,
		// false for isDownLoad.
		version.setEditionTitle(sp.getString("editionTitle", ""));
		version.setEditionContent(sp.getString("editionContent", ""));
		version.setIsUpdate(sp.getInt("isUpdate", 0));
		version.setUpdateType(sp.getInt("updateType", 0));
		// 获取下载信息
		version.setEditionNo(sp.getString("editionNo", ""));
		version.setDownLoadPath(sp.getString("downLoadPath", ""));
		version.setDownLoad(sp.getBoolean("isDownLoad", false));
		return version;
	}

	/**
	 * 保存第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpen(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The marker stores the version name current at save time rather than a boolean, which is
		// what lets isFirstOpen report true again after an upgrade.
		editor.putString("isFirstOpen", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpen(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpen", "");

		// True whenever the stored name differs from the current one: a fresh install compares ""
		// with the current name and gives true; after saveFirstOpen under the same version it
		// gives false; after an upgrade the names differ and it is true again.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	
	/**
	 * 保存发现的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenDiscovery(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Same version-name marker as saveFirstOpen under its own key, so the discovery screen's
		// first open is tracked apart from the others.
		editor.putString("isFirstOpenDiscovery", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否发现第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpenDiscovery(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenDiscovery", "");

		// Same comparison as isFirstOpen, against the discovery key.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	
	/**
	 * 保存地图的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenMap(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Version-name marker for the map screen under its own key.
		editor.putString("isFirstOpenMap", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否地图第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpenMap(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenMap", "");

		// True until saveFirstOpenMap has run under the current version name.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	/**
	 * 保存首页的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenMain(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Version-name marker for the main screen under its own key.
		editor.putString("isFirstOpenMain", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否首页第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */

	public static Boolean isFirstOpenMain(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenMain", "");

		// True until saveFirstOpenMain has run under the current version name.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	
	/**
	 * 保存排名的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenRank(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Version-name marker for the rank screen under its own key.
		editor.putString("isFirstOpenRank", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否是排名第一次打开 
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpenRank(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenRank", "");

		// True until saveFirstOpenRank has run under the current version name.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	
	/**
	 * 保存自由出行的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenSelf(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Version-name marker for the free-travel screen under its own key.
		editor.putString("isFirstOpenSelf", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否自由出行第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpenSelf(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenSelf", "");

		// True until saveFirstOpenSelf has run under the current version name.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	
	/**
	 * 保存我的第一次打开
	 * 
	 * @param startActivity
	 */
	public static void saveFirstOpenMine(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Version-name marker for the mine screen under its own key.
		editor.putString("isFirstOpenMine", AppVersionUtils.getVersionName(startActivity));
		editor.apply();
	}

	/**
	 * 是否我的第一次打开
	 * 
	 * @param startActivity
	 * @return
	 */
	public static Boolean isFirstOpenMine(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		String isFirst = sp.getString("isFirstOpenMine", "");

		// True until saveFirstOpenMine has run under the current version name.
		return isFirst.equals(AppVersionUtils.getVersionName(startActivity)) ? false : true;
	}
	


	
	
	/**
	 * 保存对话框是否关闭过,防止重复弹框
	 * 
	 * @param startActivity
	 * @param isClose
	 */
	public static void saveDialogClose(Context startActivity, boolean isClose) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The key is the version name followed by "isDialogClose", so a closed dialog is
		// remembered only for that version; after an upgrade the new key is unset and
		// isDialogClose returns false.
		editor.putBoolean((AppVersionUtils.getVersionName(startActivity) + "isDialogClose"),
				isClose);
		editor.apply();
	}

	/**
	 * 获取对话框是否关闭过
	 * 
	 * @param startActivity
	 * @return
	 */
	public static boolean isDialogClose(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// false when no flag exists for the current version.
		boolean isClose = sp.getBoolean(AppVersionUtils.getVersionName(startActivity)
				+ "isDialogClose", false);
		return isClose;
	}

	/**
	 * 保存地图上的经纬度
	 * 
	 * @param context
	 * @param location
	 */
	@SuppressWarnings("static-access")
	public static void saveLocation(Context context, BDLocation location) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// The doubles are turned into decimal strings by concatenation with "", and getLocation
		// parses them back with Double.valueOf.
		editor.putString("Longitude", "" + location.getLongitude());
		editor.putString("Latitude", "" + location.getLatitude());
		editor.apply();
	}

	/**
	 * 获取地图上的经纬度
	 * 
	 * @param startActivity
	 * @return
	 */
	public static LatLng getLocation(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// With nothing saved this gives latitude 39.93 and longitude 116.42; LatLng takes latitude
		// first, so the two reads are in the opposite order from the saves above.
		return new LatLng(Double.valueOf(sp.getString("Latitude", "39.93")),
				Double.valueOf(sp.getString("Longitude", "116.42")));
	}

	/**
	 * 保存完成度
	 * 
	 * @param startActivity
	 * @param isCompute
	 */
	public static void saveMineComplete(Context startActivity, Boolean isCompute) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Keyed by version name like the dialog flag; isCompute is unboxed, so passing null throws
		// NullPointerException.
		editor.putBoolean((AppVersionUtils.getVersionName(startActivity) + "minecomplete"),
				isCompute);
		editor.apply();
	}
	
	/**
	 * 获取完成度
	 * 
	 * @param startActivity
	 */
	public static boolean isMineComplete(Context startActivity) {
		SharedPreferences sp = startActivity.getSharedPreferences(prefsName, 0);
		// Defaults to true when unset, unlike the dialog flag, which defaults to false.
		boolean isMineComplete = sp.getBoolean(AppVersionUtils.getVersionName(startActivity)
				+ "minecomplete", true);
		return isMineComplete;
	}


	/**
	 * 保存用户信息
	 * 
	 * @param context
	 * @param userInfo
	 */
	public static void saveUserInfo(Context context, UserInfo userInfo) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// These keys are separate from the "nickname" written by saveLoginInfo, so the two
		// nicknames can differ.
		editor.putString("userNickname", userInfo.getUserNickname());
		editor.putString("userIcon", userInfo.getUserIcon());
		editor.apply();
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 */
	public static UserInfo getUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		UserInfo userInfo = new UserInfo();
		userInfo.setUserNickname(sp.getString("userNickname", ""));
		userInfo.setUserIcon(sp.getString("userIcon", ""));
		return userInfo;
	}

	/**
	 * 保存用户动态列表
	 * 
	 * @param context
	 * @param list
	 */
	public static void saveUserTopicList(Context context,
			ArrayList<UserTopicListItem> list) {
		// A null list stores "", so getUserTopicList returns "" both when nothing was saved and
		// when null was saved.
		String user_topic_list_json = "";
		if (list != null) {
			// fastjson serializes the whole list into one JSON array string.
			user_topic_list_json = JSON.toJSONString(list);
		}
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		editor.putString("user_topic_list", user_topic_list_json);
		editor.apply();
	}

	/**
	 * 获取用户动态列表
	 * 
	 * @param context
	 */
	public static String getUserTopicList(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		// The raw JSON is returned; the caller has to parse it into items.
		String user_topic_list_json = sp.getString("user_topic_list", "");
		return user_topic_list_json;
	}

	/**
	 * 保存是否显示红点
	 * 
	 * @param context
	 * @param isShow
	 */
	public static void saveShowRedDot(Context context, boolean isShow) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Stored as a plain boolean, not tied to the version name.
		editor.putBoolean("showRedDot", isShow);
		editor.apply();
	}

	/**
	 * 获取是否显示红点信息
	 * 
	 * @param context
	 */
	public static Boolean isShowRedDot(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		// false when the flag was never saved.
		return sp.getBoolean("showRedDot", false);
	}

	/**
	 * 保存广告图片地址
	 * 
	 * @param context
	 * @param adUrl
	 */
	public static void saveAd(Context context, String adUrl, String adId) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// adId is stored under "ad_txt", which getAdTxt reads back.
		editor.putString("ad_url", adUrl);
		editor.putString("ad_txt", adId);
		editor.apply();
	}

	/**
	 * 获取广告图片地址信息
	 * 
	 * @param context
	 */
	public static String getAdUrl(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		// "" when no ad was saved.
		return sp.getString("ad_url", "");
	}

	/**
	 * 获取广告文字信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getAdTxt(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		return sp.getString("ad_txt", "");
	}

	/**
	 * 保存数据库版本信息
	 * 
	 * @param context
	 * @param databaseVersion
	 */
	public static void saveDatabaseVersion(Context context, String databaseVersion) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		// Stored as given; getDatabaseVersion returns "" when nothing was saved.
		editor.putString("database_version", databaseVersion);
		editor.apply();
	}

	/**
	 * 获取数据库版本信息
	 * 
	 * @param context
	 */
	public static String getDatabaseVersion(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		return sp.getString("database_version", "");
	}

	/**
	 * 保存当前地图选择的地区
	 * @param context
	 * @param startPointItem
	 */
	public static void saveCurrentStartPoint(Context context, StartPointItem startPointItem) {
		// A null item is ignored, leaving any earlier saved point in place.
		if (startPointItem != null) {
			SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			// The item is stored as fastjson JSON, and getCurrentStartPoint parses it back into
			// the same class.
			editor.putString("current_start_point", JSON.toJSONString(startPointItem));
			editor.apply();
		}
	}

	/**
	 * 获取当前地图选择的表示，默认为北京
	 * @param context
	 * @return
	 */
	public static StartPointItem getCurrentStartPoint(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
		String str = sp.getString("current_start_point", "");
		StartPointItem startPointItem = null;
		// An empty string means nothing was saved, so parsing is skipped.
		if (!TextUtils.isEmpty(str)) {
			startPointItem = JSON.parseObject(str, StartPointItem.class);
		}
		if (startPointItem == null) {
			// Used both when nothing is stored and when parsing yields null, so this method never
			// returns null.
			startPointItem = new StartPointItem("北京", "ce1149c0001848f984655bb84de370d2");
		}
		return startPointItem;
	}
}
