/*
 * Handles the server reply to posting a travel note. On success it shows an optional points toast
 * and a success toast, then sets result code 1 and finishes the activity. On failure it shows the
 * server's message. onAfter dismisses the ToastUtils indicator.
 */
package com.solranex.etrip.activity.selfdriving;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class PostNoteCallback extends JsonResultCallback {
     final PostTravelNoteActivity activity;

     PostNoteCallback(PostTravelNoteActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          JSONObject jsonObject = JSON.parseObject(result);
          if (jsonObject != null) {
               // The points toast appears only when addScore is present and positive. A missing
               // key, zero, or a null parse result skips it, and the success path continues either
               // way.
               if (jsonObject.containsKey("addScore")) {
                    int addScore = jsonObject.getIntValue("addScore");
                    if (addScore > 0) {
                         ToastUtil.showShort(
                                 activity,
                                 activity.getString(R.string.posttravel_score_tip,
                                         String.valueOf(addScore)));
                    }
               }
          }
          ToastUtil.showShort(activity,
                  activity.getString(R.string.fatie_success_tip));
          Intent intentData = new Intent();
          // Result code 1 with an empty Intent is delivered to the starting activity's
          // onActivityResult before this one finishes.
          activity.setResult(1, intentData);
          activity.finish();
     }

     @Override
     public void onFail(int errorCode, String errorDesc) {
          ToastUtil.showShort(activity, errorDesc);
     }

     @Override
     public void onAfter(int code) {
          ToastUtils.dismiss();
     }

}
