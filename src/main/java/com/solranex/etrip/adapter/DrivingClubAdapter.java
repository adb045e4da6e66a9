/*
 * Drives the self-driving club list. An optional activity header comes first, then club cards,
 * then a load-more footer taken from the last club item. getItemCount works out the header count
 * (one when an activity is set, otherwise none) and the club count. getItemViewType and
 * onBindViewHolder read those counts to pick a view type and to map a position to a club index.
 * setActivity stores the header and forces a full refresh. The header shows a day, hour and minute
 * countdown while the activity's status is 0, and the header card opens its detail screen through
 * a click listener that reads this adapter's activity.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.OneTravelActivityVO;
import com.solranex.etrip.vo.SelfDrivingClubItemVO;

import java.util.ArrayList;

public class DrivingClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three type values only need to match between getItemViewType and onCreateViewHolder.
     */
    private static final int ACTIVITY = 0;
    private static final int CLUB = 1;
    private static final int LOADMORE = 2;
    private ArrayList<SelfDrivingClubItemVO> clubItems;
    private LayoutInflater inflater;
    Context context;
    /**
     * Left null, there is no header row. It is package-visible so the header click listener can
     * read it when clicked.
     */
    OneTravelActivityVO activity;
    /**
     * Both counts are rewritten on every getItemCount call. Position mapping elsewhere relies on
     * that call having run since the data last changed.
     */
    private int headerCount=0;
    private int clubCount =0;

    public DrivingClubAdapter(Context context, ArrayList<SelfDrivingClubItemVO> clubItems) {
        this.context = context;
        this.clubItems = clubItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView call getItemCount again, which adds or removes
     * the header row.
     */
    public void setActivity(OneTravelActivityVO activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ACTIVITY:
                view = inflater.inflate(R.layout.item_self_drivingclub_header, parent, false);
                holder = new ActivityHolder(view);
                break;
            case CLUB:
                view = inflater.inflate(R.layout.item_self_drivingclub, parent, false);
                holder = new ClubItemHolder(view);
                break;
            case LOADMORE:
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new LoadMoreHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header binding reads the activity field, which is set whenever the header row exists.
        if (holder instanceof ActivityHolder) {
            ActivityHolder hd = (ActivityHolder) holder;
            // Only the first row shows the top divider. Both states are set because holders are
            // recycled.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            // An empty URL skips the Glide load. This load has no error drawable, only a
            // placeholder.
            String activityUrl = activity.getActivityPic();
            if (!"".equals(activityUrl)) {
                Glide.with(context)
                        .load(activityUrl)
                        .placeholder(R.drawable.def_news_item)
                        .into(hd.image);
            }
            hd.title.setText(activity.getActivityTitle());
            // Status 0 shows the countdown and the ongoing icon, status 2 shows only the over
            // label, and any other value hides all three.
            int status = activity.getStatus();
            if (status == 0) {
                hd.timeContainer.setVisibility(View.VISIBLE);
                hd.ongoingIcon.setVisibility(View.VISIBLE);
                hd.overLabel.setVisibility(View.GONE);
                // The end-time value is used directly as the number of milliseconds left. It is
                // split into whole days, hours and minutes, and seconds are dropped.
                long leftMillSeconds = activity.getEndTimeMillis();
                //离天数不足一天部分的毫秒数
                long leftMillSecondsWithinDay = leftMillSeconds % (24 * 60 * 60 * 1000);
                //离小时数不足一小时部分的毫秒数
                long leftMillSecondsWithinHour = leftMillSecondsWithinDay % (60 * 60 * 1000);
                // Example: 90,061,000 ms gives 1 day, then 3,661,000 ms within the day gives 1
                // hour, then 61,000 ms within the hour gives 1 minute, so the text shows 01, 01
                // and 01.
                int leftDayInt = (int) (leftMillSeconds / (24 * 60 * 60 * 1000));
                int leftHourInt = (int) (leftMillSecondsWithinDay / (60 * 60 * 1000));
                int leftMinuteInt = (int) (leftMillSecondsWithinHour / (60 * 1000));

                String leftMinuteString = String.valueOf(leftMinuteInt);
                String leftHourString = String.valueOf(leftHourInt);
                String leftDayString = String.valueOf(leftDayInt);

                // Values below 10 get a leading zero so that two digits always show. A day count
                // of 100 or more shows three digits.
                if (leftMinuteInt < 10) {
                    leftMinuteString = "0" + leftMinuteInt;
                }
                if (leftHourInt < 10) {
                    leftHourString = "0" + leftHourInt;
                }
                if (leftDayInt < 10) {
                    leftDayString = "0" + leftDayInt;
                }

                hd.minuteCount.setText(leftMinuteString);
                hd.hourCount.setText(leftHourString);
                hd.dayCount.setText(leftDayString);
            } else if (status == 2) {
                hd.timeContainer.setVisibility(View.GONE);
                hd.ongoingIcon.setVisibility(View.GONE);
                hd.overLabel.setVisibility(View.VISIBLE);
            } else {
                hd.timeContainer.setVisibility(View.GONE);
                hd.ongoingIcon.setVisibility(View.GONE);
                hd.overLabel.setVisibility(View.GONE);
            }
            if (activity.getHits().equals("")) {
            }
            // The hit count is formatted into the heat string resource.
            hd.heat.setText(context.getString(R.string.activity_redu_fmt, String.valueOf(activity.getHits())));
            // Start and end times are strings of epoch milliseconds, formatted as MM/dd. An empty
            // string becomes an empty part, and a non-numeric one makes Long.valueOf throw
            // NumberFormatException.
            String startTime = !activity.getStartTime().equals("") ? DateUtil.formatDate(Long.valueOf(activity.getStartTime()), "MM/dd") : "";
            String endTime = !activity.getEndTime().equals("") ? DateUtil.formatDate(Long.valueOf(activity.getEndTime()), "MM/dd") : "";
            // The two parts are joined with "-". For example, "03/01-03/15", or just "-" when both
            // are empty.
            hd.timeRange.setText(context.getString(R.string.activity_time_fmt, startTime + "-" + endTime));
            hd.card.setOnClickListener(new ActivityClickListener2(this));
        }

        if (holder instanceof ClubItemHolder) {
            // The club index is the position minus the header count. With an activity set,
            // position 1 reads clubItems[0].
            SelfDrivingClubItemVO clubItem = clubItems.get(position- headerCount);
            ClubItemHolder hd = (ClubItemHolder) holder;
            // A club row is at position 0 only when there is no header, and only then does it show
            // the divider.
            if (position == 0) {
                hd.topDivider.setVisibility(View.VISIBLE);
            } else {
                hd.topDivider.setVisibility(View.GONE);
            }
            ArrayList<String> urls = CommonUtil.toList(clubItem.getPicUrls());
            if (!urls.isEmpty()) {
                Glide.with(context)
                        .load(urls.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .error(R.drawable.def_news_item)
                        .into(hd.image);
            } else {
                hd.image.setImageResource(R.drawable.def_news_item);
            }
            hd.title.setText(clubItem.getTitle());
            hd.summary.setText(clubItem.getSummary());

            // The listener captures this bind's club item, so a click opens the club the card
            // currently shows.
            hd.card.setOnClickListener(new DrivingClubItemClickListener(this, clubItem));
        }

        if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder hd = (LoadMoreHolder) holder;
            // The footer reads the last club item, whose isLoadingMore flag picks the footer text.
            SelfDrivingClubItemVO clubItem = clubItems.get(position- headerCount);
            String text;
            if (clubItem.isLoadingMore()) {
                text = context.getString(R.string.rank_loadingmor);
            } else {
                text = context.getString(R.string.rank_nomore);
            }
            hd.loadMoreText.setText(text);

        }

    }

    @Override
    public int getItemCount() {
        // The counts are refreshed here as a side effect, and getItemViewType and onBindViewHolder
        // read them.
        headerCount = activity != null ? 1 : 0;
        clubCount = clubItems != null ? clubItems.size() : 0;
        return headerCount+ clubCount;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example: with an activity and 4 club items, the count is 5. Position 0 is ACTIVITY,
        // positions 1 to 3 are CLUB, and position 4 is LOADMORE.
        if (position >=headerCount) {
            // When only the header exists, position 0 fails the check above and stays ACTIVITY. So
            // a lone header never becomes the footer.
            if (position == getItemCount() - 1) {
                viewType = LOADMORE;
            } else {
                viewType = CLUB;
            }
        } else {
            viewType = ACTIVITY;
        }
        return viewType;
    }

    private class LoadMoreHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        LoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }

    /**
     * Holds the header card views, including the countdown fields and the status-dependent icon
     * and label.
     */
    private class ActivityHolder extends RecyclerView.ViewHolder {
        TextView timeRange;
        ImageView image;
        TextView title;
        TextView dayCount;
        TextView hourCount;
        TextView minuteCount;
        TextView heat;
        View card;
        View topDivider;
        View timeContainer;
        ImageView ongoingIcon;
        TextView overLabel;

        ActivityHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            dayCount = (TextView) itemView.findViewById(R.id.tv_day);
            hourCount = (TextView) itemView.findViewById(R.id.tv_hour);
            minuteCount = (TextView) itemView.findViewById(R.id.tv_minute);
            card = itemView.findViewById(R.id.cv_root);
            timeRange = (TextView) itemView.findViewById(R.id.tv_time);
            heat = (TextView) itemView.findViewById(R.id.tv_heat);
            timeContainer =  itemView.findViewById(R.id.ll_end_time);
            ongoingIcon = (ImageView)  itemView.findViewById(R.id.iv_ongoing);
            overLabel = (TextView)  itemView.findViewById(R.id.tv_over);

        }
    }

    /**
     * Holds the views of one club card. Its summary comes from tv_describe, not tv_summary.
     */
    private class ClubItemHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;
        View card;
        View topDivider;

        ClubItemHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            summary = (TextView) itemView.findViewById(R.id.tv_describe);

            card = itemView.findViewById(R.id.cv_root);
        }
    }
}
