// The guide component of HomeFragment: its start button (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class HomeGuideComponent extends HintComponent {

    public HomeGuideComponent() {
        super(R.string.guide_home, ANCHOR_TOP, FIT_CENTER);
    }
}
