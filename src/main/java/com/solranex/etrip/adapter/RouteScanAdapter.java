/*
 * Shows a list of route stops (NodesPoint) in a RecyclerView, one row per stop, labelled with its
 * name and a 1-based stop number. onCreateViewHolder and onBindViewHolder only delegate to the
 * public createHolder and bindHolder, which inflate item_route_scan_layout and fill a
 * RouteViewHolder. Each bound row gets its own RouteItemClickListener carrying its position.
 * Tapping a row makes the hosting TravelDetailActivity scroll to that stop, so the context passed
 * in has to be that activity.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.NodesPoint;

import java.util.ArrayList;

public class RouteScanAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so RouteItemClickListener can cast it to TravelDetailActivity.
     */
    Context context;
    private ArrayList<NodesPoint> points;
    private LayoutInflater inflater;

    public RouteScanAdapter(Context context, ArrayList<NodesPoint> points) {
        this.context = context;
        this.points = points;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((RouteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RouteViewHolder createHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_route_scan_layout, parent, false);
        RouteViewHolder holder = new RouteViewHolder(inflate);
        return holder;
    }

    public void bindHolder(RouteViewHolder holder, final int position) {
        // A new listener is set on each bind and replaces the one a recycled holder carried, so a
        // click always uses the row's current position.
        holder.container.setOnClickListener(new RouteItemClickListener(this, position));
        holder.titleView.setText(points.get(position).getPointName());
        // Positions are 0-based, so the label is position + 1: position 0 reads 第1站 and position 4
        // reads 第5站.
        holder.numberView.setText("第" + (position + 1) + "站");
        holder.titleView.setText(points.get(position).getPointName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return points != null ? points.size() : 0;
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView numberView;
        ImageView typeIcon;
        LinearLayout container;

        public RouteViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            container= (LinearLayout) itemView.findViewById(R.id.ll);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }
}
