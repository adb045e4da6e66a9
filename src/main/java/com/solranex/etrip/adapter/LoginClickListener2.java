/*
 * Click handler for the login prompt row that RankAdapter2 shows when no user is logged in; it
 * starts LoginActivity from the adapter's context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;

class LoginClickListener2 implements View.OnClickListener {
    final RankAdapter2 owner;

    LoginClickListener2(RankAdapter2 rankAdapter2) {
        this.owner = rankAdapter2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, LoginActivity.class);
        this.owner.context.startActivity(intent);
    }
}
