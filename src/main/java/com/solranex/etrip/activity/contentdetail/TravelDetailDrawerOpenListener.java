/*
 * Click handler, built by TravelDetailLoadCallback, that opens the activity's drawer from the left
 * through the callback's activity reference.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.Gravity;
import android.view.View;

class TravelDetailDrawerOpenListener implements View.OnClickListener {
    final TravelDetailLoadCallback parent;

    TravelDetailDrawerOpenListener(TravelDetailLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
