/*
 * Sizes and shows the welcome image once Glide has decoded it, then decides whether to reveal the
 * welcome layout. The image is scaled to fit inside 80% of the screen on both axes, keeping its
 * aspect ratio, and is centred in its RelativeLayout parent.
 */
package com.solranex.etrip.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import android.view.View;
import android.widget.RelativeLayout;

import com.solranex.etrip.util.DensityUtils;

class HomeBitmapTarget extends SimpleTarget<Bitmap> {
    final HomeActivity activity;

    HomeBitmapTarget(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        double resizeRatio;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int screenHeight = DensityUtils.getScreenHeight(activity);
        int screenWidth = DensityUtils.getScreenWidth(activity);
        // The smaller of the two ratios wins. For example, a 1080x1920 screen and a 500x1000 image
        // give 0.8*1080/500 = 1.728 and 0.8*1920/1000 = 1.536, so 1.536 is used. The view is then
        // 768x1536.
        if (0.8 * screenWidth / imageWidth <= 0.8 * screenHeight / imageHeight)
            resizeRatio = 0.8 * screenWidth / imageWidth;
        else
            resizeRatio = 0.8 * screenHeight / imageHeight;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (imageWidth * resizeRatio), (int) (imageHeight * resizeRatio));
        // -1 is RelativeLayout.TRUE, so the rule turns centring on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        activity.welcomeImage.setLayoutParams(params);

        activity.welcomeImage.setImageBitmap(bitmap);
        // The layout is made visible only when there is no version info, or isVersionNewer returns
        // false for the edition number against versionName. In either case the guide must also not
        // be showing.
        if((activity.appVersion==null || !activity.isVersionNewer(activity.appVersion.getEditionNo(), activity.versionName)) && !activity.isGuideShowing()) {
            activity.welcomeLayout.setVisibility(View.VISIBLE);
        }
    }
}
