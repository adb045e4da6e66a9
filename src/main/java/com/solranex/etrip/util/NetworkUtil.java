/*
 * Connectivity checks that read Android system services and return false when the service cannot
 * be obtained.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {
    public boolean isWifiConnected(Context context){
        WifiManager manager = null;
        try{
           manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }catch (Exception e){

        }
        if(manager == null){
            return false;
        } else {
            // A non-null access-point BSSID is treated as an active Wi-Fi association.
            return manager.getConnectionInfo().getBSSID() != null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = null;
        try {
            // Looks up the service through the application context rather than the given one.
            cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // True only when there is an active network and it reports itself available.
            return info != null && info.isAvailable();
        }
    }
}
