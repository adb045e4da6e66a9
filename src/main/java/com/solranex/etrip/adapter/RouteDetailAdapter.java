/*
 * Shows the stops of a route as a numbered list, one row per entry in the points list, each with a
 * type icon, a picture grid, a title and a description. bindRouteItem fills a row from its point;
 * long descriptions start collapsed to eight lines and get an ExpandToggleListener on the
 * show-more label, which flips between collapsed and expanded by reading that label's text.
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
import com.solranex.etrip.custom.NineImageLayout;
import com.solranex.etrip.vo.NodesPoint;

import java.util.ArrayList;
import java.util.Arrays;

public class RouteDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows map one to one onto this list; it may be null, which getItemCount treats as empty.
     */
    private ArrayList<NodesPoint> points;

    class RouteDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView numberText;
        NineImageLayout pictures;
        TextView titleText;
        TextView contentText;
        TextView showMoreText;

        public RouteDetailViewHolder(View view) {
            super(view);
            this.typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            this.numberText = (TextView) view.findViewById(R.id.tv_number);
            this.pictures = (NineImageLayout) view.findViewById(R.id.iv_img);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.contentText = (TextView) view.findViewById(R.id.tv_content);
            this.showMoreText = (TextView) view.findViewById(R.id.tv_show_more);
        }
    }

    public RouteDetailAdapter(Context context, ArrayList<NodesPoint> points) {
        this.context = context;
        this.points = points;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.points != null ? this.points.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates the row layout without attaching it to the parent, because RecyclerView adds the
     * view itself.
     */
    public RouteDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RouteDetailViewHolder(this.inflater.inflate(R.layout.item_route_detail_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRouteItem((RouteDetailViewHolder) holder, position);
    }

    public void bindRouteItem(RouteDetailViewHolder holder, int position) {
        // Type strings "1" to "5" pick the icon; any other value leaves the icon's background
        // untouched.
        switch (((NodesPoint) this.points.get(position)).getPointType()) {
            case "1":
                holder.typeIcon.setBackgroundResource(R.drawable.type_drive);
                break;
            case "2":
                holder.typeIcon.setBackgroundResource(R.drawable.type_eat);
                break;
            case "3":
                holder.typeIcon.setBackgroundResource(R.drawable.type_play);
                break;
            case "4":
                holder.typeIcon.setBackgroundResource(R.drawable.type_live);
                break;
            case "5":
                holder.typeIcon.setBackgroundResource(R.drawable.type_charge);
                break;
        }
        // Stations count from one: position 0 reads 第1站 and position 4 reads 第5站.
        holder.numberText.setText("第" + (position + 1) + "站");
        // pointPics holds comma-separated URLs: an empty string hides the grid, "x,y" splits into
        // two entries, and a lone URL is wrapped in a one-element list.
        if ("".equals(((NodesPoint) this.points.get(position)).getPointPics())) {
            holder.pictures.setVisibility(View.GONE);
        } else if (((NodesPoint) this.points.get(position)).getPointPics().contains(",")) {
            holder.pictures.setImageUrls(new ArrayList(Arrays.asList(((NodesPoint) this.points.get(position)).getPointPics().split(","))));
        } else {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(((NodesPoint) this.points.get(position)).getPointPics());
            holder.pictures.setImageUrls(urls);
        }
        holder.titleText.setText(((NodesPoint) this.points.get(position)).getPointName());
        holder.contentText.setText(((NodesPoint) this.points.get(position)).getPointDesc());
        // Descriptions under 200 characters show in full with no toggle and return before any
        // listener is attached; for example, 150 characters hides the label, while 250 characters
        // gets the 8-line limit and a toggle.
        if (((NodesPoint) this.points.get(position)).getPointDesc().length() < 200) {
            holder.showMoreText.setVisibility(View.GONE);
            return;
        }
        holder.showMoreText.setVisibility(View.VISIBLE);
        // This 8-line limit must match the collapsed value in ExpandToggleListener so that
        // collapsing returns the text to the same height.
        holder.contentText.setMaxLines(8);
        holder.showMoreText.setOnClickListener(new ExpandToggleListener(this, holder));
    }
}
