package com.solranex.etrip.fragment;

import android.Manifest;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.util.ToastUtils;

/**
 * Asks for CALL_PHONE before calling the station.
 */
class CallPermissionClickListener implements View.OnClickListener {
    final StationDetailFragment fragment;

    CallPermissionClickListener(StationDetailFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public void onClick(View v) {
        // The progress indicator is hidden first.
        ToastUtils.hideProgress();
        // The request code and the rationale string belong to the fragment. The runnable passed
        // last leads to callPhone. The fragment is the target, so the result comes back to its
        // onRequestPermissionsResult.
        PermissionUtil.requestPermission(
                fragment,
                Manifest.permission.CALL_PHONE,
                fragment.getString(R.string.station_call_permission),
                fragment.callRequestCode,
                new CallPermissionRunnable(this));
    }
}
