/*
 * Runnable that places the call through the activity's makeCall when run.
 */
package com.solranex.etrip.activity.xubao;

class InsuranceSureRefreshTask implements Runnable {

  final InsuranceSureActivity activity;

  InsuranceSureRefreshTask(final InsuranceSureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.makeCall();
  }
}
