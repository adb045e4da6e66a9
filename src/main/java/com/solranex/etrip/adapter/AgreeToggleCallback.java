package com.solranex.etrip.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;

/**
 * Network callback for an agree or praise toggle. On a non-empty response it flips the local flag
 * and count, then redraws, so the list changes without a reload.
 */
class AgreeToggleCallback extends JsonResultCallback {

    /**
     * the encharged adapter
     */
    final TravelNotesDetailAdapter adapter;
    /**
     * @param adapter the encharged adapter
     * @param view the widget of toggle
     * @param commentItem the comment item if need to change
     * @param replyItem the reply item if need to change
     */
    AgreeToggleCallback(TravelNotesDetailAdapter adapter, View view, CommentsItemVO commentItem,ReplysItemVO replyItem) {
        this.adapter = adapter;
        this.view = view;
        this.commentItem = commentItem;
        this.replyItem = replyItem;
    }

    /**
     * the widget of toggle
     */
    final View view;

    /**
     * the comment item if need to change
     */
    final CommentsItemVO commentItem;

    /**
     * the reply item if need to change
     */
    final ReplysItemVO replyItem;

    @Override
    public void onSuccess(String response) {
        view.setClickable(true);
        // An empty response counts as no result: no flag or count changes here.
        if(!TextUtils.isEmpty(response)) {
            if(commentItem!=null) {
                // Flags are the strings "0" and "1". The flip comes first so the count moves the
                // same way. Example: flag "0" with agreeNum "5" becomes "1" and "6".
                commentItem.setCurrentUserAgree(commentItem.getCurrentUserAgree().equals("0") ? "1" : "0");
                if(commentItem.getCurrentUserAgree().equals("1")) {
                    commentItem.setAgreeNum(""+(Integer.parseInt(commentItem.getAgreeNum())+1));
                } else {
                    commentItem.setAgreeNum(""+(Integer.parseInt(commentItem.getAgreeNum())-1));
                }
            }
            // The reply's praise flag and count follow the same rule. One response can update both
            // items when both are given.
            if(replyItem!=null) {
                replyItem.setCurrentUserPriased(replyItem.getCurrentUserPriased().equals("0") ? "1" : "0");
                if(replyItem.getCurrentUserPriased().equals("1")) {
                    replyItem.setPriaseNum(""+(Integer.parseInt(replyItem.getPriaseNum())+1));
                } else {
                    replyItem.setPriaseNum(""+(Integer.parseInt(replyItem.getPriaseNum())-1));
                }
            }
            // Redraws every row, not only the toggled one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int status, String errorMessage) {
        view.setClickable(true);
        ToastUtil.showShort(adapter.context,errorMessage);
    }

    @Override
    public void onAfter(int id) {
    }
}
