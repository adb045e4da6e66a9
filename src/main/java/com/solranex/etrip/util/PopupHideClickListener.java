/*
 * Click handler that hides LoadingHelper's popup and ignores which view triggered it.
 */
package com.solranex.etrip.util;

import android.view.View;

/**
 * 点击隐藏
 *
 */

final class PopupHideClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoadingHelper.hide();
    }

}
