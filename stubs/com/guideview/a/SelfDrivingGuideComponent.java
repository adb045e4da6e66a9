// The guide component of the self-drive tab (SelfDrivingFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class SelfDrivingGuideComponent extends HintComponent {

    public SelfDrivingGuideComponent() {
        super(R.string.guide_self, ANCHOR_BOTTOM, FIT_CENTER);
    }
}
