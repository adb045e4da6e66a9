/*
 * Handles the reply to the image upload. It reads filePath from the JSON body, stores it in the
 * activity, and submits the note with it. A body that is not JSON or lacks filePath prints the
 * stack trace and hides the indicator. A failed request shows a toast and hides it.
 */
package com.solranex.etrip.activity.selfdriving;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback extends JsonResultCallback {
     final PostTravelNoteActivity activity;

     UploadCallback(PostTravelNoteActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          JSONObject response;
          try {
               response = new JSONObject(result);
               // getString throws JSONException when filePath is absent, so control reaches the
               // catch below before submitNote runs.
               activity.uploadedImages = response.getString("filePath");
               activity.submitNote(activity.uploadedImages);
          } catch (JSONException e) {
               e.printStackTrace();
               // Dismissal happens here because onAfter is empty. On success the indicator is left
               // showing while submitNote runs.
               ToastUtils.dismiss();
          }
     }

     @Override
     public void onFail(int errorCode, String errorDesc) {
          ToastUtil.showShort(activity, errorDesc);
          ToastUtils.dismiss();
     }

     /**
      * Empty: only the failure paths dismiss the indicator, so it stays up after a successful
      * upload.
      */
     @Override
     public void onAfter(int code) {
     }
}
