/*
 * Lists nearby destinations, using the same last-element-is-footer scheme as the other list
 * adapters. Each card also shows how far the destination is from a stored location. The location
 * is read once from app preferences when the adapter is built, and every bind measures the
 * straight-line distance from it to the item's coordinates. Cards open the destination detail
 * screen through a click listener.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.DestinationListItem;

import java.util.ArrayList;

public class NearbyDestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 1;
    private static final int FOOTER = 0;
    Context context;
    private LayoutInflater inflater;
    private ArrayList<DestinationListItem> items;
    /**
     * This location is fixed at construction. Later changes to the stored location only show in a
     * new adapter.
     */
    private LatLng location;

    public NearbyDestinationAdapter(Context context, ArrayList<DestinationListItem> items) {
        this.context = context;
        this.items = items;
        this.location = AppPreferences.getLocation(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            // The footer reuses the shared load-more layout. Regular rows use the generic
            // destination row layout.
            case FOOTER:
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new NearbyLoadMoreHolder(view);
                break;
            case ITEM:
                view = inflater.inflate(R.layout.item_rv_destination, parent, false);
                holder = new NearbyDestinationHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element is read before the type check, because the footer sentinel is also a list
        // element.
        DestinationListItem item = items.get(position);
        if (holder instanceof NearbyDestinationHolder) {
            NearbyDestinationHolder hd = (NearbyDestinationHolder) holder;

            // Only position 0 shows the divider, and both states are set because holders are
            // recycled.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            // Only the first URL from the picture field is loaded. An empty list shows the default
            // drawable.
            ArrayList<String> urls = CommonUtil.toList(item.getDtPics());
            if (!urls.isEmpty()) {
                Glide.with(context)
                        .load(urls.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .error(R.drawable.def_news_item)
                        .into(hd.image);
            } else {
                hd.image.setImageResource(R.drawable.def_news_item);
            }
            hd.title.setText(item.getDtName());
            hd.summary.setText(item.getDtRmReason());
            // DistanceUtil returns metres between the stored location and the item's latitude and
            // longitude.
            double distance = DistanceUtil.getDistance(location, new LatLng(item.getDtLat(), item.getDtLng()));
            // Metres are divided by 1000 and truncated toward zero, so 12,750 m shows as 12 and
            // anything under 1,000 m shows as 0.
            hd.distanceText.setText(context.getResources().getString(R.string.destination_distance_fmt, "" + (int) (distance / 1000.0)));
            hd.card.setOnClickListener(new NearbyDestinationClickListener(this, item));
        }

        if (holder instanceof NearbyLoadMoreHolder) {

            NearbyLoadMoreHolder hd = (NearbyLoadMoreHolder) holder;
            String text;
            // The sentinel's flag picks the loading text or the no-more text.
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
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The final position is the footer. For example, with 3 elements, positions 0 and 1 are
        // cards and position 2 is the footer.
        if (position == items.size() - 1) {
            viewType = FOOTER;
        } else {
            viewType = ITEM;
        }
        return viewType;
    }

    /**
     * Holds the views of a destination row, including the distance text.
     */
    private class NearbyDestinationHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;
        TextView distanceText;
        View card;
        View topDivider;

        NearbyDestinationHolder(View itemView) {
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
     * Holds the text view of the load-more footer.
     */
    private class NearbyLoadMoreHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        NearbyLoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
