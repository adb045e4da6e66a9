package com.solranex.etrip.activity;

class QrScanStartTask implements Runnable {

    final QrScanActivity activity;

    QrScanStartTask(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The camera is started before the scan loop begins.
        activity.startCamera();
        activity.startScanLoop();
    }
}
