/*
 * Handles the go button on the last welcome page. It opens HomeActivity, finishes the hosting
 * activity, and then records through AppPreferences that the app has been opened.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.AppPreferences;

class GoButtonClickListener implements View.OnClickListener {
    final WelcomeFourFragment fragment;

    GoButtonClickListener(WelcomeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
        fragment.getActivity().finish();
        AppPreferences.saveFirstOpen(fragment.getActivity());
    }
}
