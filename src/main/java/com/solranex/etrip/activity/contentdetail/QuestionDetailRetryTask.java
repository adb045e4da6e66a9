package com.solranex.etrip.activity.contentdetail;

/**
 * Runnable that reloads the first page of question comments when run.
 */
class QuestionDetailRetryTask implements Runnable {

    final QuestionDetailActivity activity;

    QuestionDetailRetryTask(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCommentsFirstPage();
    }
}
