// The guide component of the rank tab (RankFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class RankGuideComponent extends HintComponent {

    public RankGuideComponent() {
        super(R.string.guide_rank, ANCHOR_TOP, FIT_CENTER);
    }
}
