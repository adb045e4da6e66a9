/*
 * Handles the end-drive button. When getDistance2 is under 10, it asks for confirmation in a
 * dialog whose confirm action is ConfirmEndClickListener, and nothing is stopped until the user
 * confirms. Otherwise it tears down the drive itself and opens InputEndDataActivity so end data
 * can be entered.
 */
package com.solranex.etrip.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.drive.InputEndDataActivity;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.service.MyLocationService;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;

class EndDriveClickListener implements View.OnClickListener {

    final MainOntripFragment fragment;

    EndDriveClickListener(MainOntripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        StatisticsUtils.trackEvent(fragment.getActivity(), "driving1");
        // The comparison is strict, so exactly 10 takes the saving path, while for example 9.5
        // shows the dialog.
        if (MyApplication.getInstance().getDistance2() < 10f) {
            ToastUtils.showDialog(fragment.getActivity(), fragment.getResources().getString(R.string.short_wont_save), new ConfirmEndClickListener(this));
        } else {
            // cdt is cancelled first, and any exception is swallowed so the teardown steps below
            // run even if cdt is absent.
            try {
                fragment.cdt.cancel();
            } catch (Exception e) {
            }
            AppPreferences.saveStartTime(fragment.getActivity(), 0L);
            Intent intent = new Intent(fragment.getActivity(), MyLocationService.class);
            fragment.getActivity().stopService(intent);
            // The notification is cancelled explicitly with the service's id after stopService,
            // matching the confirm path.
            NotificationManager nm = (NotificationManager) fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(MyLocationService.NOTIFICATION_ID);
            Intent it = new Intent();
            it.setClass(fragment.getActivity(), InputEndDataActivity.class);
            fragment.startActivity(it);
        }
    }
}
