// Stand-in for GuideView's GuideBuilder (a guide library vendored as com.guideview, not served by any
// registry): only the members etrip calls. Collects how a first-use guide looks: the target view to
// highlight (with paddings, corner and shape), the view whose area the dimming mask covers, the
// mask's alpha, the components shown beside the target, and a listener told when the guide is
// shown and dismissed. createGuide() gives the Guide that shows it.
// setHighTargetBorder is a member of the vendored copy that upstream GuideView lacks; its name there
// is lost, so it is named here for what it sets: a dashed line around the highlight.
package com.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int targetViewId;
    int fullingViewId;
    int alpha = 255;
    int corner;
    int graphStyle = Component.ROUNDRECT;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    float borderWidth;
    float borderDash;
    float borderGap;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<Component>();

    /** Alpha of the dimming mask, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The view whose area the mask covers; the whole window when not set. */
    public GuideBuilder setFullingViewId(int id) {
        fullingViewId = id;
        return this;
    }

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder setTargetViewId(int id) {
        targetViewId = id;
        return this;
    }

    /** Corner radius (dp) of a ROUNDRECT highlight. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Component.ROUNDRECT or Component.CIRCLE. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    /** The paddings (dp) widen the highlight beyond the target's edges; negative ones narrow it. */
    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        paddingBottom = padding;
        return this;
    }

    /** A line of this width (px) around the highlight, dashed when dash and gap (px) are above 0. */
    public GuideBuilder setHighTargetBorder(float width, float dash, float gap) {
        borderWidth = width;
        borderDash = dash;
        borderGap = gap;
        return this;
    }

    /** true: the mask covers the target too, so it takes no touches. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** true: touches outside the masked area reach the views below. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
