/*
 * Copies the air-conditioning time ruler's value into windTimeText as it changes.
 */
package com.solranex.etrip.activity.drive;

import com.solranex.etrip.custom.ruler.RulerWheel;

/**
 * Time ruler wheel listener.
 */
class TimeRulerListener implements RulerWheel.OnValueChangeListener<String> {
    final InputEndDataActivity activity;

    TimeRulerListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(RulerWheel rulerWheel, String s, String s1) {
        // This label ends up in the summary AcConfirmListener builds, while acTime itself is read
        // from acTimeRuler.getValue().
        activity.windTimeText.setText("" + s1);
    }

    @Override
    public void onScrollStarted(RulerWheel rulerWheel) {

    }

    @Override
    public void onScrollStopped(RulerWheel rulerWheel) {

    }
}
