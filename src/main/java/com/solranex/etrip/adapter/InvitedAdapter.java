/*
 * Shows the list of invited users, one row per InvitedVO with avatar, nickname and phone number.
 * The number is passed through AppUtils.maskMiddleDigits before it is shown after the "手机号："
 * label.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.vo.InvitedVO;

import java.util.ArrayList;

public class InvitedAdapter extends RecyclerView.Adapter<InvitedAdapter.InvitedViewHolder> {

    private Context context;
    private ArrayList<InvitedVO> invitedList;

    public InvitedAdapter(Context context, ArrayList<InvitedVO> invitedList) {
        this.context = context;
        this.invitedList = invitedList;
    }

    @Override
    public InvitedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied from
        // a parent at this point.
        View view = View.inflate(context, R.layout.item_invite_record, null);
        InvitedViewHolder holder = new InvitedViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final InvitedViewHolder holder, int position) {
        InvitedVO item = invitedList.get(position);
        // The avatar URL is loaded as given, with no placeholder or error image set.
        com.bumptech.glide.Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarView);
        holder.nameView.setText(item.getUserNickname());
        holder.phoneView.setText("手机号：" + AppUtils.maskMiddleDigits(item.getUserMobile()));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list, unlike adapters here that check for null.
        return invitedList.size();
    }

    public class InvitedViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final TextView phoneView;

        public InvitedViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_user);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
