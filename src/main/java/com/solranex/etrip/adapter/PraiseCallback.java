/*
 * Applies the server's answer to a praise request by flipping the praised flag of one comment or
 * one reply, moving its count by one and redrawing the list. The tapped icon is re-enabled on
 * success and on failure alike.
 */
package com.solranex.etrip.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

class PraiseCallback extends JsonResultCallback {
    private final QuestionDetailAdapter adapter;
    private final View view;
    private final CommentsItemVO comment;
    private final ReplysItemVO reply;

    PraiseCallback(QuestionDetailAdapter adapter, View view, CommentsItemVO comment, ReplysItemVO reply) {
        this.adapter = adapter;
        this.view = view;
        this.comment = comment;
        this.reply = reply;
    }

    @Override
    public void onSuccess(String response) {
        // Re-enabled before the body is checked, so an empty response frees the icon without
        // changing anything.
        view.setClickable(true);
        if (!TextUtils.isEmpty(response)) {
            if (comment != null) {
                // Any flag other than "0" becomes "0". Example: flag "0" with agreeNum "5" ends as
                // "1" and "6". Counts must be decimal integers for parseInt.
                comment.setCurrentUserAgree(comment.getCurrentUserAgree().equals("0") ? "1" : "0");

                if (comment.getCurrentUserAgree().equals("1")) {
                    comment.setAgreeNum("" + (Integer.parseInt(comment.getAgreeNum()) + 1));
                } else {
                    comment.setAgreeNum("" + (Integer.parseInt(comment.getAgreeNum()) - 1));
                }
            }

            if (reply != null) {
                reply.setCurrentUserPriased(reply.getCurrentUserPriased().equals("0") ? "1" : "0");

                if (reply.getCurrentUserPriased().equals("1")) {
                    reply.setPriaseNum("" + (Integer.parseInt(reply.getPriaseNum()) + 1));
                } else {
                    reply.setPriaseNum("" + (Integer.parseInt(reply.getPriaseNum()) - 1));
                }
            }

            // Rebinding all rows redraws them from the updated objects; reply rows refresh too,
            // since each comment row gets a new ReplyAdapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int ecode, String msg) {
        view.setClickable(true);
        ToastUtil.showShort(adapter.context, msg);
    }

    @Override
    public void onAfter(int id) {

    }

}
