/*
 * Binds a list of destination items to a RecyclerView, with the list's last element shown as a
 * load-more footer rather than a card. getItemViewType picks footer or item by position, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills either a
 * destination card, with a click listener that opens the detail screen, or the footer text. The
 * caller owns the list and must keep a sentinel element at its end whose isLoadingMore flag drives
 * the footer wording.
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
import com.solranex.etrip.vo.DestinationListItem;

import java.util.ArrayList;

public class DestinationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values only need to match between getItemViewType and onCreateViewHolder's
     * switch.
     */
    private static final int ITEM = 1;
    private static final int FOOTER = 0;
    Context context;
    private LayoutInflater inflater;
    /**
     * This list is shared with the caller and read directly, not copied, so the caller's changes
     * show after it notifies the adapter.
     */
    private ArrayList<DestinationListItem> items;

    public DestinationListAdapter(Context context, ArrayList<DestinationListItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Any type other than FOOTER or ITEM returns null, but getItemViewType only produces these
        // two.
        switch (viewType) {
            case FOOTER:
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new LoadMoreHolder(view);
                break;
            case ITEM:
                view = inflater.inflate(R.layout.item_self_destination_around, parent, false);
                holder = new DestinationHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position also reads a real element, because the footer is the list's final
        // item and carries the isLoadingMore flag.
        DestinationListItem item = items.get(position);
        if (holder instanceof DestinationHolder) {
            DestinationHolder hd = (DestinationHolder) holder;

            // Rows are recycled, so the divider is set to visible or gone on every bind. Only the
            // first row shows it.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            // The picture field is turned into a list of URLs, and only the first one is shown. An
            // empty list falls back to the default drawable without starting a load.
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
            // The want-to-go count is formatted into a string resource. For example, a count of 12
            // is passed in as "12".
            hd.wantCount.setText(context.getString(R.string.selfdriving_want_go_count_fmt, String.valueOf(item.getDtWantNum())));

            // A new listener is attached on each bind, so a recycled card always opens the item it
            // is currently showing.
            hd.card.setOnClickListener(new DestinationItemClickListener(this,item));
        }

        if (holder instanceof LoadMoreHolder) {

            LoadMoreHolder hd = (LoadMoreHolder) holder;
            String text;
            // The sentinel's flag picks between the loading text and the no-more text.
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
        // A null list counts as empty, so no rows are drawn.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The last position is always the footer. For example, with 5 elements, positions 0 to 3
        // are cards and position 4 is the footer. With one element, the only row is the footer.
        if (position == items.size() - 1) {
            viewType = FOOTER;
        } else {
            viewType = ITEM;
        }
        return viewType;
    }

    /**
     * Holds the views of one destination card, found once when the holder is created.
     */
    private class DestinationHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;
        TextView wantCount;
        View card;
        View topDivider;

        DestinationHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            summary = (TextView) itemView.findViewById(R.id.tv_summary);
            wantCount = (TextView) itemView.findViewById(R.id.tv_want);
            card = itemView.findViewById(R.id.cv_root);
        }
    }

    /**
     * Holds the single text view of the load-more footer.
     */
    private class LoadMoreHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        LoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
