// Stand-in for SwipeToLoadLayout's OnLoadMoreListener (not served by any registry): only the members etrip calls.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
