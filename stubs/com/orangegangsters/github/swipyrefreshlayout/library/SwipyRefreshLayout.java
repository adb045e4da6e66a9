// Stand-in for SwipyRefreshLayout (com.github.orangegangsters:swipy, not served by any registry): only the
// members etrip calls. The library is a two-way fork of the support library's SwipeRefreshLayout;
// etrip only sets the spinner (util/AppUtils.setSwipyRefreshing), so this hands all the work on to
// the served SwipeRefreshLayout.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
