/*
 * Lists trip routes in the generic destination row layout, with the list's last element shown as a
 * load-more footer. getItemViewType marks the last position as the footer. onBindViewHolder
 * reshapes the shared row for a route: it shows a two-line title, hides the summary, and puts a
 * joined distance, days and tags line into the distance field. Cards open the route detail screen
 * through a click listener.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.TripRouteVO;

import java.util.ArrayList;

public class TripRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 1;
    private static final int FOOTER = 0;
    Context context;
    private LayoutInflater inflater;
    private ArrayList<TripRouteVO> routes;

    public TripRouteAdapter(Context context, ArrayList<TripRouteVO> routes) {
        this.context = context;
        this.routes = routes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case FOOTER:
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new TripRouteLoadMoreHolder(view);
                break;
            case ITEM:
                // The shared destination row layout is reused, so the bind step below changes
                // fields that routes use differently.
                view = inflater.inflate(R.layout.item_rv_destination, parent, false);
                holder = new TripRouteHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TripRouteVO item = routes.get(position);
        if (holder instanceof TripRouteHolder) {
            TripRouteHolder hd = (TripRouteHolder) holder;

            // Only the first row shows the divider, and both states are set because holders are
            // recycled.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            // Only the first URL of the route's picture field is loaded. An empty list sets the
            // default drawable.
            ArrayList<String> urls = CommonUtil.toList(item.getPicUrl());
            if (!urls.isEmpty()) {
                Glide.with(context)
                        .load(urls.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .error(R.drawable.def_news_item)
                        .into(hd.image);
            } else {
                hd.image.setImageResource(R.drawable.def_news_item);
            }
            hd.title.setMaxLines(2);
            hd.title.setText(item.getTitle());
            // INVISIBLE rather than GONE keeps the summary's space, so the row height stays the
            // same as other rows using this layout.
            hd.summary.setVisibility(View.INVISIBLE);
            // The route's distance, its day count with the 日 suffix, and its tags are joined with
            // "|". For example, distance "320", 3 days and tags "coast" give "320|3日|coast".
            String routeDescribe = item.getDistance() + "|" + item.getDayNum() + "日" + "|" + item.getTags();
            hd.distanceText.setText(routeDescribe);
            // The distance field's compound drawables are cleared, so the route text shows with no
            // icon.
            hd.distanceText.setCompoundDrawables(null, null, null, null);

            // A new listener per bind keeps each click tied to the route the card currently shows.
            hd.card.setOnClickListener(new TravelRouteClickListener(this,item));
        }

        if (holder instanceof TripRouteLoadMoreHolder) {

            TripRouteLoadMoreHolder hd = (TripRouteLoadMoreHolder) holder;
            String text;
            // The sentinel route's loading flag picks the footer text.
            if (item.isLoadingMore()) {
                text = context.getString(R.string.rank_loadingmor);
            } else {
                text = context.getString(R.string.rank_nomore);
            }
            hd.loadMoreText.setText(text);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return routes != null ? routes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The last position is the footer. For example, with 4 routes, positions 0 to 2 are cards
        // and position 3 is the footer.
        if (position == routes.size() - 1) {
            viewType = FOOTER;
        } else {
            viewType = ITEM;
        }
        return viewType;
    }

    /**
     * Holds the shared row views, some of which this adapter repurposes or hides.
     */
    private class TripRouteHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;
        TextView distanceText;
        View card;
        View topDivider;

        TripRouteHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            summary = (TextView) itemView.findViewById(R.id.tv_summary);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);

            card = itemView.findViewById(R.id.cv_root);
        }
    }

    /**
     * Holds the footer's text view.
     */
    private class TripRouteLoadMoreHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        TripRouteLoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
