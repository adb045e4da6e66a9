/*
 * Click handler whose only effect is hiding LoadingHelper's popup; the clicked view is ignored.
 */
package com.solranex.etrip.util;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoadingHelper.hide();
    }

}
