package com.solranex.etrip.custom;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span lookup that asks the provider for each position, handing it the lookup it replaces.
 */
class SpanSizeAdapter extends GridLayoutManager.SpanSizeLookup {
    final GridLayoutHelper.SpanSizeProvider provider;
    final GridLayoutManager layoutManager;
    final GridLayoutManager.SpanSizeLookup oldLookup;

    SpanSizeAdapter(GridLayoutHelper.SpanSizeProvider provider, GridLayoutManager layoutManager,
                    GridLayoutManager.SpanSizeLookup oldLookup) {
        this.provider = provider;
        this.layoutManager = layoutManager;
        this.oldLookup = oldLookup;
    }

    @Override
    public int getSpanSize(int position) {
        return provider.getSpanSize(layoutManager, oldLookup, position);
    }
}
