/*
 * RecyclerView adapter for a trips list in which the last item renders as a load-more footer and
 * every other item as a trip card. getItemViewType chooses between the two by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the card's cover,
 * title, day count, tags, distance and a route line with highlighted separators. Tapping a card
 * hands the item to TripClickListener, which uses the package-visible context to open the detail
 * screen.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.vo.TripsListItem;

import java.util.ArrayList;

public class TripsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so TripClickListener can start activities with it.
     */
    Context context;

    private LayoutInflater inflater;

    private ArrayList<TripsListItem> items;

    public TripsListAdapter2(Context context, ArrayList<TripsListItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With n items, only position n-1 is the footer (type 0); every other position is a trip
        // card (type 1).
        if (position == items.size() - 1) {
            // 结尾显示 加载更多项
            return 0;
        } else {
            // 行程项
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, and both have a case, so the holder is always
        // assigned for this adapter's types.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                // 有图类型
                view = inflater.inflate(R.layout.item_self_trips, parent, false);
                viewHolder = new TripViewHolder(view);
                break;
            case 0:
                // 加载更多项
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                viewHolder = new LoadMoreViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read for both types; for the footer, only its isLoadingMore flag is used.
        TripsListItem item = items.get(position);
        if (holder instanceof TripViewHolder) {
            // 行程项
            TripViewHolder viewHolder = (TripViewHolder) holder;
            // Position 0 shows the top divider and all others hide it, which also resets recycled
            // cards.
            if (position == 0) {
                viewHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topDivider.setVisibility(View.GONE);
            }
            Glide.with(context).load(item.getPicUrl())
                    .into(viewHolder.coverImage);
            // 标题
            viewHolder.titleText.setText(item.getTitle());
            // 天数
            viewHolder.dayText.setText(context.getString(R.string.route_main_day_fmt, item.getDayNum()));
            // 标签
            viewHolder.tagText.setText(item.getTags());
            // 距离
            viewHolder.distanceText.setText(item.getDistance());
            // 路线
            String route = item.getRoute();
            // A null or empty route hides the route line, so a recycled card does not show an
            // earlier trip's route.
            if (!TextUtils.isEmpty(route)) {
                viewHolder.routeText.setVisibility(View.VISIBLE);
                // Commas become " > " and three spaces are prefixed; for example, "A,B,C" becomes
                // "   A > B > C".
                String replace = "   " + route.replace(",", " > ");
                SpannableString spannableString = new SpannableString(replace);
                int start = -1;
                // Each pass searches from one past the last match, so every '>' is colored,
                // including any already in the route. In the example above, indices 5 and 9 turn
                // #FF3E3E, and the loop ends when indexOf returns -1.
                while (replace.indexOf(">", start + 1) >= 0) {
                    start = replace.indexOf(">", start + 1);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3E3E"));
                    // A new span object is created per character, because setting the same span
                    // again would move it rather than add a second one.
                    spannableString.setSpan(colorSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                viewHolder.routeText.setText(spannableString);
            } else {
                viewHolder.routeText.setVisibility(View.GONE);
            }
            // 点击事件
            viewHolder.cardRoot.setOnClickListener(new TripClickListener(this, item));
        }
        // Shows the loading string while the last item's isLoadingMore is true, otherwise the
        // no-more string.
        if (holder instanceof LoadMoreViewHolder) {
            // 结尾显示 加载更多项
            ((LoadMoreViewHolder) holder).loadMoreText.setText(
                    item.isLoadingMore() ?
                            context.getString(R.string.rank_loadingmor)
                            : context.getString(R.string.rank_nomore));
        }
    }

    /**
     * Caches the trip card's views once per inflation so each bind skips the lookups.
     */
    private class TripViewHolder extends RecyclerView.ViewHolder {

        // 顶部分割线(代表当前是第一项,不是分屏的头部)
        View topDivider;

        // 卡片根布局
        View cardRoot;

        // 封面图
        ImageView coverImage;

        // 标题
        TextView titleText;

        // 天数
        TextView dayText;

        // 标签
        TextView tagText;

        // 距离
        TextView distanceText;

        // 路线
        TextView routeText;

        public TripViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            coverImage = itemView.findViewById(R.id.iv_img);
            titleText = itemView.findViewById(R.id.tv_title);
            dayText = itemView.findViewById(R.id.tv_day);
            tagText = itemView.findViewById(R.id.tv_tag);
            distanceText = itemView.findViewById(R.id.tv_distance);
            routeText = itemView.findViewById(R.id.tv_line);
            cardRoot = itemView.findViewById(R.id.cv_root);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        TextView loadMoreText;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
