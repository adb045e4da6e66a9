/*
 * Gathers app-wide storage paths and small integer codes as interface constants.
 */
package com.solranex.etrip;

import android.os.Environment;

import com.solranex.etrip.application.MyApplication;

import java.io.File;

public interface AppPaths {
    /**
     * This is not a compile-time constant, so it is computed when the interface is first
     * initialized, and MyApplication.getInstance() must already return the application at that
     * point.
     */
    String CACHE_DIR = MyApplication.getInstance().getCacheDir().getAbsolutePath();
    /**
     * The external-storage root is read once, when the interface is initialized, and later changes
     * to it are not picked up.
     */
    String APP_DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bwkt" + File.separator + "etrip";

    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int CODE_THREE = 3;
    int CODE_FOUR = 4;
    int CODE_FIVE = 5;
    int CODE_ZERO = 0;

    int ALT_ONE = 1;
}
