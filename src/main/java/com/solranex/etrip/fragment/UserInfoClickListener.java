/*
 * Routes a tap on the user info area. An incomplete profile opens SetInformationActivity prefilled
 * with the current icon, nickname and sex, while a complete one opens BrandSelectActivity. Both
 * start for result with request code 0 and isFrom set to 1.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.loginregister.BrandSelectActivity;
import com.solranex.etrip.activity.loginregister.SetInformationActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.UserInfo;

class UserInfoClickListener implements View.OnClickListener {

    final MineFragment fragment;
    final UserInfo info;

    UserInfoClickListener(MineFragment fragment, UserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The profile counts as incomplete when the icon is null or empty, when the nickname
        // equals the literal prefix plus the mobile from index 7 on, or when sex is neither 0 nor
        // 1. For an 11-character mobile, substring(7) keeps the last four characters. A mobile
        // shorter than seven characters throws, as does a null nickname once the icon checks pass.
        if (info.getUserIcon() == null || info.getUserIcon().equals("")
                || info.getUserNickname().equals("车主" + AppPreferences.getLoginInfo(fragment.getActivity()).getMobile().substring(7))
                || (info.getUserSex() != 0 && info.getUserSex() != 1)) {
            intent.setClass(fragment.getActivity(), SetInformationActivity.class);
            intent.putExtra("header", info.getUserIcon());
            intent.putExtra("name", info.getUserNickname());
            intent.putExtra("gender", info.getUserSex());
        } else {
            intent.setClass(fragment.getActivity(), BrandSelectActivity.class);
        }
        intent.putExtra("isFrom", 1);
        fragment.startActivityForResult(intent, 0);
    }
}
