/*
 * Runnable handed to PermissionUtil by the call-phone click listener; when run, it reaches the
 * activity through that listener and calls makeCall.
 */
package com.solranex.etrip.activity.xubao;

class InsuranceSureCallPhoneDeniedTask implements Runnable {

  final InsuranceSureCallPhoneClickListener clickListener;

  InsuranceSureCallPhoneDeniedTask(final InsuranceSureCallPhoneClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void run() {
    clickListener.activity.makeCall();
  }
}
