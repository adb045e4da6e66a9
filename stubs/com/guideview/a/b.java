// The guide component of HomeFragment: its start button (see HintComponent).
package com.guideview.a;

import com.solranex.etrip.R;

public class b extends HintComponent {

    public b() {
        super(R.string.guide_home, ANCHOR_TOP, FIT_CENTER);
    }
}
