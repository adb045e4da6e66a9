// Stand-in for Umeng Share's UMImage (not served by any registry): only the members etrip calls. The
// picture of a share: a drawable resource or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String source;

    public UMImage(Context context, int resourceId) {
        source = "res:" + resourceId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return source;
    }
}
