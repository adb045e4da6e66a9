// The guide component of the mine tab, first step: the notifications (MineFragment) (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class MineNotificationGuideComponent extends HintComponent {

    public MineNotificationGuideComponent() {
        super(R.string.guide_mine_notification, ANCHOR_BOTTOM, FIT_CENTER);
    }
}
