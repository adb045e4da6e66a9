/*
 * Closes the login screen when the close control is clicked, without logging in.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
