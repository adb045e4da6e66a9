/*
 * Binds a list of activity entries to RecyclerView rows. Each row shows a cover image, title, heat
 * count, date range, and either a countdown or a finished marker depending on the entry's state.
 * onCreateViewHolder inflates the row with the inflater built in the constructor, and
 * ActivityViewHolder looks up its child views once. onBindViewHolder then fills those views from
 * the item at the bound position. Each bind attaches a fresh ActivityClickListener, which uses the
 * package-visible context field to open the detail screen.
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
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.ActiveItem;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    /**
     * Package-visible so ActivityClickListener can build intents and start activities from it.
     */
    Context context;

    /**
     * Stored by reference as passed in; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    private List<ActiveItem> items;
    private LayoutInflater inflater;

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params while leaving
        // RecyclerView to add the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_rv_activity, parent, false));
    }

    public ActivityAdapter(Context context, List<ActiveItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        ActiveItem item = items.get(position);
        String imgUrl = item.getActivityPic();
        // The image request is made only for a non-empty URL, and the placeholder drawable shows
        // while it loads.
        if(!"".equals(imgUrl)){
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.def_news_item).into(holder.image);
        }
        holder.title.setText(item.getActivityTitle());
        int status = item.getStatus();
        // Status 0 shows the countdown block and the ongoing icon; status 2 shows only the
        // finished text; any other value hides all three.
        if (status == 0) {
            holder.endTimeLayout.setVisibility(View.VISIBLE);
            holder.ongoingIcon.setVisibility(View.VISIBLE);
            holder.overText.setVisibility(View.GONE);
            //结束时间计算
            long remainder = item.getEndTimeMillis();
            // getEndTimeMillis is treated as a remaining duration in milliseconds and split into
            // minutes, hours and days, with seconds dropped. For 90,061,000 ms: 90,061,000 %
            // 86,400,000 = 3,661,000; minutes = 3,661,000 % 3,600,000 / 60,000 = 1; hours =
            // 3,661,000 / 60,000 / 60 = 1; days = 90,061,000 / 60,000 / 60 / 24 = 1.
            int remainderMin = (int) (remainder % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
            int remainderHrs = (int) (remainder % (1000 * 60 * 60 * 24) / (1000 * 60) / 60);
            int remainderDays = (int) (remainder / (1000 * 60) / 60 / 24);
            String remainderMinStr;
            String remainderHrsStr;
            String remainderDaysStr;
            // Values under 10 get a leading zero so each field shows two digits (1 becomes "01");
            // a day count of 100 or more keeps all its digits.
            if (remainderMin < 10) {
                remainderMinStr = "0" + remainderMin;
            } else remainderMinStr = "" + remainderMin;
            if (remainderHrs < 10) {
                remainderHrsStr = "0" + remainderHrs;
            } else remainderHrsStr = "" + remainderHrs;
            if (remainderDays < 10) {
                remainderDaysStr = "0" + remainderDays;
            } else remainderDaysStr = "" + remainderDays;
            holder.minuteText.setText(remainderMinStr);
            holder.hourText.setText(remainderHrsStr);
            holder.dayText.setText(remainderDaysStr);
        } else if (status == 2) {
            holder.endTimeLayout.setVisibility(View.GONE);
            holder.ongoingIcon.setVisibility(View.GONE);
            holder.overText.setVisibility(View.VISIBLE);
        } else {
            holder.endTimeLayout.setVisibility(View.GONE);
            holder.ongoingIcon.setVisibility(View.GONE);
            holder.overText.setVisibility(View.GONE);
        }
        if (item.getHits().equals("")) {
        }
        // The hit count goes through String.valueOf and is inserted into the activity_redu_fmt
        // string resource.
        holder.heatText.setText(context.getString(R.string.activity_redu_fmt, String.valueOf(item.getHits())));
        String startTime, endTime;
        // Start and end times arrive as strings of epoch milliseconds and are shown as MM/dd. A
        // non-empty value must be numeric for Long.valueOf. An empty value yields an empty side,
        // so a missing end time leaves only the start date and the dash.
        startTime = (!item.getStartTime().equals("")) ? DateUtil.formatDate(Long.valueOf(item.getStartTime()), "MM/dd") : "";
        endTime = (!item.getEndTime().equals("")) ? DateUtil.formatDate(Long.valueOf(item.getEndTime()), "MM/dd") : "";
        holder.timeText.setText(context.getString(R.string.activity_time_fmt, startTime + "-" + endTime));
        // A new listener per bind captures this row's item, so a recycled holder opens the item it
        // currently shows.
        holder.root.setOnClickListener(new ActivityClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size()==0?0:items.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds avoid repeated findViewById calls.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView dayText;
        TextView hourText;
        TextView minuteText;
        View root;
        TextView timeText;
        TextView heatText;
        View endTimeLayout;
        ImageView ongoingIcon;
        TextView overText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            dayText = (TextView) itemView.findViewById(R.id.tv_day);
            hourText = (TextView) itemView.findViewById(R.id.tv_hour);
            minuteText = (TextView) itemView.findViewById(R.id.tv_minute);
            root = itemView.findViewById(R.id.root);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            heatText = (TextView) itemView.findViewById(R.id.tv_heat);
            endTimeLayout = itemView.findViewById(R.id.ll_end_time);
            ongoingIcon = (ImageView) itemView.findViewById(R.id.iv_ongoing);
            overText = (TextView) itemView.findViewById(R.id.tv_over);
        }
    }
}
