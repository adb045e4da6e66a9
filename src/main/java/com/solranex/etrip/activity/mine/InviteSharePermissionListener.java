/*
 * Runs the invite share once the required permissions are granted. It reads the saved login and
 * builds a web link that carries the user's code. It then sends that link to the single platform
 * given in the constructor, with activity.shareListener as the callback. Without a saved login it
 * only shows a failure toast.
 */
package com.solranex.etrip.activity.mine;

import android.widget.Toast;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.LoginVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 邀请分享权限同意监听
 */
class InviteSharePermissionListener implements BaseActivity.PermissionListener {
    private final InviteActivity activity;
    /**
     * Target platform, fixed at construction; unlike the settings share, no chooser panel is
     * opened.
     */
    private final SHARE_MEDIA media;

    InviteSharePermissionListener(InviteActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAllGranted() {
        LoginVO userInfo = AppPreferences.getLoginInfo(activity);
        if (userInfo != null) {
            String shareUrl = "http://static.vendor.example/h5/yaoyuetuijian/electromobile.html?userCode=" + userInfo.getUserCode();
            UMImage image = new UMImage(activity, R.drawable.ic_share);
            ShareAction shareAction = new ShareAction(activity).withText("示例App分享");
            // The description is activity.inviteCode, so its text depends on whether
            // InviteInfoCallback has already filled that field.
            UMWeb web = new UMWeb(shareUrl, "发现一个「电动车友聚集」的神秘组织，你也来吧！【电动汽车助手APP】",
                    activity.inviteCode, image);
            shareAction.withMedia(web)
                    .setPlatform(media)
                    .setCallback(activity.shareListener)
                    .share();
        } else {
            Toast.makeText(activity, "分享失败,请登录后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGranted(List<String> granted) {

    }

    @Override
    public void onDenied(List<String> denied) {

    }
}
