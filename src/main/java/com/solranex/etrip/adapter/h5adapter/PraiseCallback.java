/*
 * Handles the server reply to a praise request for one comment or one reply. On a non-empty reply
 * it flips that item's praised flag, moves its count by one and refreshes the list. On failure it
 * only shows the message. Both paths set the praise view clickable again.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

class PraiseCallback extends JsonResultCallback {
    private final DriveClubDetailAdapter adapter;
    private final View praiseView;
    /**
     * Either item may be null and is then skipped. PraiseClickListener passes null here and the
     * reply in replyItem.
     */
    private final CommentsItemVO commentItem;
    private final ReplysItemVO replyItem;

    PraiseCallback(DriveClubDetailAdapter adapter, View praiseView, CommentsItemVO commentItem, ReplysItemVO replyItem) {
        this.adapter = adapter;
        this.praiseView = praiseView;
        this.commentItem = commentItem;
        this.replyItem = replyItem;
    }

    @Override
    public void onSuccess(String jsonStr) {
        // Re-enables the praise view that was disabled before the request, whatever the reply.
        praiseView.setClickable(true);
        if (!TextUtils.isEmpty(jsonStr)) {
            // Toggle the current user's praise state and adjust the count accordingly
            if (commentItem != null) {
                // Only "0" counts as not praised: "0" becomes "1" and anything else becomes "0".
                // For example, flag "0" with count "5" gives "1" and "6". The count must parse as
                // an int, or parseInt throws.
                commentItem.setCurrentUserAgree(commentItem.getCurrentUserAgree().equals("0") ? "1" : "0");
                if (commentItem.getCurrentUserAgree().equals("1")) {
                    commentItem.setAgreeNum(String.valueOf(Integer.parseInt(commentItem.getAgreeNum()) + 1));
                } else {
                    commentItem.setAgreeNum(String.valueOf(Integer.parseInt(commentItem.getAgreeNum()) - 1));
                }
            }
            if (replyItem != null) {
                replyItem.setCurrentUserPriased(replyItem.getCurrentUserPriased().equals("0") ? "1" : "0");
                if (replyItem.getCurrentUserPriased().equals("1")) {
                    replyItem.setPriaseNum(String.valueOf(Integer.parseInt(replyItem.getPriaseNum()) + 1));
                } else {
                    replyItem.setPriaseNum(String.valueOf(Integer.parseInt(replyItem.getPriaseNum()) - 1));
                }
            }
            // Rebinds positions 1 through the comment count and leaves position 0 untouched.
            adapter.notifyItemRangeChanged(1, adapter.commentsList.size());
        }
    }

    /**
     * Nothing runs after the request here, because re-enabling is already done in onSuccess and
     * onFail.
     */
    @Override
    public void onAfter(int id) {

    }

    @Override
    public void onFail(int errcode, String msg) {
        praiseView.setClickable(true);
        ToastUtil.showShort(adapter.context, msg);
    }
}
