/*
 * Click handler for sharing the invite to WeChat Moments. It shows a failure toast while
 * inviteCode is still empty; otherwise it calls share with SHARE_MEDIA.WEIXIN_CIRCLE.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

//邀请点击监听
class InviteWeChatCircleClickListener implements View.OnClickListener {
    private final InviteActivity activity;

    InviteWeChatCircleClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.inviteCode.equals("")) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }
}
