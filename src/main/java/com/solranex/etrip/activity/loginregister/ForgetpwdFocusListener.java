/*
 * Colours a separate view, passed in at construction, with the primary colour while the watched
 * field has focus, and with the grey divider colour once it loses focus. The colour goes on
 * focusedView, not on the view that receives the event, so each field is paired with its own view.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solranex.etrip.R;

class ForgetpwdFocusListener implements View.OnFocusChangeListener {
    final ForgetpwdActivity activity;
    final View focusedView;

    ForgetpwdFocusListener(ForgetpwdActivity activity, View focusedView) {
        this.activity = activity;
        this.focusedView = focusedView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusedView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            focusedView.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_gray_divider));
        }
    }
}
