/*
 * Handles the server reply to the against request sent by AgainstClickListener2, reaching the
 * comment data, row views and adapter through that listener's fields. On success it records the
 * vote locally and redraws the row's count and icon; on failure it shows the returned message.
 */
package com.solranex.etrip.adapter;

import android.graphics.drawable.Drawable;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AgainstCallback2 extends JsonResultCallback {
    final AgainstClickListener2 listener;

    AgainstCallback2(AgainstClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String str) {
        if (!this.listener.commentsInfo.isCurrentUserAgainst()) {
            this.listener.commentsInfo.setCurrentUserAgainst(true);
        }
        // Raises the stored count by one locally, e.g. 4 becomes 5, before writing it to the row's
        // text.
        this.listener.commentsInfo.setAgainstNum(this.listener.commentsInfo.getAgainstNum() + 1);
        this.listener.holder.againstText.setText("" + this.listener.commentsInfo.getAgainstNum());
        this.listener.adapter.notifyDataSetChanged();
        Drawable drawable = this.listener.adapter.context.getResources().getDrawable(R.drawable.nozan_liang);
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to its
        // minimum size first or the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.listener.holder.againstText.setCompoundDrawables(drawable, null, null, null);
        this.listener.holder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(this.listener.adapter.context, 5.0f));
    }

    @Override
    public void onFail(int i, String str) {
        ToastUtil.showShort(this.listener.adapter.context, str);
    }

    @Override
    public void onAfter(int i) {
        ToastUtils.dismissLoading();
    }
}
