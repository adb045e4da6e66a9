/*
 * Two stacked frames are filled from the el_headerLayout and el_contentLayout resources, with the
 * content starting gone. Header clicks call show or hide by expanded and are ignored while
 * animating is set. show grows the content from zero to its measured height; hide collapses it
 * from its current measured height.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solranex.etrip.R;

/**
 * 可展开的条目：点标题（el_headerLayout）展开或收起内容（el_contentLayout）
 */
public class ExpandableLayoutItem extends LinearLayout {

    FrameLayout headerLayout;
    FrameLayout contentLayout;
    /**
     * Set at the start of show and hide; while true, header clicks do nothing.
     */
    boolean animating;
    /**
     * Becomes true only when the expand animation reaches its last frame, not when show is called.
     */
    boolean expanded;
    private int duration;

    public ExpandableLayoutItem(Context context) {
        this(context, null);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayoutItem);
        int headerId = ta.getResourceId(R.styleable.ExpandableLayoutItem_el_headerLayout, 0);
        int contentId = ta.getResourceId(R.styleable.ExpandableLayoutItem_el_contentLayout, 0);
        // Animation length in ms, default 200; the task posted at the end of show and hide uses
        // the same delay.
        duration = ta.getInt(R.styleable.ExpandableLayoutItem_el_duration, 200);
        ta.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A missing attribute gives id 0, and that frame stays empty.
        if (headerId != 0) {
            inflater.inflate(headerId, headerLayout, true);
        }
        if (contentId != 0) {
            inflater.inflate(contentId, contentLayout, true);
        }
        contentLayout.setVisibility(GONE);
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animating) {
                    return;
                }
                if (expanded) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public boolean isOpened() {
        return expanded;
    }

    /**
     * 展开内容
     */
    public void show() {
        animating = true;
        final View view = contentLayout;
        // Uses the laid-out width exactly when known, e.g. EXACTLY 1080, else UNSPECIFIED, with an
        // unspecified height, so targetHeight is the content's full natural height.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 0,
                getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Height goes to 0 before the view is made visible so it does not appear at full size for
        // a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    expanded = true;
                }
                // Mid-animation the height is a share of the target, e.g. 300 * 0.5 = 150; at the
                // end WRAP_CONTENT lets the content resize later.
                view.getLayoutParams().height = interpolatedTime == 1.0f
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
        // The arrow is optional; headers without iv_arrow skip the icon change.
        ImageView arrow = (ImageView) headerLayout.findViewById(R.id.iv_arrow);
        if (arrow != null) {
            arrow.setImageResource(R.drawable.icon_insurance_questions_open);
        }
        postDelayed(new ClearAnimatingFlagTaskAlt(this), duration);
    }

    /**
     * 收起内容
     */
    public void hide() {
        animating = true;
        // The collapse starts from the measured height left by the last layout pass.
        Animation animation = new CollapseAnimation2(this, contentLayout, contentLayout.getMeasuredHeight());
        animation.setDuration(duration);
        animation.setAnimationListener(new ArrowResetListener(this));
        contentLayout.startAnimation(animation);
        postDelayed(new ClearAnimatingFlagTask(this), duration);
    }
}
