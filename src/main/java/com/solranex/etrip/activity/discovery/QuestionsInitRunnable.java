package com.solranex.etrip.activity.discovery;

/**
 * Calls loadQuestions without the refreshLayout.setRefreshing(true) call that QuestionsReloadRunnable makes.
 */
class QuestionsInitRunnable implements Runnable {

    final QuestionsActivity activity;

    QuestionsInitRunnable (QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadQuestions();
    }

}
