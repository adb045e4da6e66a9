// Stand-in for SwipeToLoadLayout's OnRefreshListener (not served by any registry): only the members etrip calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
