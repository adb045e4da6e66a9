/*
 * Closes the current screen when a banner image is tapped, by casting the adapter's context to
 * Activity and calling finish.
 */
package com.solranex.etrip.adapter;

import android.app.Activity;
import android.view.View;

class ImageCloseListener implements View.OnClickListener {

    final BannerImageAdapter adapter;

    ImageCloseListener(BannerImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //点击图片后关闭当前页面
        ((Activity) adapter.context).finish();
    }
}
