/*
 * Click handler that hides LoadingHelper's popup and does nothing else.
 */
package com.solranex.etrip.util;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoadingHelper.hide();
    }

}
