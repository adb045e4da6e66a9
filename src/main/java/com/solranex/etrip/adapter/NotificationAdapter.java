/*
 * Lists messages with a title, formatted content and a relative time, using the help notification
 * layout. Each message's action type decides whether its row responds to taps. Type 1 rows hide
 * the icon and do nothing. Other types show the icon and pass the tap to
 * NotificationClickListener, which picks the target screen.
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
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.MessageVO;

import java.util.ArrayList;

/**
 * 消息列表adapter
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    Context context;
    private ArrayList<MessageVO> items;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        bindItem((NotificationWithIconViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }


    public NotificationAdapter(@android.support.annotation.NonNull Context context, ArrayList<MessageVO> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    //创建viewHolder
    public NotificationWithIconViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_help_notification, parent, false);
        return new NotificationWithIconViewHolder(view);
    }

    //赋值
    public void bindItem(NotificationWithIconViewHolder holder, int position) {
        MessageVO vo = items.get(position);
        holder.titleText.setText(vo.getMessageTitle());
        // The content is inserted as the argument of the notification_word format string rather
        // than shown as is.
        holder.contentText.setText(context.getString(R.string.notification_word, vo.getMessageContent()));
        DateUtil.setRelativeTime(holder.timeText, vo.getCreateTime(), System.currentTimeMillis());
        // The listener is set or cleared on every bind; without setting it to null, a recycled
        // holder from a clickable message would stay clickable when reused for a type 1 message.
        // INVISIBLE keeps the icon's space, so row layout does not shift.
        if (vo.getActionType() == 1) {
            holder.icon.setVisibility(View.INVISIBLE);
            holder.notificationLayout.setOnClickListener(null);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.notificationLayout.setOnClickListener(new NotificationClickListener(this, vo));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class NotificationWithIconViewHolder extends RecyclerView.ViewHolder {
        LinearLayout notificationLayout;
        TextView titleText;
        TextView contentText;
        TextView timeText;
        ImageView icon;

        public NotificationWithIconViewHolder(View view) {
            super(view);
            notificationLayout = (LinearLayout) view.findViewById(R.id.ll_notification);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            icon = (ImageView) view.findViewById(R.id.iv_iv);
        }
    }
}
