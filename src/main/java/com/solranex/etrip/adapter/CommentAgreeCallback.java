/*
 * Handles the server reply to a like or unlike request on either a comment or a reply. On success
 * it flips the item's local flag between "0" and "1", moves its count by one in the same
 * direction, and then redraws the comment rows. On failure it shows the server message instead.
 * onSuccess and onFail both make the tapped view clickable again, undoing the disable that the
 * click listeners apply before sending.
 */
package com.solranex.etrip.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

class CommentAgreeCallback extends JsonResultCallback {
    final ReplysItemVO reply;
    final CommentsItemVO comment;
    final DestinationDetailAdapter owner;
    final View view;

    CommentAgreeCallback(DestinationDetailAdapter owner, View view, CommentsItemVO comment, ReplysItemVO reply) {
        this.owner = owner;
        this.view = view;
        this.comment = comment;
        this.reply = reply;
    }

    /**
     * Nothing is done here; clickability is restored in onSuccess and onFail instead.
     */
    public void onAfter(int code) {
    }

    public void onFail(int code, String message) {
        this.view.setClickable(true);
        ToastUtil.showShort(this.owner.context, message);
    }

    public void onSuccess(String response) {
        this.view.setClickable(true);
        // An empty response leaves the flags and the counts unchanged.
        if (!TextUtils.isEmpty(response)) {
            if (this.comment != null) {
                // Example: flag "0" with count "5" becomes "1" and "6", and a second success
                // returns it to "0" and "5". Any flag other than "0" flips to "0", and
                // Integer.parseInt throws on a non-numeric count.
                this.comment.setCurrentUserAgree(
                        (this.comment.getCurrentUserAgree().equals("0")) ? "1" : "0");
                if (this.comment.getCurrentUserAgree().equals("1")) {
                    this.comment.setAgreeNum(""
                            + (Integer.parseInt(this.comment.getAgreeNum()) + 1));
                } else {
                    this.comment.setAgreeNum(""
                            + (Integer.parseInt(this.comment.getAgreeNum()) - 1));
                }
            }
            // This is checked separately from the comment; the click listeners pass exactly one of
            // comment and reply as non-null.
            if (this.reply != null) {
                this.reply.setCurrentUserPriased((this.reply.getCurrentUserPriased().equals("0"))
                        ? "1" : "0");
                if (this.reply.getCurrentUserPriased().equals("1")) {
                    this.reply.setPriaseNum(""
                            + (Integer.parseInt(this.reply.getPriaseNum()) + 1));
                } else {
                    this.reply.setPriaseNum(""
                            + (Integer.parseInt(this.reply.getPriaseNum()) - 1));
                }
            }
            // The refresh starts at position 1, leaving position 0 untouched, and spans as many
            // rows as the owner's comment list holds.
            this.owner.notifyItemRangeChanged(1, this.owner.comments.size());
        }
    }
}
