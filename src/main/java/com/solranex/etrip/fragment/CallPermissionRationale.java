/*
 * Runnable given to PermissionUtil for call-permission results; running it shows a confirm dialog
 * with the call-permission message, whose click listener opens the app's settings page.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtils;

class CallPermissionRationale implements Runnable {
    final StationDetailFragment fragment;

    CallPermissionRationale(StationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.main_call_permission), new RationaleClickListener(this));
    }
}
