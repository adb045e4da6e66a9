/*
 * Closes AboutUsActivity when its toolbar back control is clicked; no result is set before
 * finishing.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

/**
* AboutUsActivity —— 返回按钮，结束界面
**/

class FinishOnClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    FinishOnClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
