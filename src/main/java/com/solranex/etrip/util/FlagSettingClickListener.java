/*
 * Click handler that sets the shared static ImageSelection.changed flag to true and then hides
 * LoadingHelper's popup.
 */
package com.solranex.etrip.util;

import android.view.View;

import com.solranex.etrip.ImageSelection;

final class FlagSettingClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {// 改变状态
        ImageSelection.changed = true;
        LoadingHelper.hide();
    }

}
