package com.solranex.etrip.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Unwraps the server's reply envelope {"code":0,"msg":"...","data":{...}}. Code 0 hands the data as a
 * JSON string ("" when there is none) to onSuccess; any other code goes to onFail(code, msg). A failed
 * connection goes to onFail too (onError can be overridden to do otherwise). onAfter follows either.
 * All of them run on the main thread.
 */
public abstract class JsonResultCallback extends StringCallback {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NETWORK = -1;

    public abstract void onSuccess(String data);

    public abstract void onFail(int code, String msg);

    @Override
    public void onResponse(String response, int id) {
        int code;
        String msg;
        String data;
        try {
            JSONObject reply = JSON.parseObject(response);
            code = reply.getIntValue("code");
            msg = reply.getString("msg");
            Object value = reply.get("data");
            data = value == null ? "" : decode(value.toString());
        } catch (Exception e) {
            Log.e("JsonResultCallback", "bad reply: " + response, e);
            onFail(CODE_NETWORK, "服务器数据异常");
            return;
        }
        if (code == CODE_SUCCESS) {
            onSuccess(data);
        } else {
            onFail(code, msg);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("JsonResultCallback", "request failed: " + call.request().url(), e);
        onFail(CODE_NETWORK, "网络连接失败，请检查您的网络");
    }

    /** Turns the data of a successful reply into the string onSuccess gets. */
    protected String decode(String data) throws Exception {
        return data;
    }
}
