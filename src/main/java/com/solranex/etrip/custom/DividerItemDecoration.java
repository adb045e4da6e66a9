/*
 * Reads the gap size once from resources and gives it to every item.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solranex.etrip.R;

/**
 * 图片列表的间隔：每项右边和下边留出 common_choose_image_divider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public DividerItemDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.common_choose_image_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom offsets, so in a grid the last column and last row also get a
        // trailing gap.
        outRect.set(0, 0, space, space);
    }
}
