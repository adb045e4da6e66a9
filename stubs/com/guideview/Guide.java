// Stand-in for GuideView's Guide (a guide library vendored as com.guideview, not served by any
// registry): only the members etrip calls. show(activity) puts a MaskView over the activity's window:
// it dims the covered area but the highlighted target and shows the components beside the target.
// A tap dismisses it (a tap on a target that is not overlaid also reaches the target); so does
// dismiss(). The listener hears of both. isShowing is a member of the vendored copy that upstream
// GuideView lacks; its name there is lost, so it is named here for what it answers.
package com.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** true: the guide shows only when its target lies (laid out) inside the window. */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public boolean isShowing() {
        return maskView != null;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        View target = config.targetView != null ? config.targetView : activity.findViewById(config.targetViewId);
        Rect windowRect = new Rect(0, 0, window.getWidth(), window.getHeight());
        Rect hole = new Rect();
        if (target != null) {
            hole = rectInWindow(target);
            if (shouldCheckLocInWindow && (hole.isEmpty() || !Rect.intersects(hole, windowRect))) {
                return;
            }
            hole.left -= (int) (config.paddingLeft * density);
            hole.top -= (int) (config.paddingTop * density);
            hole.right += (int) (config.paddingRight * density);
            hole.bottom += (int) (config.paddingBottom * density);
        }
        View fulling = config.fullingViewId == 0 ? null : activity.findViewById(config.fullingViewId);
        Rect full = fulling != null ? rectInWindow(fulling) : windowRect;

        maskView = new MaskView(activity, this, config, full, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            maskView.addComponent(component, component.getView(inflater));
        }
        window.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private static Rect rectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
