package com.solranex.etrip.photo;

/**
 * The swipe directions a TouchInterceptViewPager may page in, e.g. while the shown picture is
 * zoomed and can still be dragged towards one side.
 */
public class PageEdgeState {
    public boolean allowSwipeLeft = true;
    public boolean allowSwipeRight = true;

    /**
     * Both directions allowed.
     */
    public boolean allowsPaging() {
        return allowSwipeLeft && allowSwipeRight;
    }
}
