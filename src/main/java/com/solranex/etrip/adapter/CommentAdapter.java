/*
 * Shows comments in a RecyclerView, each row with avatar, shortened name, relative time, text, car
 * type, agree and against counts, and a three-column grid of the comment's images. The icons on
 * the two vote counters follow the item's agree/against flags, and click listeners are attached
 * only while neither flag is set. AgreeClickListener and AgainstClickListener use this adapter's
 * context and the row holder. Their callbacks update the item and call notifyDataSetChanged, which
 * rebinds the row and removes the listeners.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.vo.CommentItem;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private LayoutInflater inflater;
    /**
     * Package-visible because the vote listeners and callbacks use it for requests, toasts and
     * drawables.
     */
    Context context;
    private List<CommentItem> comments;
    /**
     * Rebuilt on every bind, so these two fields hold only the objects made for the most recently
     * bound row.
     */
    private PhotoAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;

    private boolean loadingFlag = false;
    private boolean pendingFlag = false;

    /**
     * The caller's list is stored as given, and the adapter reads from that same list.
     */
    public CommentAdapter(List<CommentItem> comments, Context context) {
        this.comments = comments;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = inflater.inflate(R.layout.item_question_details, viewGroup, false);
        CommentViewHolder holder = new CommentViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder commentViewHolder, int i) {

        final CommentItem item = comments.get(i);
        final boolean currentUserAgainst = item.isCurrentUserAgainst();
        final boolean currentUserAgree = item.isCurrentUserAgree();
        // A new GridLayoutManager is needed per bind because a LayoutManager can be attached to
        // only one RecyclerView at a time, and rows are recycled.
        gridLayoutManager = new GridLayoutManager(context, 3);
        // The photo adapter is built even for an empty image string, but only the non-empty branch
        // below attaches it.
        imageAdapter = new PhotoAdapter(CommonUtil.toList(item.getImages()), context);
        // getImages() must not be null. An empty string means the comment has no images, and the
        // grid's adapter is cleared.
        if (!item.getImages().equals("")) {
            commentViewHolder.imageList.setLayoutManager(gridLayoutManager);
            commentViewHolder.imageList.setAdapter(imageAdapter);
        } else {
            commentViewHolder.imageList.setAdapter(null);
        }
        Glide.with(context)
                .load(item.getUserIcon())
                .placeholder(R.drawable.icon_def_header)
                .into(commentViewHolder.avatarImage);
        commentViewHolder.contentText.setText(item.getContent());
        DateUtil.setRelativeTime(commentViewHolder.timeText, item.getCreateTime(), System.currentTimeMillis());
        String userName = item.getUserNickname();
        // Names longer than ten characters are cut to their first ten plus "...". A 12-character
        // name shows 10 characters and three dots, while a 10-character name is shown whole.
        if (userName.length() > 10) {
            String sub = userName.substring(0, 10);
            commentViewHolder.nameText.setText(sub + "...");
        } else {
            commentViewHolder.nameText.setText(userName);
        }
        // Concatenating with "" passes a String, because setText with a bare int would be read as
        // a string resource id.
        commentViewHolder.agreeText.setText(item.getAgreeNum() + "");
        commentViewHolder.againstText.setText(item.getAgainstNum() + "");
        commentViewHolder.carTypeText.setText(item.getCarTypeName());
        // Agree wins when both flags are true. Every branch sets both counters' icons so that a
        // recycled holder does not keep the previous row's icons.
        if (currentUserAgree) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan_liang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentViewHolder.agreeText.setCompoundDrawables(drawable, null, null, null);
            commentViewHolder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.fandui);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentViewHolder.againstText.setCompoundDrawables(drawable1, null, null, null);
            commentViewHolder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
        } else if (currentUserAgainst) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.fandui_liang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentViewHolder.againstText.setCompoundDrawables(drawable, null, null, null);
            commentViewHolder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.zan_noliang);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentViewHolder.agreeText.setCompoundDrawables(drawable1, null, null, null);
            commentViewHolder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
        } else {
            // No vote by the current user: both counters get their plain icons, each with 5 dp
            // between icon and number.
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan_noliang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentViewHolder.agreeText.setCompoundDrawables(drawable, null, null, null);
            commentViewHolder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.fandui);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentViewHolder.againstText.setCompoundDrawables(drawable1, null, null, null);
            commentViewHolder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0F));
        }
        // Listeners are set or cleared on every bind, because a recycled holder would otherwise
        // keep a listener tied to another item.
        if ((!currentUserAgree) && (!currentUserAgainst)) {
            commentViewHolder.agreeText.setOnClickListener(new AgreeClickListener(this, item, commentViewHolder));
            commentViewHolder.againstText.setOnClickListener(new AgainstClickListener(this, item, commentViewHolder));
        } else {
            commentViewHolder.agreeText.setOnClickListener(null);
            commentViewHolder.againstText.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Both arms yield comments.size(), so an empty list gives 0.
        return comments.size() == 0 ? 0 : comments.size();
    }

    /**
     * Views are looked up once per inflated row. agreeText and againstText are package-visible so
     * that the vote callbacks can change their text and icons.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView avatarImage;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
        TextView agreeText;
        TextView againstText;
        private TextView carTypeText;
        private RecyclerView imageList;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarImage = (RoundedImageView) itemView.findViewById(R.id.riv_item_details_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_details_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_item_details_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_details_wenti);
            agreeText = (TextView) itemView.findViewById(R.id.tv_item_details_zan);
            againstText = (TextView) itemView.findViewById(R.id.tv_item_details_nozan);
            carTypeText = (TextView) itemView.findViewById(R.id.tv_item_cartype);
            imageList = (RecyclerView) itemView.findViewById(R.id.rv_item);
        }
    }
}
