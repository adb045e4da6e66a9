package com.solranex.etrip.http;

import android.util.Log;

import com.solranex.etrip.util.AesUtil;

/**
 * Callback of a pay request: the data of the reply envelope is one AES-encrypted string, which is
 * decrypted with the app's secret key before onSuccess gets the plain JSON.
 */
public abstract class DecipherResultCallback extends JsonResultCallback {

    @Override
    protected String decode(String data) throws Exception {
        return data.isEmpty() ? data : AesUtil.decryptString(data, AesUtil.getSecretKey());
    }

    @Override
    public void onFail(int code, String msg) {
        Log.w("DecipherResultCallback", code + " " + msg);
    }
}
