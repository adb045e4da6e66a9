/*
 * Binds travel notes into the same card layout the destination lists use. Each card shows the
 * first image or a default, a title capped at two lines and the summary, with the distance field
 * hidden. Taps go through TravelNotesClickListener3, which picks the detail screen.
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
import com.solranex.etrip.vo.TravelNotesItem;

import java.util.ArrayList;

public class TravelNotesAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<TravelNotesItem> notes;

    public TravelNotesAdapter4(Context context, ArrayList<TravelNotesItem> datas) {
        this.context = context;
        this.notes = datas;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The destination card layout is reused, so fields with no meaning for notes, such as
        // distance, are hidden in onBindViewHolder.
        View view = inflater.inflate(R.layout.item_rv_destination, parent, false);
        return new TravelNotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TravelNotesItem item = notes.get(position);

        final TravelNotesViewHolder travelNotesViewHolder = ((TravelNotesViewHolder) holder);
        // The header view shows only at position 0; the else branch resets it on recycled holders.
        if (position == 0) {
            travelNotesViewHolder.container.setVisibility(View.VISIBLE);
        } else {
            travelNotesViewHolder.container.setVisibility(View.GONE);
        }

        ArrayList<String> urls = CommonUtil.toList(item.getTnImgs());
        // If getTnImgs gives no URLs, the default drawable is set so a recycled card does not keep
        // an earlier note's picture.
        if (!urls.isEmpty())
            com.bumptech.glide.Glide.with(context).load(urls.get(0)).placeholder(R.drawable.def_news_item).error(R.drawable.def_news_item).into(travelNotesViewHolder.image);
        else
            travelNotesViewHolder.image.setImageResource(R.drawable.def_news_item);

        // The cap is set on every bind rather than in the holder constructor.
        travelNotesViewHolder.title.setMaxLines(2);
        travelNotesViewHolder.title.setText(item.getTnTitle());
        travelNotesViewHolder.summary.setText(item.getTnSummary());

        // Hidden with GONE so the unused distance line takes no space in the card.
        travelNotesViewHolder.distance.setVisibility(View.GONE);

        // A fresh listener per bind ties the click to this position's item.
        travelNotesViewHolder.cardRoot.setOnClickListener(new TravelNotesClickListener3(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return notes != null ? notes.size() : 0;
    }

    private class TravelNotesViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView image;
        TextView title, summary, distance;
        View cardRoot;

        TravelNotesViewHolder(View view) {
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
