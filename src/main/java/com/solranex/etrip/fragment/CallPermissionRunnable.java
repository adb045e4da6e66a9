/*
 * Runnable handed to PermissionUtil.requestPermission by CallPermissionClickListener; when run, it
 * calls callPhone on the listener's fragment.
 */
package com.solranex.etrip.fragment;

class CallPermissionRunnable implements Runnable {
    final CallPermissionClickListener clickListener;

    CallPermissionRunnable(CallPermissionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.fragment.callPhone();
    }
}
