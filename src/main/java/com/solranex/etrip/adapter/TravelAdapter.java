/*
 * Binds trip records to RecyclerView rows grouped under date headers. A displayMode string
 * switches the rows between a distance view and an electricity view. Each bind compares the item's
 * day with the previous item's day to decide whether to show a header, then fills the figures for
 * the chosen mode. It also attaches a TravelClickListener that opens the trip's detail by its
 * travel code.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.TravelItem;

import java.util.ArrayList;

/**
 * 行驶历史adapter
 */

public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.TravelViewHolder> {
    Context context;

    /**
     * An empty string selects the distance view and any other value selects the electricity view;
     * it must be non-null because equals is called on it.
     */
    private String displayMode;

    private ArrayList<TravelItem> items;
    private LayoutInflater inflater;

    @Override
    public TravelAdapter.TravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TravelViewHolder(inflater.inflate(R.layout.item_rv_history2, parent, false));
    }

    public TravelAdapter(@android.support.annotation.NonNull Context context, ArrayList<TravelItem> items, String displayMode) {
        this.displayMode = displayMode;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TravelViewHolder holder, int position) {
        TravelItem item = items.get(position);

        // updateTime holds epoch milliseconds as text; the resulting day string is both what the
        // header shows and what grouping compares.
        String currentDate = DateUtil.formatDate(Long.valueOf(item.getUpdateTime()), "yyyy-MM-dd");
        String beforeDate = "";
        // Position 0 has no predecessor, so beforeDate stays empty, never matches a formatted day,
        // and the first row always shows a header.
        if (position - 1 >= 0) {
            TravelItem itemBefore = items.get(position - 1);
            beforeDate = DateUtil.formatDate(Long.parseLong(itemBefore.getUpdateTime()), "yyyy-MM-dd");
        }
        String totalMileage = item.getMileage();
        // In the distance view the header total is the all field plus "km". Otherwise allElect is
        // formatted to two decimals, so 3.456 becomes "3.46", followed by "度".
        if (this.displayMode.equals("")) {
            holder.totalMileageText.setText(item.getAll() + "km");
        } else {
            String mileage = String.format("%.2f", item.getAllElect());
            holder.totalMileageText.setText(mileage + "度");
        }

        // A header appears only where the day changes, so rows from the same day must be adjacent
        // for each day to get a single header.
        if (currentDate.equals(beforeDate)) {
            holder.headLayout.setVisibility(View.GONE);
        } else {
            holder.headLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(currentDate);
        }
        holder.mileageText.setText(totalMileage + "km");
        // The label, value and third field change with the mode. The distance view shows
        // consumption and a duration formatted from costTime, which must be numeric. The
        // electricity view shows electricity used and the high and low percentage values joined by
        // " - ".
        if (this.displayMode.equals("")) {
            holder.electricityLabel.setText("电耗");
            holder.electricityText.setText(item.getCostHundredElectricity());
            holder.durationText.setText(DateUtil.formatDuration(Long.parseLong(item.getCostTime())));
        } else {
            holder.electricityLabel.setText("耗电量");
            holder.electricityText.setText(item.getCostElectricityNum());
            holder.durationText.setText(item.getElecCostPercentHigh() + " - " + item.getElecCostPercentLow());
        }

        // A new listener per bind captures this row's item, so a recycled holder opens the trip it
        // currently shows.
        holder.rootLayout.setOnClickListener(new TravelClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout headLayout;
        TextView dateText;
        TextView totalMileageText;
        TextView electricityText;
        TextView mileageText;
        TextView durationText;
        TextView electricityLabel;
        View rootLayout;

        public TravelViewHolder(View itemView) {
            super(itemView);
            headLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl_head);
            dateText = (TextView) itemView.findViewById(R.id.tv_history_date);
            totalMileageText = (TextView) itemView.findViewById(R.id.tv_history_zonglicheng);
            electricityText = (TextView) itemView.findViewById(R.id.tv_dianhao);
            mileageText = (TextView) itemView.findViewById(R.id.item_tv_history_licheng);
            durationText = (TextView) itemView.findViewById(R.id.item_tv_history_yongshi);
            rootLayout = itemView.findViewById(R.id.ll_root);
            electricityLabel = (TextView) itemView.findViewById(R.id.item_history_dianhaotv);
        }
    }
}
