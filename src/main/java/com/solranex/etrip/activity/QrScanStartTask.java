package com.solranex.etrip.activity;

class QrScanStartTask implements Runnable {

    final QrScanActivity activity;

    QrScanStartTask(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The beep samples are generated before the beep plays.
        activity.generateBeepSamples();
        activity.playBeepSound();
    }
}
