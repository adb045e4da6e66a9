/*
 * Opens LoginActivity from WithMeFragment's context when the attached view is clicked. No result
 * is requested back from it.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;

class WithMeLoginClickListener implements View.OnClickListener {
    final WithMeFragment fragment;

    WithMeLoginClickListener(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
    }
}
