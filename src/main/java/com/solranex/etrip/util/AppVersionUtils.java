/*
 * Reads this app's own package info and returns its version name or version code as a string, or
 * "" when the info can't be found or the name is null.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppVersionUtils {

    /**
     * 版本名，如 1.3.3
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * 版本号（versionCode），离线充电站数据库随它更新
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int, so a code of 12 becomes "12".
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    public static String getVersion(Context context) {
        return getAppVersion(context);
    }

    /**
     * Flags 0 asks only for the basic package fields, and those include both version values.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
