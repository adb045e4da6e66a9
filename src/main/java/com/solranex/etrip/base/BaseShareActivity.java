package com.solranex.etrip.base;

import android.Manifest;

import com.solranex.etrip.R;

import java.util.List;

/**
 * Base of the screens that share through the share panel: the panel needs the storage
 * permission, so requestContactsPermissions asks it and onPermisionGot runs once it is held.
 */
public abstract class BaseShareActivity extends BaseActivity {

    public void requestContactsPermissions() {
        requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.main_storage_permission), new SharePermissionListener());
    }

    /** Runs when the share permissions are held; the screen opens its share panel here. */
    protected void onPermisionGot() {
    }

    private class SharePermissionListener implements PermissionListener {
        @Override
        public void onGranted(List<String> grantedPermission) {
        }

        @Override
        public void onDenied(List<String> deniedPermission) {
        }

        @Override
        public void onAllGranted() {
            onPermisionGot();
        }
    }
}
