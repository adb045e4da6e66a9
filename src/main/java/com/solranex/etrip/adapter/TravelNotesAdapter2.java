/*
 * RecyclerView adapter for a travel-notes list in which the last item always renders as a
 * load-more footer and the others render as cards with or without a cover image. getItemViewType
 * picks the type from the position and whether the item has images, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Because ImageViewHolder extends
 * NoImageViewHolder, an image card first passes through the shared avatar, title, summary, label
 * and click binding, then gets its cover and mark icon. Taps open a detail screen through
 * TravelNotesClickListener, which uses the package-visible context.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.TravelNotesItem;

import java.util.ArrayList;

public class TravelNotesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so TravelNotesClickListener can start activities with it.
     */
    Context context;

    private LayoutInflater inflater;

    /**
     * The last element is always shown as the footer, and only its isLoadingMore flag is
     * displayed.
     */
    private ArrayList<TravelNotesItem> items;

    public TravelNotesAdapter2(Context context, ArrayList<TravelNotesItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position test comes first, so the last item is a footer even if it has images; for
        // example, with five items, position 4 is type 0. The values 0 (footer), 1 (with images)
        // and 2 (without) must match the cases in onCreateViewHolder.
        if (position == items.size() - 1) {
            // 结尾显示 加载更多项
            return 0;
        } else if (!items.get(position).getTnImgs().isEmpty()) {
            // 有图类型
            return 1;
        } else {
            // 无图类型
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 0, 1 or 2, so every type it returns gets a holder.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                // 有图类型
                view = inflater.inflate(R.layout.item_rv_travels, parent, false);
                viewHolder = new ImageViewHolder(view);
                break;
            case 2:
                // 无图类型
                view = inflater.inflate(R.layout.item_rv_travels_noimg, parent, false);
                viewHolder = new NoImageViewHolder(view);
                break;
            case 0:
                // 加载更多项
                view = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                viewHolder = new LoadMoreViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched for every type, including the footer, whose loading flag is read at the end.
        TravelNotesItem travelNotesItem = items.get(position);
        // Also true for ImageViewHolder, since it is a subclass, so this block binds the fields
        // both card kinds share.
        if (holder instanceof NoImageViewHolder) {
            // 无图类型
            NoImageViewHolder viewHolder = (NoImageViewHolder) holder;
            // The divider shows only at position 0 and is hidden everywhere else, which also
            // resets recycled cards.
            if (position == 0) {
                viewHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topDivider.setVisibility(View.GONE);
            }
            // 头像
            Glide.with(context).load(travelNotesItem.getUserIcon())
                                .placeholder(R.drawable.icon_def_header)
                                .into(viewHolder.headIcon);
            // 姓名
            viewHolder.nicknameText.setText(travelNotesItem.getTnAuthorName());
            // 标题
            if ((travelNotesItem.getTnMark() == 1 || travelNotesItem.getTnMark() == 2 || travelNotesItem.getTnMark() == 3)
                    && !(holder instanceof ImageViewHolder)) {
                // Only plain cards with mark 1, 2 or 3 get an inline badge; image cards show their
                // mark through markIcon instead. The builder starts with "a ", and the ImageSpan
                // covers index 0 to 1, so the "a" is drawn as the badge and the space separates it
                // from the title.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("a ");
                Drawable drawable = null;
                // Only marks 1 to 3 reach this switch, so drawable is always set: mark 1 uses
                // travel_tag_03, mark 2 uses travel_tag_02 and mark 3 uses travel_tag_01.
                switch (travelNotesItem.getTnMark()) {
                    case 1:
                        drawable = ContextCompat.getDrawable(context, R.drawable.travel_tag_03);
                        break;
                    case 2:
                        drawable = ContextCompat.getDrawable(context, R.drawable.travel_tag_02);
                        break;
                    case 3:
                        drawable = ContextCompat.getDrawable(context, R.drawable.travel_tag_01);
                        break;
                }
                // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic
                // size; bounds left unset are empty.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(travelNotesItem.getTnTitle());
                viewHolder.titleText.setText(ssb);
            } else {
                viewHolder.titleText.setText(travelNotesItem.getTnTitle());
            }
            // 标题摘要
            viewHolder.summaryText.setText(travelNotesItem.getTnSummary());
            // 标签
            ArrayList<String> labels = CommonUtil.toList(travelNotesItem.getTnTags());
            // Cleared before adding, so a recycled card does not keep the previous note's labels.
            viewHolder.labelsLayout.removeAllViews();
            for (String label : labels) {
                // Inflated with a null parent, so the layout params in the label's XML root are
                // not applied.
                View labelView = inflater.inflate(R.layout.view_travels_label_item, null);
                TextView labelText = labelView.findViewById(R.id.tv_label);
                labelText.setText(label);
                viewHolder.labelsLayout.addView(labelView);
            }

            // 点击事件
            viewHolder.cardRoot.setOnClickListener(new TravelNotesClickListener(this, travelNotesItem));
        }
        if (holder instanceof ImageViewHolder) {
            // 有图类型
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // topDivider2 looks up the same view id as the inherited topDivider, so this repeats
            // the visibility already set above.
            if (position == 0) {
                viewHolder.topDivider2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topDivider2.setVisibility(View.GONE);
            }
            // 第一张图
            ArrayList<String> imgs = CommonUtil.toList(travelNotesItem.getTnImgs());
            // Only the first image is loaded as the cover; if the split list is empty, the cover
            // view is left unchanged.
            if (!imgs.isEmpty()) {
                Glide.with(context).load(imgs.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .error(R.drawable.def_news_item)
                        .into(viewHolder.coverImage);
            }
            // 图片数量
            viewHolder.imageCountText.setVisibility(View.GONE);
            // 精华精选推荐
            if (travelNotesItem.getTnMark() == 3) {
                viewHolder.markIcon.setVisibility(View.VISIBLE);
                viewHolder.markIcon.setImageResource(R.drawable.icon_travels_main_cheyou);
            } else if (travelNotesItem.getTnMark() == 2) {
                viewHolder.markIcon.setVisibility(View.VISIBLE);
                viewHolder.markIcon.setImageResource(R.drawable.icon_travels_main_jing);
            } else if (travelNotesItem.getTnMark() == 1) {
                viewHolder.markIcon.setVisibility(View.VISIBLE);
                viewHolder.markIcon.setImageResource(R.drawable.icon_travels_main_tuijian);
            } else {
                viewHolder.markIcon.setVisibility(View.GONE);
            }
        }
        // Shows the loading string while the last item's isLoadingMore is true, otherwise the
        // no-more string.
        if (holder instanceof LoadMoreViewHolder) {
            // 结尾显示 加载更多项
            ((LoadMoreViewHolder) holder).loadMoreText.setText(
                    travelNotesItem.isLoadingMore() ?
                            context.getString(R.string.rank_loadingmor)
                            : context.getString(R.string.rank_nomore));
        }
    }

    /**
     * Its constructor runs the parent's lookups first, so the image-card layout must also contain
     * every id NoImageViewHolder finds.
     */
    private class ImageViewHolder extends NoImageViewHolder {

        // 顶部分割线(代表当前是第一项,不是分屏的头部)
        View topDivider2;

        // 图片当前显示的图
        ImageView coverImage;

        // 图片数量文本
        TextView imageCountText;

        // 精选标签
        ImageView markIcon;

        ImageViewHolder(View itemView) {
            super(itemView);
            topDivider2 = itemView.findViewById(R.id.view_00);
            coverImage = itemView.findViewById(R.id.iv_img);
            imageCountText = itemView.findViewById(R.id.tv_img_count);
            markIcon = itemView.findViewById(R.id.iv_jing);
        }
    }

    private class NoImageViewHolder extends RecyclerView.ViewHolder {

        // 顶部分割线(代表当前是第一项,不是分屏的头部)
        View topDivider;

        // 卡片根布局
        CardView cardRoot;

        // 头像
        RoundedImageView headIcon;

        // 昵称
        TextView nicknameText;

        // 标题
        TextView titleText;

        // 摘要
        TextView summaryText;

        // 标签
        FlexboxLayout labelsLayout;

        public NoImageViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.view_00);
            cardRoot = itemView.findViewById(R.id.cv_root);
            headIcon = itemView.findViewById(R.id.iv_head);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            titleText = itemView.findViewById(R.id.tv_title);
            summaryText = itemView.findViewById(R.id.tv_summary);
            labelsLayout = itemView.findViewById(R.id.fl_labels);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        TextView loadMoreText;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = itemView.findViewById(R.id.tv_loadmore);
        }
    }
}
