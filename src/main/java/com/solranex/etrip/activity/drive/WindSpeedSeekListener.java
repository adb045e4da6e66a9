/*
 * Updates the air-conditioning labels as the wind seek bar moves: positions below 4 are cold, 4 or
 * above are warm, and strength is symmetric around 3.
 */
package com.solranex.etrip.activity.drive;

import android.widget.SeekBar;

/**
 * Wind speed seek bar listener.
 */
class WindSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final InputEndDataActivity activity;

    WindSpeedSeekListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (i < 4) {
            activity.windTypeText.setText("冷风");
        } else {
            activity.windTypeText.setText("暖风");
        }
        // Example: 0 or 6 gives 大, 1 or 5 gives 中, 2 or 4 gives 小, and 3 or any other value falls
        // to 关, so position 5 reads 暖风 中.
        if (i == 0 || i == 6) {
            activity.windSizeText.setText("大");
        } else if (i == 1 || i == 5) {
            activity.windSizeText.setText("中");
        } else if (i == 2 || i == 4) {
            activity.windSizeText.setText("小");
        } else {
            activity.windSizeText.setText("关");
        }
    }

    /**
     * Touch start and stop need no work, because the labels follow onProgressChanged alone.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
