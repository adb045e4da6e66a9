/*
 * Starts writing a travel note for the shown destination, for a logged-in user only. With an empty
 * stored token it shows a toast and opens LoginActivity instead. Otherwise it starts
 * PostTravelNoteActivity for a result, passing the destination code, its name and one image URL;
 * the context must be an Activity.
 */
package com.solranex.etrip.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.selfdriving.PostTravelNoteActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;

class PostTravelNoteClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    PostTravelNoteClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (AppPreferences.getLoginInfo(this.owner.context).getToken().equals("")) {
            ToastUtil.showShort(this.owner.context, "亲，请登录后才可以发表游记奥，这样才能帮你保存下来！");
            this.owner.context.startActivity(new Intent(this.owner.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(this.owner.context, PostTravelNoteActivity.class);
            intent.putExtra("topic_code", this.owner.detail.getDtCode());
            intent.putExtra("topic_name", this.owner.detail.getDtName());
            // dtPics may hold comma-separated URLs, and only the first is sent. Example:
            // "a.jpg,b.jpg" sends "a.jpg", while a value with no comma is sent whole.
            intent.putExtra("img_url",
                    this.owner.detail.getDtPics().contains(",") ? this.owner.detail.getDtPics()
                            .split(",")[0] : this.owner.detail.getDtPics());
            ((Activity) this.owner.context).startActivityForResult(intent, 10086);
        }
    }
}
