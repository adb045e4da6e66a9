package com.solranex.etrip.activity.contentdetail;

/**
 * Runnable that reloads the whole question detail.
 */
class QuestionDetailReloadTask implements Runnable {
    final QuestionDetailActivity activity;

    QuestionDetailReloadTask(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
