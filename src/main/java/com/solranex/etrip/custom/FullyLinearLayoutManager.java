/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView using it
 * does not scroll vertically on its own; all other behaviour is inherited.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 在ScrollView中展开全部项的LinearLayoutManager（自身不滚动）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
