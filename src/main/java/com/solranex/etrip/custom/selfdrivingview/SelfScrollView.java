/*
 * A ScrollView that can be locked so that touches go to its children. While scrollLocked is set,
 * onInterceptTouchEvent does not claim the gesture and onTouchEvent refuses it. The exception is a
 * downward move while the attached list cannot scroll further up, or no list is set: that move
 * clears the lock and lets ScrollView intercept. The lock is set only through setScrollLocked, and
 * setting a null list clears it. Scroll changes are passed to an optional listener.
 */
package com.solranex.etrip.custom.selfdrivingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自驾游首页的外层滚动：锁定后页头停在顶部，手势交给当前页的列表；
 * 列表回到顶部后再向下拉，解除锁定，页头随之滚回
 */
public class SelfScrollView extends ScrollView {

    private OnScrollListener onScrollListener;
    private SelfRecyclerView recyclerView;
    private boolean scrollLocked;
    private float downY;

    public SelfScrollView(Context context) {
        super(context);
    }

    public SelfScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /**
     * 当前页的列表；null 表示当前页没有列表
     */
    public void setRecyclerView(SelfRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            scrollLocked = false;
        }
    }

    public void setScrollLocked(boolean locked) {
        scrollLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded on every DOWN, locked or not, so the unlock test compares against the start
            // of the current gesture.
            downY = ev.getY();
        }
        if (scrollLocked) {
            // canScrollVertically(-1) is false once the list is at its top.
            boolean listAtTop = recyclerView == null || !recyclerView.canScrollVertically(-1);
            // Example: down at 300 and a move to 320 with the list at its top: 320 > 300, so the
            // lock clears and this same event falls through to ScrollView.
            if (ev.getAction() == MotionEvent.ACTION_MOVE && listAtTop && ev.getY() > downY) {
                scrollLocked = false;
            } else {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // ScrollView still sees the DOWN, so it can record the gesture's start in case
                    // the lock clears later; its answer is discarded.
                    super.onInterceptTouchEvent(ev);
                }
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrolled(SelfScrollView view, int x, int y, int oldX, int oldY);
    }
}
