/*
 * Closes the password-reset screen when the back control is clicked, without resetting anything.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

class ForgetpwdBackClickListener implements View.OnClickListener {
    final ForgetpwdActivity activity;

    ForgetpwdBackClickListener(ForgetpwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
