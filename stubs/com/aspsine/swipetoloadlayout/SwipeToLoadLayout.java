// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served by any registry): only the
// members etrip calls. A ViewGroup over three children found by id: the header (swipe_refresh_header),
// hidden above the top, the scrolling target (swipe_target) and the footer (swipe_load_more_footer),
// hidden below the bottom. Pulling the target down from its top refreshes, pulling it up from its
// end loads more; setRefreshing(true) / setLoadingMore(true) do the same from code. Either way the
// header or footer is shown and the listener is called once the layout has settled (posted), and
// setRefreshing(false) / setLoadingMore(false) hide it again. A header that is a SwipeTrigger or
// SwipeRefreshTrigger is told each step.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    /** Pull distance that triggers when there is no header or footer to measure it by. */
    private static final int DEFAULT_TRIGGER_DP = 64;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_DEFAULT;
    /** How far the target is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int offset;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && status == STATUS_DEFAULT) {
            if (trigger() != null) {
                trigger().onPrepare();
            }
            startRefresh();
        } else if (!refreshing && status == STATUS_REFRESHING) {
            if (trigger() != null) {
                trigger().onComplete();
            }
            reset();
            if (trigger() != null) {
                trigger().onReset();
            }
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && status == STATUS_DEFAULT && loadMoreEnabled) {
            startLoadMore();
        } else if (!loadingMore && status == STATUS_LOADING_MORE) {
            reset();
        }
    }

    private SwipeTrigger trigger() {
        return headerView instanceof SwipeTrigger ? (SwipeTrigger) headerView : null;
    }

    private void startRefresh() {
        status = STATUS_REFRESHING;
        moveTo(triggerDistance(headerView));
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status == STATUS_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        status = STATUS_LOADING_MORE;
        moveTo(-triggerDistance(footerView));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status == STATUS_LOADING_MORE && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void reset() {
        status = STATUS_DEFAULT;
        moveTo(0);
    }

    /**
     * The offset is set at once and the view laid out again; the library's layout scrolls to it
     * with an animation over set durations, which this stub leaves out.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        // Only a header that is a SwipeTrigger is told of the move; in the library a footer that
        // implements the trigger interfaces is told of pulls too, which this stub leaves out.
        if (offset > 0 && trigger() != null) {
            trigger().onMove(offset, false, !dragging);
        }
        requestLayout();
    }

    private int triggerDistance(View view) {
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = childById("swipe_refresh_header");
        footerView = childById("swipe_load_more_footer");
        targetView = childById("swipe_target");
        for (int i = 0; targetView == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                targetView = child;
            }
        }
    }

    private View childById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        int width = resolveSize((targetView == null ? 0 : targetView.getMeasuredWidth()) + paddingX, widthMeasureSpec);
        int height = resolveSize((targetView == null ? 0 : targetView.getMeasuredHeight()) + paddingY, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - paddingX), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - paddingY), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (headerView != null) {
            int headerTop = top - headerView.getMeasuredHeight() + Math.max(offset, 0);
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
        }
        if (targetView != null) {
            targetView.layout(left, top + offset, left + targetView.getMeasuredWidth(), top + offset + targetView.getMeasuredHeight());
        }
        if (footerView != null) {
            int footerTop = bottom + Math.min(offset, 0);
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && status == STATUS_DEFAULT && targetView != null) {
            float dy = event.getY() - downY;
            if ((dy > touchSlop && !targetView.canScrollVertically(-1))
                    || (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1))) {
                dragging = true;
                draggingDown = dy > 0;
                if (draggingDown && trigger() != null) {
                    trigger().onPrepare();
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging && !onInterceptTouchEvent(event)) {
            // Touches no child takes still start a pull, as long as nothing is loading.
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && status == STATUS_DEFAULT;
        }
        int pulled = (int) ((event.getY() - downY) / 2);
        pulled = draggingDown ? Math.max(pulled, 0) : Math.min(pulled, 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(pulled);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pulled > 0 && pulled >= triggerDistance(headerView)) {
                    if (trigger() != null) {
                        trigger().onRelease();
                    }
                    startRefresh();
                } else if (pulled < 0 && -pulled >= triggerDistance(footerView)) {
                    startLoadMore();
                } else {
                    reset();
                    if (draggingDown && trigger() != null) {
                        trigger().onReset();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
