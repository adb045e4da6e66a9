/*
 * Binds driving history records to RecyclerView rows. Each row shows the creation time, the
 * per-hundred electricity figure, whole kilometres and the trip duration. Each bind attaches a
 * HistoryClickListener carrying the record, which opens its detail screen through the
 * package-visible context field.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.HistoryItem;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    Context context;

    private ArrayList<HistoryItem> items;
    private LayoutInflater inflater;

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater.inflate(R.layout.item_rv_history, parent, false));
    }

    /**
     * The context is used for LayoutInflater.from here and later by HistoryClickListener to start
     * the detail screen.
     */
    public HistoryAdapter(@android.support.annotation.NonNull Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        // createTime is rendered by DateUtil as year-month-day hour:minute.
        String date = DateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm");
        holder.timeText.setText(date);
        // Concatenating with "" turns the consumption value into text whatever its numeric type;
        // it goes into the view bound to tv_dianhao.
        holder.plateText.setText(item.getCostHundredElectricity() + "");
        // The int cast drops any fraction, so a mileage of 12.9 shows as "12km".
        int mLicheng = (int) item.getMileage();
        holder.mileageText.setText(mLicheng + "km");
        // DateUtil.formatDuration turns costTime into the displayed duration.
        holder.durationText.setText(DateUtil.formatDuration(item.getCostTime()));
        holder.rootLayout.setOnClickListener(new HistoryClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView plateText;
        TextView mileageText;
        TextView durationText;
        View rootLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            plateText = (TextView) itemView.findViewById(R.id.tv_dianhao);
            mileageText = (TextView) itemView.findViewById(R.id.tv_licheng);
            durationText = (TextView) itemView.findViewById(R.id.tv_haoshi);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
