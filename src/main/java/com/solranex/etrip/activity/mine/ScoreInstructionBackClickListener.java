/*
 * Back-click handler that leaves the score guide through smartFinish, passing it the activity's
 * fromNotification flag and the activity itself.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

//积分指引页面返回点击监听
class ScoreInstructionBackClickListener implements View.OnClickListener {
    private final ScoreInstructionActivity activity;

    ScoreInstructionBackClickListener(ScoreInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
