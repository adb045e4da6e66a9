// Stand-in for Umeng Share's SHARE_MEDIA (not served by any registry): only the members etrip calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
