/*
 * Permission callback for the header picker of SetInformationActivity2: once every requested
 * permission is granted, it opens ChooseSinglePicActivity for a result, and the cropped image
 * comes back through the activity's onActivityResult.
 */
package com.solranex.etrip.activity.mine;

import android.content.Intent;

import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;

import java.util.List;

/**
* SetInformationActivity2 —— 打开图片列表
**/

class PickPhotoPermissionListener implements BaseActivity.PermissionListener {
    final SetInformationActivity2 activity;

    PickPhotoPermissionListener(SetInformationActivity2 activity) {
        this.activity = activity;
    }

    /**
     * A partial grant or a denial does nothing here, so the picker stays closed.
     */
    @Override
    public void onGranted(List<String> grantedList) {

    }

    @Override
    public void onDenied(List<String> deniedList) {

    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, ChooseSinglePicActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
