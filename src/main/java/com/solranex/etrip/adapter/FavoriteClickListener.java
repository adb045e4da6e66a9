/*
 * Puts the favorite button behind login. An empty stored token shows a toast and opens
 * LoginActivity; otherwise the owning adapter's collect is called with the tapped view and the
 * destination code.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;

class FavoriteClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    FavoriteClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (AppPreferences.getLoginInfo(this.owner.context).getToken().equals("")) {
            ToastUtil.showShort(this.owner.context, "亲，请登录后才可以收藏奥！");
            this.owner.context.startActivity(new Intent(this.owner.context, LoginActivity.class));
        } else {
            this.owner.collect(view, this.owner.detail.getDtCode());
        }
    }
}
