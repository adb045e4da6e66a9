/*
 * Colours a separate view, given at construction, with the primary colour while the watched login
 * field has focus, and returns it to the grey divider colour afterwards. The colour goes on
 * focusedView, not on the view that receives the focus event.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solranex.etrip.R;

class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;
    final View focusedView;

    LoginFocusListener(LoginActivity activity, View focusedView) {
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
