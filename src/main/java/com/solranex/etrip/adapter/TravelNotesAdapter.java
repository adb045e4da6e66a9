/*
 * Lists travel notes in the generic destination row layout, with the last list element shown as a
 * load-more footer. getItemViewType marks the last position as the footer. onBindViewHolder fills
 * note cards, hides the unused distance field, and attaches a listener that routes to one of two
 * detail screens. The caller's list must end with a sentinel whose isLoadingMore flag sets the
 * footer text.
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
import com.solranex.etrip.vo.TravelNotesItem;

import java.util.ArrayList;

public class TravelNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 1;
    private static final int FOOTER = 0;
    Context context;
    private LayoutInflater inflater;
    private ArrayList<TravelNotesItem> items;

    public TravelNotesAdapter(Context context, ArrayList<TravelNotesItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case FOOTER:
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new TravelNotesLoadMoreHolder(view);
                break;
            case ITEM:
                // The destination row layout is reused, so binding has to adjust fields that notes
                // do not use.
                view = inflater.inflate(R.layout.item_rv_destination, parent, false);
                holder = new TravelNotesHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TravelNotesItem item = items.get(position);
        if (holder instanceof TravelNotesHolder) {
            TravelNotesHolder hd = (TravelNotesHolder) holder;

            // The divider shows only on the first row and is reset on every bind for recycled
            // holders.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            // The first URL of the note's image field is shown. With no URLs, the default drawable
            // is set instead.
            ArrayList<String> urls = CommonUtil.toList(item.getTnImgs());
            if (!urls.isEmpty()) {
                Glide.with(context)
                        .load(urls.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .error(R.drawable.def_news_item)
                        .into(hd.image);
            } else {
                hd.image.setImageResource(R.drawable.def_news_item);
            }
            // The title is limited to two lines on each bind, because the shared layout is also
            // used with other settings.
            hd.title.setMaxLines(2);
            hd.title.setText(item.getTnTitle());
            hd.summary.setText(item.getTnSummary());
            // Notes have no distance, so the field is removed from the layout.
            hd.distanceText.setVisibility(View.GONE);

            // The listener captures this bind's item, and its admin-editor flag picks the detail
            // screen.
            hd.card.setOnClickListener(new TravelNotesItemClickListener(this,item));
        }

        if (holder instanceof TravelNotesLoadMoreHolder) {

            TravelNotesLoadMoreHolder hd = (TravelNotesLoadMoreHolder) holder;
            String text;
            // The footer text depends on the sentinel element's loading flag.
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
        // A null list produces no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The last position is always the footer. A one-element list shows only the footer.
        if (position == items.size() - 1) {
            viewType = FOOTER;
        } else {
            viewType = ITEM;
        }
        return viewType;
    }

    /**
     * Holds the shared row views, including the distance view that notes hide.
     */
    private class TravelNotesHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;
        TextView distanceText;
        View card;
        View topDivider;

        TravelNotesHolder(View itemView) {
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
    private class TravelNotesLoadMoreHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        TravelNotesLoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
