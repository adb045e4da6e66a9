/*
 * Handles the server reply to an agree request sent by AgreeClickListener2, reading and writing
 * the comment, row holder and adapter that listener carries. On success it marks the comment as
 * agreed, adds one to its count and lights the agree icon. On failure it toasts the server
 * message. In every case it dismisses the loading indicator that the listener opened before
 * posting.
 */
package com.solranex.etrip.adapter;

import android.graphics.drawable.Drawable;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AgreeCallback2 extends JsonResultCallback {

	AgreeClickListener2 clickListener;

	AgreeCallback2(AgreeClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess(String response) {
		if (!this.clickListener.comment.isCurrentUserAgree()) {
			this.clickListener.comment.setCurrentUserAgree(true);
		}
		this.clickListener.comment.setAgreeNum(this.clickListener.comment.getAgreeNum() + 1);
		this.clickListener.holder.agreeText.setText(clickListener.comment.getAgreeNum() + "");
		// Rebinds every row, so the next bind builds listeners with the agreed flag set, and a
		// second tap on agree is refused.
		this.clickListener.adapter.notifyDataSetChanged();
		Drawable drawable = this.clickListener.adapter.context.getResources().getDrawable(R.drawable.zan_liang);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		this.clickListener.holder.agreeText.setCompoundDrawables(drawable, null, null, null);
		this.clickListener.holder.agreeText
				.setCompoundDrawablePadding(DensityUtils.dp2px(this.clickListener.adapter.context, 5));
	}

	@Override
	public void onFail(int code, String message) {
		ToastUtil.showShort(this.clickListener.adapter.context, message);
	}

	@Override
	public void onAfter(int id) {
		ToastUtils.dismiss();
	}

}
