/*
 * Lists the signed-in user's comments, one row per MyCommentVO. Each row shows the user's avatar
 * and nickname, read once in the constructor, the comment's relative time, the comment text, and a
 * summary and first image of the object commented on. Taps are handed to CommentClickListener with
 * this adapter and the row's item.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.MyCommentVO;
import com.solranex.etrip.vo.UserInfo;

import java.util.ArrayList;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyCommentViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<MyCommentVO> comments;
    /**
     * Read only in the constructor, so every row shows this one user, and a later change to the
     * stored user is not seen until a new adapter is built.
     */
    private UserInfo user;

    public MyCommentAdapter(Context context, ArrayList<MyCommentVO> items) {
        this.context = context;
        this.comments = items;
        inflater = LayoutInflater.from(context);
        user = AppPreferences.getUserInfo(context);
    }

    @Override
    public MyCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_comment, parent, false);
        MyCommentViewHolder holder = new MyCommentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCommentViewHolder holder, int position) {
        final MyCommentVO item = comments.get(position);
        // The avatar is loaded only when the user has a non-empty icon URL, with the default
        // header image as placeholder and error image.
        if (user != null && !user.getUserIcon().equals("")) {
            com.bumptech.glide.Glide.with(context).load(user.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .error(R.drawable.icon_def_header)
                    .into(holder.headerImage);
        }
        if (user != null)
            holder.nameView.setText(user.getUserNickname());
        // The comment's own creation time is used, measured against the current clock.
        DateUtil.setRelativeTime(holder.timeView, item.getCreateTime(), System.currentTimeMillis());
        holder.answerView.setText(item.getContent());
        holder.contentText.setText(item.getObjectSummary());
        // An empty image string hides the image entirely with GONE. Otherwise only the first
        // parsed URL is shown.
        if (!TextUtils.isEmpty(item.getObjectImgs())) {
            ArrayList<String> urls = CommonUtil.toList(item.getObjectImgs());
            if (urls != null && urls.size() > 0) {
                holder.contentImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context).load(urls.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.def_news_item)
                        .placeholder(R.drawable.def_news_item)
                        .into(holder.contentImage);
            }
        } else {
            holder.contentImage.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled row acts on the item bound now.
        holder.rootLayout.setOnClickListener(new CommentClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return comments != null ? comments.size() : 0;
    }

    class MyCommentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        RoundedImageView headerImage;
        TextView nameView;
        TextView timeView;
        TextView answerView;
        ImageView contentImage;
        TextView contentText;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            headerImage = (RoundedImageView) itemView.findViewById(R.id.iv_header);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            answerView = (TextView) itemView.findViewById(R.id.tv_answer);
            contentImage = (ImageView) itemView.findViewById(R.id.iv_content);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
