/*
 * Shows trips in the shared destination card layout, with the picture, a two-line title and one
 * combined info line made from distance, day count and tags. The summary view is hidden and the
 * distance view is reused for that info line. Taps go through TripClickListener3.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.TripsListItem;

import java.util.ArrayList;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    private LayoutInflater inflater;
    private ArrayList<TripsListItem> trips;

    public TripsAdapter(Context context, ArrayList<TripsListItem> datas) {
        this.context = context;
        this.trips = datas;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_destination, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TripsListItem item = trips.get(position);

        final TripViewHolder tripViewHolder = ((TripViewHolder) holder);
        // The header view is visible only for the first row and is hidden again on recycled
        // holders.
        if (position == 0) {
            tripViewHolder.container.setVisibility(View.VISIBLE);
        } else {
            tripViewHolder.container.setVisibility(View.GONE);
        }

        ArrayList<String> urls = CommonUtil.toList(item.getPicUrl());
        // Only the first URL from getPicUrl is loaded; with none, the default image replaces any
        // left by recycling.
        if (!urls.isEmpty())
            com.bumptech.glide.Glide.with(context).load(urls.get(0)).placeholder(R.drawable.def_news_item).error(R.drawable.def_news_item).into(tripViewHolder.image);
        else
            tripViewHolder.image.setImageResource(R.drawable.def_news_item);

        tripViewHolder.title.setMaxLines(2);
        tripViewHolder.title.setText(item.getTitle());
        // INVISIBLE keeps the summary's space in the layout, unlike GONE, so card heights match
        // the other card lists.
        tripViewHolder.summary.setVisibility(View.INVISIBLE);
        // The parts are joined by plain concatenation: distance "350", day count 2 and tags "海边"
        // give "350|2日|海边".
        String summaryText = item.getDistance() + "|" + item.getDayNum() + "日|" + item.getTags();
        tripViewHolder.distance.setText(summaryText);
        // Clears any icons the layout places around the distance text, since this line holds trip
        // info rather than a distance.
        tripViewHolder.distance.setCompoundDrawables(null, null, null, null);

        tripViewHolder.cardRoot.setOnClickListener(new TripClickListener3(this, item));
    }


    @Override
    public int getItemCount() {
        // Returns zero when the list is null.
        return trips != null ? trips.size() : 0;
    }

    private class TripViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView image;
        TextView title, summary, distance;
        View cardRoot;

        TripViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.view_00);

            image = (ImageView) view.findViewById(R.id.iv_img);
            title = (TextView) view.findViewById(R.id.tv_title);
            summary = (TextView) view.findViewById(R.id.tv_summary);
            distance = (TextView) view.findViewById(R.id.tv_distance);

            cardRoot = view.findViewById(R.id.cv_root);
        }
    }
}
