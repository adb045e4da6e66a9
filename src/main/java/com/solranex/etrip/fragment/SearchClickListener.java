/*
 * Click handler for StubMapFragment that opens SearchStubActivity with an explicit intent. It
 * starts the activity for a result under StubMapFragment.REQUEST_PICK_LOCATION, so the owner can
 * tell that reply apart from other activity results.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.charge.SearchStubActivity;

class SearchClickListener implements View.OnClickListener {
    private final StubMapFragment owner;

    SearchClickListener(StubMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), SearchStubActivity.class);
        // The result returns to the owner fragment's onActivityResult.
        owner.startActivityForResult(intent, StubMapFragment.REQUEST_PICK_LOCATION);
    }
}
