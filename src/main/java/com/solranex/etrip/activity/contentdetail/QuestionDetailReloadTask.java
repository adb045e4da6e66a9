package com.solranex.etrip.activity.contentdetail;

/**
 * Runnable that reloads the first page of question comments.
 */
class QuestionDetailReloadTask implements Runnable {
    final QuestionDetailActivity activity;

    QuestionDetailReloadTask(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCommentsFirstPage();
    }
}
