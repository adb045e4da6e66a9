package com.solranex.etrip.activity.discovery;

/**
 * Calls refreshLayout.d(true) before loadQuestions.
 */
class QuestionsReloadRunnable implements Runnable {

    final QuestionsActivity activity;

    QuestionsReloadRunnable (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.d(true);
        activity.loadQuestions();
    }

}
