package com.solranex.etrip.activity;

import android.graphics.Bitmap;

/**
 * Stores the first banner's bitmap, URL and title on the activity, then requests contacts
 * permissions.
 */
class BannerBitmapTarget extends com.a.a.h.b.j<Bitmap> {
    final BannersCallback bannersCallback;

    BannerBitmapTarget(BannersCallback bannersCallback) {
        this.bannersCallback = bannersCallback;
    }

    @Override
    public void a(Bitmap bitmap, com.a.a.h.a.c<? super Bitmap> animation) {
        bannersCallback.activity.adBitmap = bitmap;
        // Reads index 0, so banners must still be non-empty when the image arrives.
        bannersCallback.activity.cacheKey = bannersCallback.activity.banners.get(0).getUrl();
        bannersCallback.activity.cacheValue = bannersCallback.activity.banners.get(0).getTitle();
        bannersCallback.activity.requestContactsPermissions();
    }
}
