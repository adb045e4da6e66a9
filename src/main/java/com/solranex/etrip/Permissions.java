/*
 * Defines push-permission strings as constants, each containing the package name
 * com.solranex.etrip.
 */
package com.solranex.etrip;

public final class Permissions {

    public final static class PushPermissions {
        public static final String BAIDU_PUSH_PERMISSION = "baidu.push.permission.WRITE_PUSHINFOPROVIDER." + "com.solranex.etrip";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.solranex.etrip.permission.MIPUSH_RECEIVE";
    }

}
