/*
 * Colors a registration field's underline view with the primary color while the paired edit field
 * has focus, and with the gray divider color otherwise. RegisterActivity.bindFocusLine attaches
 * one listener to each field, and each listener holds only its own underline.
 */
package com.solranex.etrip.activity.loginregister;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solranex.etrip.R;

class ViewFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;
    final View view;

    ViewFocusListener(RegisterActivity registerActivity, View view) {
        activity = registerActivity;
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_gray_divider));
        }
    }
}
