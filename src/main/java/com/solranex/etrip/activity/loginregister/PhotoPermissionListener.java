/*
 * Continues the avatar pick in SetInformationActivity after the storage-read permission request.
 * Only when every requested permission is granted does it open ChooseSinglePicActivity for a
 * result. A partial grant or a denial does nothing, so the user stays on the form.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;

import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;

import java.util.List;

class PhotoPermissionListener implements BaseActivity.PermissionListener {
    final SetInformationActivity activity;

    PhotoPermissionListener(SetInformationActivity setInformationActivity) {
        activity = setInformationActivity;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, ChooseSinglePicActivity.class);
        // The activity matches the crop result on resultCode, so the request code 0 is not checked
        // anywhere.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onGranted(List<String> grantedPermission) {
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
    }
}
