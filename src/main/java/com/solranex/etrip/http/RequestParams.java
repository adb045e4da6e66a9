package com.solranex.etrip.http;

import android.content.Context;
import android.text.TextUtils;

import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.LoginVO;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of one request. Built with a context, it starts with the common params: the userCode and
 * token of the logged-in user (nothing when logged out). The no-arg form has no common params.
 */
public class RequestParams {

    protected final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams(Context context) {
        LoginVO user = AppPreferences.getLoginInfo(context);
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            params.put("userCode", user.getUserCode());
            params.put("token", user.getToken());
        }
    }

    public void putString(String key, String value) {
        params.put(key, value);
    }

    public void putInt(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    /** The fields, for OkHttpUtils' params(Map). */
    public Map<String, String> getParams() {
        return params;
    }
}
