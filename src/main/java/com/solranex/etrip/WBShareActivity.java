/*
 * Subclasses Umeng's Weibo share callback activity without adding any behaviour.
 */
package com.solranex.etrip;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
