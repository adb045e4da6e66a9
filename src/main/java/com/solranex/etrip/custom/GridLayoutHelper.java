/*
 * Static helpers for custom span sizes in RecyclerView grids: attachSpanLookup installs a
 * provider-driven lookup on a GridLayoutManager, and applyFullSpan makes one staggered-grid item
 * cover every span.
 */
package com.solranex.etrip.custom;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/*
 * Helper methods for simplifying work with Grid layouts
 */
public class GridLayoutHelper {
    public static void attachSpanLookup(RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeProvider provider) {
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged; the current lookup is read before it is
        // replaced and is passed to SpanSizeAdapter along with the provider and the manager.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup origLookup = layoutManager.getSpanSizeLookup();
            layoutManager.setSpanSizeLookup(new SpanSizeAdapter(provider, layoutManager, origLookup));
            layoutManager.setSpanCount(layoutManager.getSpanCount());
        }
    }

    public static void applyFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only staggered-grid params are changed; any other params, or none, leave the holder as
        // it is.
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * Callback giving the span size for an adapter position; its parameters also carry the grid
     * manager and a prior lookup.
     */
    public interface SpanSizeProvider {
        public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSizeLookup, int position);
    }
}
