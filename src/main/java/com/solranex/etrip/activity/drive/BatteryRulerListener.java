/*
 * Mirrors the battery ruler wheel's value into the percent label while the wheel turns.
 */
package com.solranex.etrip.activity.drive;

import com.solranex.etrip.custom.ruler.RulerWheel;

/**
 * Battery ruler wheel listener.
 */
class BatteryRulerListener implements RulerWheel.OnValueChangeListener<String> {
    final InputStartDataActivity activity;

    BatteryRulerListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(RulerWheel rulerWheel, String s, String s1) {
        // Only the third argument is shown, with a % suffix: s1 "80" shows "80%". No field is
        // stored here.
        activity.electricityPercentText.setText(s1 + "%");
    }

    /**
     * Scroll start and stop need no handling, so both callbacks are empty.
     */
    @Override
    public void onScrollStarted(RulerWheel rulerWheel) {
    }

    @Override
    public void onScrollStopped(RulerWheel rulerWheel) {
    }
}
