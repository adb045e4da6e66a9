// Stand-in for SwipeToLoadLayout's SwipeTrigger (not served by any registry): only the members etrip calls.
// A header view that implements it is told how the pull goes (custom/RefreshHeaderView).
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
