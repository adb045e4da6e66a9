/*
 * Animates the fragment's two round progress bars by reposting messages to itself: what 1 drives
 * the big ring and what 2 the small one. Each message adds 3 to the matching counter and, while
 * the counter stays within its ratio times 100, shows it and schedules the next tick 100 ms later.
 */
package com.solranex.etrip.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 加载动画
 */
class ProgressHandler extends Handler {
    final TripAnalysisFragment owner;

    ProgressHandler(TripAnalysisFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                //大圈
                owner.bigProgress += 3;
                // With a ratio of 0.65 the limit is 65: ticks show 3, 6, up to 63, then 66 fails
                // the test and the chain ends.
                if (owner.bigProgress <= owner.bigProgressRatio * 100) {
                    owner.bigRoundProgress.setProgress(owner.bigProgress);
                    owner.progressHandler.sendEmptyMessageDelayed(1, 100);
                }
                break;
            case 2:
                //小圈
                owner.smallProgress += 3;
                if (owner.smallProgress <= owner.smallProgressRatio * 100) {
                    owner.smallRoundProgress.setProgress(owner.smallProgress);
                    owner.progressHandler.sendEmptyMessageDelayed(2, 100);
                }
                break;
        }
    }
}
