// Stand-in for GuideView's Component (a guide library vendored as com.guideview, not served by any
// registry): only the members etrip calls. A component is a view shown beside the highlighted target:
// on the side its anchor names, lined up with the target as its fit position says, moved by the
// offsets (dp).
package com.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    /** Highlight shapes for GuideBuilder.setHighTargetGraphStyle. */
    int CIRCLE = 0;
    int ROUNDRECT = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
