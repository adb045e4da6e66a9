/*
 * Permission callback that, once every requested permission is granted, opens a share panel for
 * the current charging station; if some are denied it only shows the storage-denied message. It
 * holds the detail activity and the station item so the share content can be built from them, and
 * relies on the activity's stationCode and shareListener being set before onAllGranted runs.
 */
package com.solranex.etrip.activity.charge;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.StationItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 获得权限后分享充电站
 */
class ShareStationPermissionListener implements BaseActivity.PermissionListener {

    final StationDetailActivity activity;
    final StationItem item;

    ShareStationPermissionListener(StationDetailActivity activity, StationItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onGranted(List<String> grantedPermission) {
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        // The message comes from the mine_storage_denied string resource, and no share is
        // attempted in this case.
        ToastUtil.showShort(activity, activity.getString(R.string.mine_storage_denied));
    }

    @Override
    public void onAllGranted() {
        // The page link is built by appending the activity's stationCode as the
        // chargingStationCode query parameter, so a null code would be written into the link as
        // the text "null".
        String shareURL = "http://static.charge-share.example/h5-test/v1.3/charge/chargingPile.html?chargingStationCode=" + activity.stationCode;
        // The web card uses the station title as its title, the location as its description and
        // the first value of getPics as the thumbnail image; five platforms are offered, and the
        // outcome goes to activity.shareListener, which must not be null when the panel opens.
        new ShareAction(activity)
                .withText("行电充电桩分享")
                .withMedia(new UMWeb(shareURL, item.getTitle(), "地址：" + item
                        .getLocation() + "【电动汽车助手APP】", new UMImage(activity, item.getPics())))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(activity.shareListener)
                .open();
    }

}
