/*
 * Click handler that starts an invite share to QQ Zone by passing SHARE_MEDIA.QZONE to
 * InviteActivity.share(); it holds no other state.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

//邀请点击监听
class InviteQzoneClickListener implements View.OnClickListener {
    private final InviteActivity activity;

    InviteQzoneClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.share(SHARE_MEDIA.QZONE);
    }
}
