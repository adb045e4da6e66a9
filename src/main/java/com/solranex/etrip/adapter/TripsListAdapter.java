/*
 * RecyclerView adapter that lists trips as cards and can append one footer row with a custom-route
 * icon. The showFooter flag drives both getItemCount and getItemViewType: type 0 is a trip bound
 * from trips at the same position, and type 1 is the footer, which always sits at the last
 * position. Trip cards get a TravelDetailClickListener and the footer icon a
 * PostYouWantClickListener, and both read this adapter's context. Route strings are rebuilt with
 * highlighted arrows between stops.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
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

public class TripsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TripsListItem> trips;
    private LayoutInflater inflater;
    /**
     * When true, one footer row follows the trips; it starts as false.
     */
    private boolean showFooter;
    Context context;

    public TripsListAdapter(Context context, ArrayList<TripsListItem> tripsListItems) {
        this.context = context;
        this.trips = tripsListItems;
        inflater = LayoutInflater.from(context);
        showFooter = false;
    }

    /**
     * This only stores the flag, so the caller has to notify the adapter afterwards for the row
     * count to change on screen.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a trip card; any other value gets the footer layout.
        if (viewType == 0) {
            return new TripViewHolder(inflater.inflate(R.layout.item_rv_route, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_rv_route_footer, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final TripsListItem trip = trips.get(position);
            TripViewHolder tripViewHolder = (TripViewHolder) holder;
            // Only the first card shows the top divider. The else branch resets it, because
            // holders are recycled across positions.
            if (position == 0) {
                tripViewHolder.divider.setVisibility(View.VISIBLE);
            } else
                tripViewHolder.divider.setVisibility(View.GONE);
            Glide.with(context).load(trip.getPicUrl()).into(tripViewHolder.avatar);
            // Marks 1, 2 and 3 each pick a different badge drawable. Any other value hides the
            // badge, which also clears a badge left on a recycled holder.
            if (trip.getMark() == 1) {
                tripViewHolder.markIcon.setVisibility(View.VISIBLE);
                tripViewHolder.markIcon.setImageResource(R.drawable.icon_route_main_shice);
            } else if (trip.getMark() == 2) {
                tripViewHolder.markIcon.setVisibility(View.VISIBLE);
                tripViewHolder.markIcon.setImageResource(R.drawable.icon_route_main_zijia);
            } else if (trip.getMark() == 3) {
                tripViewHolder.markIcon.setVisibility(View.VISIBLE);
                tripViewHolder.markIcon.setImageResource(R.drawable.icon_route_main_tuijian);
            } else {
                tripViewHolder.markIcon.setVisibility(View.GONE);
            }
            tripViewHolder.titleText.setText(trip.getTitle());
            tripViewHolder.dayNumText.setText(context.getString(R.string.route_main_day_fmt, trip.getDayNum()));
            tripViewHolder.tagsText.setText(trip.getTags());
            tripViewHolder.distanceText.setText(trip.getDistance());
            String routeText = trip.getRoute();
            if (!TextUtils.isEmpty(routeText)) {
                tripViewHolder.routeText.setVisibility(View.VISIBLE);
                // Commas become " > " and three spaces are prepended, so "A,B,C" becomes "   A > B
                // > C", with the arrows at indexes 5 and 9.
                routeText = "   " + routeText.replace(",", " > ");
                SpannableString ss = new SpannableString(routeText);
                int index = -1;
                // Each search starts one past the previous match, so every ">" gets its own
                // one-character span in #FF3E3E. The loop ends once indexOf finds no further
                // match.
                while (routeText.indexOf(">", index + 1) >= 0) {
                    index = routeText.indexOf(">", index + 1);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3E3E"));
                    //括号内第一个参数是颜色样式，第二个是起始位置，第三个是终了位置，第四个是标志位
                    ss.setSpan(foregroundColorSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tripViewHolder.routeText.setText(ss);
            } else {
                // A null or empty route hides the route line entirely.
                tripViewHolder.routeText.setVisibility(View.GONE);
            }

            tripViewHolder.rootCard.setOnClickListener(new TravelDetailClickListener(this, trip));
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.customIcon.setOnClickListener(new PostYouWantClickListener(this));

        }
    }


    @Override
    public int getItemCount() {
        // A null trip list counts as empty, so with the footer on, the list shows only the footer
        // row.
        int count = 0;
        if (trips != null) {
            count = trips.size();
        }
        if (showFooter) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position only when showFooter is set. For example, 5 trips
        // with the footer give 6 rows, and position 5 is the footer.
        if (showFooter && position == getItemCount() - 1) {
            return 1;
        } else return 0;
    }

    /**
     * Caches the card's child views once per inflated row, so binding does not repeat the view
     * lookups.
     */
    class TripViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView markIcon;
        TextView titleText;
        TextView dayNumText;
        TextView tagsText;
        TextView distanceText;
        TextView routeText;
        CardView rootCard;
        View divider;

        public TripViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.view_00);
            avatar = (ImageView) itemView.findViewById(R.id.iv_img);
            markIcon = (ImageView) itemView.findViewById(R.id.iv_shice);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            dayNumText = (TextView) itemView.findViewById(R.id.tv_day_num);
            tagsText = (TextView) itemView.findViewById(R.id.tv_tag);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            routeText = (TextView) itemView.findViewById(R.id.tv_route);
            rootCard = (CardView) itemView.findViewById(R.id.cv_root);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ImageView customIcon;

        public FooterViewHolder(View itemView) {
            super(itemView);
            customIcon = (ImageView) itemView.findViewById(R.id.iv_custom_made);
        }
    }
}
