/*
 * Runnable for a swipe refresh: it reloads page 1 without touching the spinner.
 */
package com.solranex.etrip.fragment;

class MyAnswersReloadTask implements Runnable {
    final MyAnswersFragment owner;

    MyAnswersReloadTask(MyAnswersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.refreshIndex);
    }
}
