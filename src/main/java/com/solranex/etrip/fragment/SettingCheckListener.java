/*
 * Saves the dialog checkbox state as the dialog-close preference, which ScrollBottomListener reads
 * before it shows the bottom-of-scroll dialog.
 */
package com.solranex.etrip.fragment;

import android.widget.CompoundButton;

import com.solranex.etrip.util.AppPreferences;

class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TripAnalysisFragment owner;

    SettingCheckListener(TripAnalysisFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        AppPreferences.saveDialogClose(owner.getContext(), b);
    }
}
