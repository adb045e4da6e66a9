// The guide component of the discovery tab: the add-column button (DiscoveryFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class DiscoveryGuideComponent extends HintComponent {

    public DiscoveryGuideComponent() {
        super(R.string.guide_discovery, ANCHOR_BOTTOM, FIT_END);
    }
}
