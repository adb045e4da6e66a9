/*
 * Asks the server to award points for an action of the given type, but only when the saved login
 * has a non-empty token. The reply goes to AddScoreCallback, which shows the toast.
 */
package com.solranex.etrip.util;

import android.content.Context;

import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;

public class ScoreUtils {

    public static void addScore(Context context, String type) {
        try {
            if (!AppPreferences.getLoginInfo(context).getToken().equals("")) {
                OkHttpUtils.post().url(BaseURL.BASE_URL + "addScoresForApp.do").params(new RequestParams(context).getParams()).addParams("type", type).build().execute(new AddScoreCallback(type,context));
            }
        } catch (Exception e) {
            // Any exception raised while checking the login or building the request is printed and
            // dropped.
            e.printStackTrace();
        }
    }

}
