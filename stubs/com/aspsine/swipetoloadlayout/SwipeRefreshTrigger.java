// Stand-in for SwipeToLoadLayout's SwipeRefreshTrigger (not served by any registry): only the members etrip calls.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
