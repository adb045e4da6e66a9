/*
 * Click handler that records the charge2 statistics event and starts SelectChargeStubActivity for
 * a result, passing along the searchBean held by the owner callback's fragment.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.charge.SelectChargeStubActivity;
import com.solranex.etrip.util.StatisticsUtils;

class ChargeStubClickListener implements View.OnClickListener {
    final MapSetupCallback owner;

    ChargeStubClickListener(MapSetupCallback callback) {
        this.owner = callback;
    }

    @Override public void onClick(View view) {
        // owner.fragment must be attached when the click arrives, since its activity serves both
        // the statistics call and the intent's context.
        StatisticsUtils.trackEvent(owner.fragment.getActivity(), "charge2");
        Intent intent = new Intent();
        intent.setClass(owner.fragment.getActivity(), SelectChargeStubActivity.class);
        intent.putExtra("searchBean", owner.fragment.searchBean);
        // The picked result returns to that fragment's onActivityResult.
        owner.fragment.startActivityForResult(intent, StubMapFragment.REQUEST_SEARCH);
    }
}
