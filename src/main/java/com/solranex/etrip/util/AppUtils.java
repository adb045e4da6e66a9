/*
 * Collects small UI and device helpers: wiring a text field to its clear button or password
 * toggle, masking strings, checking phone numbers and Wi-Fi, placing calls, and showing or hiding
 * the soft keyboard. The keyboard and refresh helpers hand their work to small TimerTask or
 * Runnable classes instead of acting at once.
 */
package com.solranex.etrip.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.Timer;
import java.util.regex.Pattern;

public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * 绑定清除按钮
     *
     * @param editText    文本输入框
     * @param clearButton 清除按钮
     */
    public static void bindClearButton(EditText editText, ImageView clearButton) {
        // The watcher shows the button only while the field holds non-blank text. Tapping the
        // button empties the field, which fires the watcher again and hides the button.
        editText.addTextChangedListener(new ClearButtonWatcher(editText, clearButton));
        clearButton.setOnClickListener(new ClearTextListener(editText));
    }

    /**
     * 绑定密码显示密码按钮
     *
     * @param toggle       显示密码按钮
     * @param editTexts 密码框
     */
    public static void bindPasswordToggle(SwitchCompat toggle, EditText... editTexts) {
        // One toggle controls every passed field together, such as a password field and its
        // confirmation.
        toggle.setOnCheckedChangeListener(new PasswordVisibilityListener(editTexts));
    }

    /**
     * 将倒数第8位到倒数第5位用****代替，不足8位时原样返回
     *
     * @param text xxxxxxxxxxxxxx
     * @return xxxxxx****xxxx
     */
    public static String maskMiddleDigits(String text) {
        // Null, empty and shorter strings are returned unchanged. For "12345678901" (11
        // characters), indices 3 to 6 are replaced, giving "123****8901".
        if (!TextUtils.isEmpty(text) && text.length() >= 8) {
            int len = text.length();
            StringBuffer sb = new StringBuffer(text);
            sb.replace(len - 8, len - 4, "****");
            text = sb.toString();
        }
        return text;
    }

    /**
     * 判断手机合法性
     */
    public static boolean isMobileNumber(String mobile) {
        // 手机正则验证
        String REGEX_MOBILE_SIMPLE = "[0-9]{11}$";

        if (!TextUtils.isEmpty(mobile)) {
            int length = mobile.length();
            // Only strings of exactly 11 characters reach the regex, which then requires every
            // character to be a digit. Null or empty input returns false.
            if (length >= 11 && length <= 11) {
                return Pattern.compile(REGEX_MOBILE_SIMPLE).matcher(mobile).matches();
            }
        }
        return false;
    }

    /**
     * 保留最后一位，其余全部用*代替
     *
     * @param text xxxxxxxxxx
     * @return :*********x
     */
    public static String maskAllButLast(String text) {
        // Every character except the last becomes '*', so "abc" gives "**c". A one-character or
        // empty string comes back unchanged.
        char[] charray = new String(text).toCharArray();
        for (int i = 0; i < charray.length; i++) {
            if (i >= 0 && i < charray.length - 1) {
                charray[i] = '*';
            }
        }
        return new String(charray);
    }

    /**
     * 隐藏软键盘
     *
     * @param editText 文本输入框
     */
    public static void hideKeyboard(EditText editText) {
        final InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 延迟显示软键盘
     *
     * @param editText 文本输入框
     */
    public static void showKeyboardDelayed(EditText editText) {
        // The request is not made at once: it waits 400 ms and then runs on the Timer's own
        // background thread.
        new Timer().schedule(new ShowKeyboardTask(editText), 400);
    }

    /**
     * 设置SwipyRefresh为刷新状态
     *
     * @param layout     SwipyRefresh布局
     * @param refreshing 指明是否为刷新状态
     */
    public static void setSwipyRefreshing(final SwipyRefreshLayout layout, final boolean refreshing) {
        if (layout != null) {
            // Posting defers setRefreshing to the view's message queue instead of applying it
            // immediately. A null layout is ignored.
            layout.post(new RefreshingRunnable(layout, refreshing));
        }
    }

    /**
     * 设置SwipeRefresh为刷新状态
     *
     * @param layout     SwipeRefresh布局
     * @param refreshing 指明是否为刷新状态
     */
    public static void setSwipeRefreshing(final SwipeRefreshLayout layout, final boolean refreshing) {
        if (layout != null) {
            // Same deferral as the SwipyRefreshLayout variant, for the support-library
            // SwipeRefreshLayout.
            layout.post(new SetRefreshingRunnable(layout, refreshing));
        }
    }

    /**
     * 拨打电话
     *
     * @param phone   电话
     * @param context 上下文Context
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // Without the CALL_PHONE permission granted, nothing happens and no call is started.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
        }
    }

    /**
     * 判断手机是否处于wifi连接状态
     *
     * @param context 上下文Context
     * @return 处于wifi连接状态返回true, 不处于返回false
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists, is connected and is of Wi-Fi type.
        // Mobile data or no network gives false.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }
}
