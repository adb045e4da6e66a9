/*
 * Handles the confirm button of the short-drive dialog that EndDriveClickListener shows, ending
 * the drive without opening the end-data screen. It logs an event, clears the saved start time,
 * stops the location service and its notification, closes the dialog, cancels the fragment's cdt,
 * and then returns the home activity to its home state.
 */
package com.solranex.etrip.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.service.MyLocationService;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;

class ConfirmEndClickListener implements View.OnClickListener {

    final EndDriveClickListener parent;

    ConfirmEndClickListener(EndDriveClickListener f) {
        parent = f;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(parent.fragment.getActivity(), "driving4");
        // A zero start time is the value written whenever a drive ends, both here and on the
        // saving path in EndDriveClickListener.
        AppPreferences.saveStartTime(parent.fragment.getActivity(), 0L);
        Intent intent = new Intent(parent.fragment.getActivity(), MyLocationService.class);
        parent.fragment.getActivity().stopService(intent);
        NotificationManager nm = (NotificationManager) parent.fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(MyLocationService.NOTIFICATION_ID);
        ToastUtils.dismissDialog();
        // Any exception from cancel, such as cdt being null, is ignored so that the reset to home
        // below still runs.
        try {
            parent.fragment.cdt.cancel();
        } catch (Exception e) {
        }
        ((HomeActivity) parent.fragment.getActivity()).resetToHome();
    }
}
