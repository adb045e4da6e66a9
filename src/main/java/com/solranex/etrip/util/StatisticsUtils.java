/*
 * Records a named analytics event through MobclickAgent, skipping null contexts and ignoring any
 * exception the call throws.
 */
package com.solranex.etrip.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsUtils {
    public static void trackEvent(Context context, String eventName) {
        if (context != null) {			
			try {
				MobclickAgent.onEvent(context, eventName);
			} catch (Exception e) {				
			}
        }
    }
}
