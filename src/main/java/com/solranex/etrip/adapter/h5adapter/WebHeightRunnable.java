/*
 * Applies a measured web content height, in dp, to the adapter's header. It records the height on
 * the adapter and asks the adapter to recompute when needed. It then resizes the web view and lets
 * its row wrap to fit.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.ToastUtils;

class WebHeightRunnable implements Runnable {


    private final int height;
    private final DriveClubDetailAdapter.HeightGetter getter;

    WebHeightRunnable(DriveClubDetailAdapter.HeightGetter getter, int height) {
        this.getter = getter;
        this.height = height;
    }

    @Override
    public void run() {
        Log.e("ccc", height + "");
        // Any pending toast is cancelled once the height exceeds 100.
        if (height > 100) {
            ToastUtils.cancel();
        }
        // setHeight is skipped only when the height is over 100 and unchanged. For example, stored
        // 300 and new 300 skips it, while new 80 calls it even if the stored value is also 80.
        if (height > 100 && height == getter.adapter.webHeight) {
            getter.adapter.webHeight = height;
        } else {
            getter.adapter.webHeight = height;
            getter.adapter.setHeight();
        }

        // The cast needs web_view to sit inside a LinearLayout, and dp2px converts the dp value to
        // pixels for its height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (getter.adapter.headerViewHolder.web_view).getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getter.adapter.context, height);
        getter.adapter.headerViewHolder.web_view.setLayoutParams(layoutParams);
        // The row is reset to WRAP_CONTENT so the RecyclerView measures it around the new web view
        // height.
        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) getter.adapter.headerViewHolder.ll.getLayoutParams();
        layoutParams2.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        getter.adapter.headerViewHolder.ll.setLayoutParams(layoutParams2);
    }
}
