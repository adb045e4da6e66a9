// The guide component of the mine tab, second step: the points entry (MineFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class MineScoreGuideComponent extends HintComponent {

    public MineScoreGuideComponent() {
        super(R.string.guide_mine_score, ANCHOR_BOTTOM, FIT_CENTER);
    }
}
