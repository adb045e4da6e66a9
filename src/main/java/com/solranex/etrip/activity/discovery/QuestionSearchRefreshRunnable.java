/*
 * Reruns the question search through refreshResults, for use from a posted or delayed action.
 */
package com.solranex.etrip.activity.discovery;

class QuestionSearchRefreshRunnable implements Runnable {

    final QuestionSearchActivity activity;

    QuestionSearchRefreshRunnable(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshResults();
    }
}
