/*
 * Handles the server's answer to an agree or praise toggle. On a non-empty success it flips the
 * current user's flag on the comment or the reply, whichever is non-null, moves the matching count
 * by one, and refreshes the whole adapter. On both success and failure it makes the passed view
 * clickable again, and on failure it shows the server message as a short toast.
 */
package com.solranex.etrip.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

class AgreePraiseCallback extends JsonResultCallback {
    final QuestionDetailAdapter2 adapter;
    final View view;
    final CommentsItemVO comment;
    final ReplysItemVO reply;

    AgreePraiseCallback(QuestionDetailAdapter2 adapter, View view, CommentsItemVO comment, ReplysItemVO reply) {
        this.adapter = adapter;
        this.view = view;
        this.comment = comment;
        this.reply = reply;
    }

    @Override
    public void onSuccess(String response) {
        view.setClickable(true);
        // An empty response leaves the flags and the counts unchanged.
        if (!TextUtils.isEmpty(response)) {
            if (comment != null) {
                // The flag is flipped first and the count follows the new value. For example,
                // agree "0" with count "5" becomes "1" and "6", and "1" with "5" becomes "0" and
                // "4". Any value other than "0" flips to "0", and a non-numeric count makes
                // Integer.parseInt throw.
                comment.setCurrentUserAgree(comment.getCurrentUserAgree().equals("0") ? "1" : "0");
                if (comment.getCurrentUserAgree().equals("1")) {
                    comment.setAgreeNum((Integer.parseInt(comment.getAgreeNum()) + 1) + "");
                } else {
                    comment.setAgreeNum((Integer.parseInt(comment.getAgreeNum()) - 1) + "");
                }
            }
            if (reply != null) {
                // This is the same flip-then-count step as for comments, applied to the reply's
                // praise fields; if both objects are given, both blocks run.
                reply.setCurrentUserPriased(reply.getCurrentUserPriased().equals("0") ? "1" : "0");
                if (reply.getCurrentUserPriased().equals("1")) {
                    reply.setPriaseNum((Integer.parseInt(reply.getPriaseNum()) + 1) + "");
                } else {
                    reply.setPriaseNum((Integer.parseInt(reply.getPriaseNum()) - 1) + "");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int statusCode, String message) {
        view.setClickable(true);
        ToastUtil.showShort(adapter.context, message);
    }

    @Override
    public void onAfter(int statusCode) {

    }
}
