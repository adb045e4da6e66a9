/*
 * Click handler that just hides LoadingHelper's popup, ignoring the clicked view.
 */
package com.solranex.etrip.util;

import android.view.View;

final class PopupCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoadingHelper.hide();
    }

}
