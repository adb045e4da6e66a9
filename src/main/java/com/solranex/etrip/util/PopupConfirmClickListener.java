/*
 * Click handler that only calls LoadingHelper.hide, whichever view was clicked.
 */
package com.solranex.etrip.util;

import android.view.View;

final class PopupConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoadingHelper.hide();
    }

}
