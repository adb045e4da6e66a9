/*
 * Handles the server reply to an agree request posted by AgreeClickListener. It reaches the
 * fragment and the comment data through that listener. On success it updates the comment data and
 * the agree label; on failure it shows the server tip as a toast.
 */
package com.solranex.etrip.fragment;

import android.graphics.drawable.Drawable;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AgreeCallback extends JsonResultCallback {
    final AgreeClickListener clickListener;

    AgreeCallback(AgreeClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is only ever set to true here, so repeated successes leave it true.
        if (!clickListener.commentsInfos.isCurrentUserAgree()) {
            clickListener.commentsInfos.setCurrentUserAgree(true);
        }
        // The count comes from local state plus one, not from the response: 7 becomes 8 and the
        // label shows "8".
        clickListener.commentsInfos.setAgreeNum(clickListener.commentsInfos.getAgreeNum() + 1);
        clickListener.parent.agreeText.setText(clickListener.commentsInfos.getAgreeNum() + "");
        Drawable drawable = clickListener.parent.getActivity().getResources().getDrawable(R.drawable.zan_liang);
        // setCompoundDrawables uses the bounds already on the drawable, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        clickListener.parent.agreeText.setCompoundDrawables(drawable, null, null, null);
        clickListener.parent.agreeText.setCompoundDrawablePadding(DensityUtils.dpToPx(clickListener.parent.getActivity(), 5.0F));
    }

    @Override
    public void onFail(int errCode, String tip) {
        ToastUtil.showShort(clickListener.parent.getActivity(), tip);
    }

    @Override
    public void onAfter(int id) {
        // Ends the progress indicator started by AgreeClickListener before the post.
        ToastUtils.dismissProgress();
    }
}
