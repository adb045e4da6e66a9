/*
 * Handles the server's reply to a score award. It reads the "addScore" count from the JSON and,
 * when the count is positive, shows a short toast whose wording depends on the request type. The
 * loading indicator is dismissed when the request finishes, whether it succeeded or failed.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.widget.Toast;

import com.solranex.etrip.http.JsonResultCallback;

import org.json.JSONObject;

final class AddScoreCallback extends JsonResultCallback {
    final String type;

    final Context context;

    AddScoreCallback(String type,Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int addCord = jsonObject.getInt("addScore");
            // An award of zero or less shows nothing.
            if (addCord > 0) {
                // Type "1" selects the app-opening message, and every other type gets the sharing
                // message.
                if (type.equals("1")) {
                    Toast.makeText(context, "打开客户端，奖励您" + addCord + "积分！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "分享是最好的交流，奖励您" + addCord + "积分！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFail(int errorNum, String errorMessage) {
    }

    @Override
    public void onAfter(int id) {
        LoadingHelper.dismiss();
    }
}
