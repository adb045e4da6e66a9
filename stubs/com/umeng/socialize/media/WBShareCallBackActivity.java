// Stand-in for Umeng Share's WBShareCallBackActivity (not served by any registry). In the real SDK the
// Weibo app returns share results to it; no Weibo app shares here, so it has nothing to handle and
// closes when started.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
