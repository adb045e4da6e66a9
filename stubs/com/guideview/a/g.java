// The guide component of the self-drive tab (SelfDrivingFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class g extends HintComponent {

    public g() {
        super(R.string.guide_self, ANCHOR_BOTTOM, FIT_CENTER);
    }
}
