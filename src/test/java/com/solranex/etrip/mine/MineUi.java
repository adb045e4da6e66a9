package com.solranex.etrip.mine;

import android.app.Activity;
import com.solranex.etrip.AppDriver;

/** Steps the mine tests share (opening the mine tab, finding shown text and tapping it are AppDriver's). */
final class MineUi {
    private MineUi() {
    }

    /** Taps an entry of the screen and opens the screen it started. */
    static Activity open(Activity from, int id) {
        AppDriver.click(from, id);
        return AppDriver.next(from);
    }
}
