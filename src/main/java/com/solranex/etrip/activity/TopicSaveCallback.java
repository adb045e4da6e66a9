/*
 * Ends the edit screen once the save request completes. The success and failure bodies are empty,
 * so all the work happens in onAfter: it returns topicChanged as the "is_topic_changed" extra
 * under result code 10086 and finishes the activity.
 */
package com.solranex.etrip.activity;

import android.content.Intent;

import com.solranex.etrip.http.JsonResultCallback;

class TopicSaveCallback extends JsonResultCallback {

    final EditHomePageItemActivity activity;

    TopicSaveCallback(EditHomePageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFail(int code, String error) {
    }

    @Override
    public void onAfter(int id) {
        Intent data = new Intent();
        data.putExtra("is_topic_changed", activity.topicChanged);
        activity.setResult(10086, data);
        activity.finish();
    }
}
