// The guide component of the map tab: the station filter (StubMapFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class MapGuideComponent extends HintComponent {

    public MapGuideComponent() {
        super(R.string.guide_map, ANCHOR_BOTTOM, FIT_END);
    }
}
