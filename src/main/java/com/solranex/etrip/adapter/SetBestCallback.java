/*
 * Handles a best-answer request. Success ignores the body and asks QuestionDetailActivity to
 * reload the first comment page, so the new best answer comes from fresh data; failure shows the
 * server's message.
 */
package com.solranex.etrip.adapter;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class SetBestCallback extends JsonResultCallback {
    final QuestionDetailAdapter adapter;

    SetBestCallback(QuestionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String response) {
        ((QuestionDetailActivity) adapter.context).loadCommentsFirstPage();
    }

    @Override
    public void onFail(int ecode, String msg) {
        ToastUtil.showShort(adapter.context, msg);
    }

    @Override
    public void onAfter(int id) {

    }

}
