/*
 * Reloads the question list through QuestionsActivity while its refresh indicator is shown as
 * spinning.
 */
package com.solranex.etrip.activity.discovery;

/**
 * Calls refreshLayout.setRefreshing(true) before loadQuestions.
 */
class QuestionsReloadRunnable implements Runnable {

    final QuestionsActivity activity;

    QuestionsReloadRunnable (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadQuestions();
    }

}
