/*
 * No-argument hook that runs when an asynchronous step such as device registration finishes.
 */
package com.solranex.etrip.util;

public interface DoneCallback {

  public void onDone();
}
