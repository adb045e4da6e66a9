/*
 * Opens LoginActivity from the adapter's context when tapped. RankAdapter attaches it to the login
 * area of its not-logged-in header row.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final RankAdapter adapter;

    LoginClickListener(RankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
    }
}
