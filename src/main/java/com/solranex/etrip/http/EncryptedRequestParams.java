package com.solranex.etrip.http;

import android.content.Context;

import com.solranex.etrip.util.AesUtil;

import java.util.Map;

/**
 * Form fields of a pay request: the keys stay plain, every value (the common params too) is
 * encrypted with AesUtil and the app's secret key.
 */
public class EncryptedRequestParams extends RequestParams {

    public EncryptedRequestParams(Context context) {
        super(context);
        for (Map.Entry<String, String> e : params.entrySet()) {
            e.setValue(AesUtil.encryptString(e.getValue(), AesUtil.getSecretKey()));
        }
    }

    public void putEncrypted(String key, String value) {
        params.put(key, AesUtil.encryptString(value, AesUtil.getSecretKey()));
    }
}
