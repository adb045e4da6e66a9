/*
 * Expands or collapses a route stop's description on a label tap, reading the label text as the
 * current state: the expand label lifts the limit to 100000 lines, and the collapse label returns
 * to the 8 lines bindRouteItem sets.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {
    final RouteDetailAdapter adapter;
    final RouteDetailAdapter.RouteDetailViewHolder holder;

    ExpandToggleListener(RouteDetailAdapter routeDetailAdapter, RouteDetailAdapter.RouteDetailViewHolder holder) {
        this.adapter = routeDetailAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.showMoreText.getText().equals("显示全部")) {
            this.holder.contentText.setMaxLines(100000);
            this.holder.showMoreText.setText("收起");
        } else if (this.holder.showMoreText.getText().equals("收起")) {
            this.holder.contentText.setMaxLines(8);
            this.holder.showMoreText.setText("显示全部");
        }
    }
}
