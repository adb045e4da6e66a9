/*
 * Receives the decoded bitmap of the first banner's picture and stores it on the home activity,
 * together with that banner's URL and title. It then asks the activity to request contacts
 * permissions.
 */
package com.solranex.etrip.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BannerBitmapTarget extends SimpleTarget<Bitmap> {
    final BannersCallback bannersCallback;

    BannerBitmapTarget(BannersCallback bannersCallback) {
        this.bannersCallback = bannersCallback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        bannersCallback.activity.adBitmap = bitmap;
        // Index 0 is the banner whose picture BannersCallback started loading, provided the list
        // has not been refilled since then.
        bannersCallback.activity.cacheKey = bannersCallback.activity.banners.get(0).getUrl();
        bannersCallback.activity.cacheValue = bannersCallback.activity.banners.get(0).getTitle();
        bannersCallback.activity.requestContactsPermissions();
    }
}
