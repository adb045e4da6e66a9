/*
 * Listener on the charge-percentage ruler that copies each new value into a text view with a
 * percent sign appended. It ignores scroll start and stop.
 */
package com.solranex.etrip.activity.drive;

import com.solranex.etrip.custom.ruler.RulerWheel;

class PercentWheelListener implements RulerWheel.OnValueChangeListener<String> {

    final InputEndDataActivity activity;

    PercentWheelListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(RulerWheel wheelView, String oldValue, String newValue) {
        // The String plus char concatenation turns a ruler value of "80" into the label "80%".
        activity.electricityPercentText.setText(newValue + '%');
    }

    @Override
    public void onScrollStopped(RulerWheel wheelView) {

    }

    @Override
    public void onScrollStarted(RulerWheel wheelView) {

    }

}
