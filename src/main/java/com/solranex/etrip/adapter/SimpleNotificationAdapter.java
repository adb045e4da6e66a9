/*
 * Lists messages like NotificationAdapter and uses the same row layout, but has no icon view and
 * does not check the action type. Every row responds to taps and opens a question detail screen
 * through SimpleNotificationClickListener.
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
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.MessageVO;

import java.util.ArrayList;

/**
 * 消息列表adapter
 */
public class SimpleNotificationAdapter extends RecyclerView.Adapter {

    Context context;
    private ArrayList<MessageVO> items;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns NotificationViewHolder.
        bindItem((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }


    public SimpleNotificationAdapter(@android.support.annotation.NonNull Context context, ArrayList<MessageVO> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    //创建viewHolder
    public NotificationViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_help_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    //赋值
    public void bindItem(NotificationViewHolder holder, int position) {
        MessageVO vo = items.get(position);
        holder.titleText.setText(vo.getMessageTitle());
        // Uses the notification_deng format string, not notification_word, so the content wording
        // differs from the other message list.
        holder.contentText.setText(context.getString(R.string.notification_deng, vo.getMessageContent()));
        DateUtil.setRelativeTime(holder.timeText, vo.getCreateTime(), System.currentTimeMillis());
        // Set on every bind, so a recycled holder always carries the listener for the message it
        // now shows.
        holder.notificationLayout.setOnClickListener(new SimpleNotificationClickListener(this, vo));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the same ids as the other holder except the icon, which this list leaves as the
     * layout defines it.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout notificationLayout;
        TextView titleText;
        TextView contentText;
        TextView timeText;

        public NotificationViewHolder(View view) {
            super(view);
            notificationLayout = (LinearLayout) view.findViewById(R.id.ll_notification);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
