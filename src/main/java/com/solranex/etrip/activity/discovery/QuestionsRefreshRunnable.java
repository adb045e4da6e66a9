/*
 * Calls QuestionsActivity.loadMoreQuestions when run, on the thread of whatever posts it.
 */
package com.solranex.etrip.activity.discovery;

class QuestionsRefreshRunnable implements Runnable {

    final QuestionsActivity activity;

    QuestionsRefreshRunnable (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMoreQuestions();
    }

}
