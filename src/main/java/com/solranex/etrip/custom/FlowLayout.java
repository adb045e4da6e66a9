/*
 * Lays children out left to right in rows, starting a new row when the next child plus an 8dp gap
 * would pass the content width. onMeasure and onLayout walk the visible children with the same
 * wrapping test: the first sizes the view from the widest row and the summed row heights, and the
 * second positions the children. In single-line mode, which is the default, measuring stops at the
 * first wrap, and layout gives every later child a zero-size rectangle. With selectable set to
 * false, the layout takes every touch for itself.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排列，放不下时换行；单行模式只显示第一行
 */
public class FlowLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private boolean singleLine = true;
    private boolean selectable = true;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Both gaps are 8dp, for example 16 pixels at density 2.0.
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    /**
     * false: the children only show, touches don't reach them
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event while not selectable sends the whole gesture to this view's own
        // onTouchEvent, so no child receives a touch.
        return !selectable || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width, every child fits on one line, so no wrap ever happens.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A wrap needs a non-empty line, so a child wider than the limit still gets a line to
            // itself. Example: limit 300, gap 16, line at 250, child 60: 250+16+60 = 326 > 300, so
            // the child starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLineWidth) {
                // next line
                height += lineHeight + verticalSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lines++;
                lineWidth = 0;
                lineHeight = 0;
                // Single-line mode stops right after closing the first line, so the child that
                // caused the wrap is not counted and lineWidth ends at 0.
                if (singleLine) {
                    break;
                }
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // An open last line adds its height with no gap after it; if single-line mode broke out,
        // the line is empty and the gap added at the wrap is taken back.
        if (lineWidth > 0) {
            height += lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        } else if (lines > 0) {
            height -= verticalSpacing;
        }
        // EXACTLY keeps the given width; otherwise the width is the widest line plus padding,
        // capped by the AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean stop = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this is the measuring test
            // lineWidth + gap + w against the content width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                if (singleLine) {
                    stop = true;
                }
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (stop) {
                // beyond the only line
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
