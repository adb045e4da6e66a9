package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.charge.SelectChargeStubActivity;
import com.solranex.etrip.util.StatisticsUtils;

/**
 * Opens the charge stub picker with the fragment's current search bean.
 */
class ChargeStubClickListener implements View.OnClickListener {
    final MapSetupCallback fragment;

    ChargeStubClickListener(MapSetupCallback callback) {
        this.fragment = callback;
    }

    @Override public void onClick(View view) {
        StatisticsUtils.trackEvent(this.fragment.fragment.getActivity(), "charge2");
        Intent intent = new Intent();
        intent.setClass(this.fragment.fragment.getActivity(), SelectChargeStubActivity.class);
        intent.putExtra("searchBean", this.fragment.fragment.searchBean);
        // Request code 1. The picked result returns to that fragment's onActivityResult.
        this.fragment.fragment.startActivityForResult(intent, 1);
    }
}
