/*
 * Binds a list of destinations into cards built from one layout. For each row it shows the first
 * picture or a default image, the name and the recommendation reason, and the whole-kilometre
 * distance from a location read once from AppPreferences. A tap on the card goes through
 * DestinationClickListener.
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
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.DestinationListItem;

import java.util.ArrayList;

public class DestinationListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<DestinationListItem> destinations;

    /**
     * Read once in the constructor, so distances use the location saved when the adapter was
     * created, not any later update.
     */
    private LatLng location;

    public DestinationListAdapter2(Context context, ArrayList<DestinationListItem> destinations) {
        this.context = context;
        this.destinations = destinations;

        this.location = AppPreferences.getLocation(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_destination, parent, false);
        return new DestinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DestinationListItem item = destinations.get(position);

        final DestinationViewHolder destinationHolder = ((DestinationViewHolder) holder);
        // Both branches are needed because holders are recycled: without the GONE branch, a holder
        // first used at position 0 would keep showing the header view at other positions.
        if (position == 0) {
            destinationHolder.container.setVisibility(View.VISIBLE);
        } else {
            destinationHolder.container.setVisibility(View.GONE);
        }
        //加载图片
        ArrayList<String> urls = CommonUtil.toList(item.getDtPics());
        // Only the first URL from getDtPics is loaded; an empty list sets the default drawable
        // directly, which also clears any picture left by a recycled holder.
        if (!urls.isEmpty())
            com.bumptech.glide.Glide.with(context).load(urls.get(0)).placeholder(R.drawable.def_news_item).error(R.drawable.def_news_item).into(destinationHolder.image);
        else
            destinationHolder.image.setImageResource(R.drawable.def_news_item);

        destinationHolder.title.setText(item.getDtName());
        destinationHolder.summary.setText(item.getDtRmReason());

        //计算距离
        LatLng ll = new LatLng(item.getDtLat(), item.getDtLng());
        // DistanceUtil returns metres. Dividing by 1000 and casting to int truncates, so 2500 m
        // shows as "2" and 999 m as "0".
        double distance = DistanceUtil.getDistance(location, ll);
        destinationHolder.distance.setText(context.getResources().getString(R.string.destination_distance_fmt, ((int) (distance / 1000)) + ""));

        // A new listener is set on every bind so that it captures this position's item rather than
        // the one the recycled holder last showed.
        destinationHolder.cardRoot.setOnClickListener(new DestinationClickListener(this, item));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return destinations != null ? destinations.size() : 0;
    }

    private class DestinationViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView image;
        TextView title, summary, distance;
        View cardRoot;

        DestinationViewHolder(View view) {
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
