/*
 * Shows time periods and their prices in a RecyclerView, one row per ElectPriceInfo in the list
 * given to the constructor. Each row layout carries a header that only the first row keeps
 * visible, so the list reads as a single table. The framework's create and bind callbacks forward
 * to the public createHolder and bindHolder.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.ElectPriceInfo;

import java.util.List;

public class ElectPriceAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ElectPriceInfo> prices;

    /**
     * Caches the header, period and price views of one row so binding does not search the layout
     * again.
     */
    class ElectPriceViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout headerLayout;
        private TextView timeText;
        private TextView priceText;

        public ElectPriceViewHolder(View view) {
            super(view);
            this.headerLayout = (LinearLayout) view.findViewById(R.id.ll_header);
            this.timeText = (TextView) view.findViewById(R.id.tv_time);
            this.priceText = (TextView) view.findViewById(R.id.tv_jiage);
        }
    }

    /**
     * Stores the given list itself; rows are read from it by position at bind time.
     */
    public ElectPriceAdapter(List<ElectPriceInfo> list, Context context) {
        this.prices = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ElectPriceViewHolder) viewHolder, i);
    }

    public ElectPriceViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new ElectPriceViewHolder(this.inflater.inflate(R.layout.item_station_elcet, viewGroup, false));
    }

    public void bindHolder(ElectPriceViewHolder electPriceViewHolder, int i) {
        ElectPriceInfo electPriceInfo = this.prices.get(i);
        // Only the first row shows the header
        if (i != 0) {
            electPriceViewHolder.headerLayout.setVisibility(8);
        } else {
            electPriceViewHolder.headerLayout.setVisibility(View.VISIBLE);
        }
        electPriceViewHolder.timeText.setText(electPriceInfo.getDuring());
        electPriceViewHolder.priceText.setText(electPriceInfo.getPrice());
    }

    @Override
    public int getItemCount() {
        // Reports the list size, so an empty list gives no rows.
        return this.prices.size() == 0 ? 0 : this.prices.size();
    }
}
