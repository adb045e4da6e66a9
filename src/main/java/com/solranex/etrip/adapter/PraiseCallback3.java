/*
 * Handles the server's answer to a praise request sent by TravelDetailAdapter.praise: on a
 * non-empty body it flips the local praise flag and count of whichever comment or reply it was
 * given, then redraws the whole list. The icon drawable and count text are not edited here; they
 * are refreshed by the adapters' normal bind path reading the updated objects. On failure the
 * server message is shown as a short toast.
 */
package com.solranex.etrip.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

class PraiseCallback3 extends com.solranex.etrip.http.JsonResultCallback {
    final TravelDetailAdapter adapter;
    final View view;
    final CommentsItemVO comment;
    final ReplysItemVO reply;

    PraiseCallback3(TravelDetailAdapter adapter, View view, CommentsItemVO comment, ReplysItemVO reply) {
        this.adapter = adapter;
        this.view = view;
        this.comment = comment;
        this.reply = reply;
    }

    public void onSuccess(String s) {
        // The view is made clickable again on every reply. An empty body changes nothing else.
        view.setClickable(true);
        if (!TextUtils.isEmpty(s)) {
                    if (comment != null) {
                        // Toggle: "0" becomes "1" and the count rises by one; any other flag
                        // becomes "0" and the count drops by one. Example: flag "0", count "5"
                        // gives "1", "6". A non-numeric count makes Integer.parseInt throw
                        // NumberFormatException.
                        comment.setCurrentUserAgree(comment.getCurrentUserAgree().equals("0") ? "1" : "0");
                        if (comment.getCurrentUserAgree().equals("1"))
                            comment.setAgreeNum("" + (Integer.parseInt(comment.getAgreeNum()) + 1));
                        else
                            comment.setAgreeNum("" + (Integer.parseInt(comment.getAgreeNum()) - 1));
                    }
                    if (reply != null) {
                        // Same toggle for a reply's flag and count; both can run if both objects
                        // were passed.
                        reply.setCurrentUserPriased(reply.getCurrentUserPriased().equals("0") ? "1" : "0");
                        if (reply.getCurrentUserPriased().equals("1"))
                            reply.setPriaseNum("" + (Integer.parseInt(reply.getPriaseNum()) + 1));
                        else
                            reply.setPriaseNum("" + (Integer.parseInt(reply.getPriaseNum()) - 1));
                    }
                    // Redraws every row, which also rebinds the nested reply lists from the
                    // changed objects.
                    adapter.notifyDataSetChanged();
                }
    }

    public void onAfter(int i) {
    }

    public void onFail(int i, String s) {
        view.setClickable(true);
        ToastUtil.showShort(adapter.context, s);
    }
}
