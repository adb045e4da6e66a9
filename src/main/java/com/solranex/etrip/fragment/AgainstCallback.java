/*
 * Handles the server reply to an against request posted by AgainstClickListener. It reaches the
 * fragment and the comment data through that listener. On success it updates the comment data and
 * the against label; on failure it shows the server tip as a toast.
 */
package com.solranex.etrip.fragment;

import android.graphics.drawable.Drawable;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AgainstCallback extends JsonResultCallback {
    final AgainstClickListener clickListener;

    AgainstCallback(AgainstClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is only switched on, never off, so a second success leaves it true.
        if (!clickListener.commentsInfos.isCurrentUserAgainst()) {
            clickListener.commentsInfos.setCurrentUserAgainst(true);
        }
        // The new count is the local count plus one, not a value read from the response: 3 becomes
        // 4 and the label reads "4".
        clickListener.commentsInfos.setAgainstNum(clickListener.commentsInfos.getAgainstNum() + 1);
        clickListener.parent.againstText.setText(clickListener.commentsInfos.getAgainstNum() + "");
        Drawable drawable = clickListener.parent.getActivity().getResources().getDrawable(R.drawable.nozan_liang);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the
        // minimum size is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        clickListener.parent.againstText.setCompoundDrawables(drawable, null, null, null);
        clickListener.parent.againstText.setCompoundDrawablePadding(DensityUtils.dpToPx(clickListener.parent.getActivity(), 5.0F));
    }

    @Override
    public void onFail(int errCode, String tip) {
        ToastUtil.showShort(clickListener.parent.getActivity(), tip);
    }

    @Override
    public void onAfter(int id) {
        // Closes the progress indicator that AgainstClickListener opened just before posting.
        ToastUtils.dismissProgress();
    }
}
