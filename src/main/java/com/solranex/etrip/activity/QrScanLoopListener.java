/*
 * When the media player finishes, seeks it back to the start so the next playback begins at
 * position zero. It does not restart playback itself.
 */
package com.solranex.etrip.activity;

import android.media.MediaPlayer;

class QrScanLoopListener implements MediaPlayer.OnCompletionListener {

    final QrScanActivity activity;

    QrScanLoopListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
