/*
 * Opens the app download share panel from the settings screen once the needed permissions are
 * granted. If any permission is refused, it shows the storage-denied message instead.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 设置界面分享权限同意监听
 */
class SharePermissionListener implements BaseActivity.PermissionListener {
    private final SettingActivity activity;

    SharePermissionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        String shareUrl;
        // The link is chosen by the configured server: the production base URL gets the release
        // download page, and any other base URL gets the test page.
        if (BaseURL.BASE_URL.equals("https://www.vendor.example/appserver/")) {
            shareUrl = "http://static.vendor.example/h5/appdownload.html";
        } else {
            shareUrl = "http://static.vendor.example/h5-test/appdownload.html";
        }
        ShareAction shareAction = new ShareAction(activity).withText("示例App分享");
        UMWeb web = new UMWeb(shareUrl, "电动汽车助手app", "电动车主实测，真实电耗PK",
                new UMImage(activity, R.drawable.ic_share));
        // open() shows a chooser limited to these five platforms, unlike the invite share, which
        // targets one platform directly. Results go to activity.shareListener.
        shareAction.withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(activity.shareListener)
                .open();
    }

    @Override
    public void onGranted(List<String> granted) {

    }

    @Override
    public void onDenied(List<String> denied) {
        ToastUtil.showShort(activity, activity.getString(R.string.mine_storage_denied));
    }
}
