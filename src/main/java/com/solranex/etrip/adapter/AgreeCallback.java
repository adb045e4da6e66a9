/*
 * Handles the server reply to a comment's "agree" vote posted by AgreeClickListener, and reaches
 * the item, holder and adapter through that listener. Success flags the item as agreed, adds one
 * to its agree count, rebinds, and sets the highlighted icon with 5 dp padding. Failure toasts the
 * server message, and onAfter closes the loading indicator in either case.
 */
package com.solranex.etrip.adapter;

import android.graphics.drawable.Drawable;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AgreeCallback extends JsonResultCallback {
    final AgreeClickListener listener;
    AgreeCallback(AgreeClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onSuccess(String result) {
        if (!listener.item.isCurrentUserAgree()) {
            listener.item.setCurrentUserAgree(true);
        }
        listener.item.setAgreeNum(listener.item.getAgreeNum() + 1);
        listener.holder.agreeText.setText(listener.item.getAgreeNum() + "");
        // The rebind sees currentUserAgree set and clears both vote listeners, so the row accepts
        // no further votes.
        listener.adapter.notifyDataSetChanged();
        Drawable drawable = listener.adapter.context.getResources().getDrawable(R.drawable.zan_liang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        listener.holder.agreeText.setCompoundDrawables(drawable, null, null, null);
        listener.holder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(listener.adapter.context, 5.0F));
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(listener.adapter.context, msg);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
