// The guide component of the rank tab (RankFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class f extends HintComponent {

    public f() {
        super(R.string.guide_rank, ANCHOR_TOP, FIT_CENTER);
    }
}
