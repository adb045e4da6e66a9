/*
 * Posted by onRefresh, this calls loadPage with firstPage, which starts again at page 1 and
 * replaces the list.
 */
package com.solranex.etrip.fragment;

class NoteRefreshTask implements Runnable{

    final NoteCollectFragment fragment;

    NoteRefreshTask(NoteCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
