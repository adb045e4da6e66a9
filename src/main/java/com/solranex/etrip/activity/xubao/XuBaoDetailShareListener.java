/*
 * Runs once every permission needed for sharing is granted. It builds a web link card from the
 * detail activity's URL, two promo texts and a thumbnail, then opens the share panel with five
 * targets. The results go back to the activity's shareListener.
 */
package com.solranex.etrip.activity.xubao;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

class XuBaoDetailShareListener implements BaseActivity.PermissionListener {

    final XuBaoDetailActivity activity;

    XuBaoDetailShareListener(XuBaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        UMImage thumb;
        // With no detailTitle, the bundled ic_share drawable becomes the thumbnail. Otherwise
        // detailTitle itself is passed as the image source.
        if (activity.detailTitle == null) {
            thumb = new UMImage(activity, R.drawable.ic_share);
        } else {
            thumb = new UMImage(activity, activity.detailTitle);
        }

        // detailUrl is the link target, and promoText1 and promoText2 fill the card's remaining
        // text fields.
        UMWeb web = new UMWeb(activity.detailUrl, activity.promoText1, activity.promoText2, thumb);
        String sharedText = "示例出行App分享";

        new ShareAction(activity).withText(sharedText)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA)
                .setCallback(activity.shareListener)
                .open();
    }

    /**
     * Partial grants and denials are ignored, so the panel opens only on a full grant.
     */
    @Override
    public void onGranted(List<String> grantedPermissions) {

    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }
}
