/*
 * Renders a RecyclerView feed of travel notes in two layouts, chosen per row by whether the note
 * has images. getItemViewType returns 1 (item_rv_travels, TravelNotesImageHolder) or 2
 * (item_rv_travels_noimg, TravelNotesNormalHolder), and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then fills it from the TravelNotesItem at that position. Because the
 * image holder extends the plain holder, the shared author, title, summary, tag and click setup
 * runs for both kinds, and image rows also get a cover, an image count and a mark icon. Tapping a
 * card opens the note through TravelNotesClickListener2, which reads context from this adapter.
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

public class TravelNotesAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so TravelNotesClickListener2 can start activities from it.
     */
    Context context;
    private ArrayList<TravelNotesItem> items;
    private LayoutInflater inflater;

    public TravelNotesAdapter3(Context context, ArrayList<TravelNotesItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 1 or 2, but getItemViewType only returns those
        // two.
        RecyclerView.ViewHolder holder = null;
        View inflate;
        switch (viewType) {
            case 1:
                inflate = inflater.inflate(R.layout.item_rv_travels, parent, false);
                holder = new TravelNotesImageHolder(inflate);
                break;
            case 2:
                inflate = inflater.inflate(R.layout.item_rv_travels_noimg, parent, false);
                holder = new TravelNotesNormalHolder(inflate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        TravelNotesItem item = items.get(position);
        // TravelNotesImageHolder is a subclass, so image rows also pass this check and get the
        // common fields bound here before the next block adds the image-only parts.
        if (h instanceof TravelNotesNormalHolder) {
            TravelNotesNormalHolder holder1 = (TravelNotesNormalHolder) h;
            // Only the first row shows the divider. Setting GONE on the others clears the state a
            // recycled first-row holder would otherwise keep.
            if (position == 0) {
                holder1.divider.setVisibility(View.VISIBLE);
            } else {
                holder1.divider.setVisibility(View.GONE);
            }
            Glide.with(context).load(item.getUserIcon()).placeholder(R.drawable.icon_def_header).into(holder1.headImage);
            holder1.nicknameView.setText(item.getTnAuthorName());
            //判断不同类型
            if ((item.getTnMark() == 1 || item.getTnMark() == 2 || item.getTnMark() == 3) && !(h instanceof TravelNotesImageHolder)) {
                //imageSpan的占位字符串
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The leading "a" is a one-character placeholder that the ImageSpan below covers
                // (span range 0 to 1), and the space separates the tag from the title. The tag is
                // added only for marks 1 to 3 and only on rows that are not image holders; image
                // rows show the mark through markIcon.
                ssb.append("a ");
                Drawable drawable = null;
                // Marks map to the drawables in reverse order: mark 1 uses travel_tag_03 and mark
                // 3 uses travel_tag_01. The enclosing condition limits marks to 1–3, so drawable
                // is always set before it is used.
                switch (item.getTnMark()) {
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
                // An ImageSpan draws its drawable within the bounds set on it, so using the
                // intrinsic size shows the tag at its natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置图片的大小
                ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(item.getTnTitle());
                holder1.titleView.setText(ssb);
            } else {
                holder1.titleView.setText(item.getTnTitle());
            }
            holder1.summaryView.setText(item.getTnSummary());
            // CommonUtil.toList splits the tags field into a list, and each entry becomes one
            // label view.
            ArrayList<String> labels = CommonUtil.toList(item.getTnTags());
            // Cleared first because holders are recycled; without this, labels from an earlier
            // note would stay in the layout.
            holder1.labelsLayout.removeAllViews();
            for (String each : labels) {
                // Inflated with no parent, so the label gets its layout params from the
                // FlexboxLayout when it is added.
                View item1 = inflater.inflate(R.layout.view_travels_label_item, null);
                TextView label = (TextView) item1.findViewById(R.id.tv_label);
                label.setText(each);
                holder1.labelsLayout.addView(item1);
            }
            holder1.cardRoot.setOnClickListener(new TravelNotesClickListener2(this, item));
        }
        if (h instanceof TravelNotesImageHolder) {
            TravelNotesImageHolder holder1 = (TravelNotesImageHolder) h;
            if (position == 0) {
                holder1.topDivider.setVisibility(View.VISIBLE);
            } else {
                holder1.topDivider.setVisibility(View.GONE);
            }
            // Only the first entry is loaded as the cover, while the count shows the total; for
            // example, three entries show 3.
            ArrayList<String> images = CommonUtil.toList(item.getTnImgs());
            if (!images.isEmpty()) {
                Glide.with(context).load(images.get(0)).placeholder(R.drawable.def_news_item).error(R.drawable.def_news_item).into(holder1.coverImage);
                holder1.imageCount.setVisibility(View.VISIBLE);
                holder1.imageCount.setText(String.valueOf(images.size()));
            } else {
                // With no images, the default cover is set directly and the count is hidden, so a
                // recycled holder does not keep the previous note's picture.
                holder1.coverImage.setImageResource(R.drawable.def_news_item);
                holder1.imageCount.setVisibility(View.GONE);
            }
            //车友、精华、推荐标记
            if (item.getTnMark() == 3) {
                holder1.markIcon.setVisibility(View.VISIBLE);
                holder1.markIcon.setImageResource(R.drawable.icon_travels_main_cheyou);
            } else if (item.getTnMark() == 2) {
                holder1.markIcon.setVisibility(View.VISIBLE);
                holder1.markIcon.setImageResource(R.drawable.icon_travels_main_jing);
            } else if (item.getTnMark() == 1) {
                holder1.markIcon.setVisibility(View.VISIBLE);
                holder1.markIcon.setImageResource(R.drawable.icon_travels_main_tuijian);
            } else {
                // Any mark other than 3, 2 or 1 hides the icon, which clears what a recycled
                // holder last showed.
                holder1.markIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A note whose image field is empty uses the no-image layout (2); any other note uses the
        // image layout (1). Both layouts have to contain every view the holders look up.
        return items.get(position).getTnImgs().isEmpty() ? 2 : 1;
    }

    /**
     * Holds the views common to both layouts. For image rows these lookups also run, through the
     * subclass constructor.
     */
    private class TravelNotesNormalHolder extends RecyclerView.ViewHolder {
        View divider;
        CardView cardRoot;
        RoundedImageView headImage;
        TextView nicknameView;
        TextView titleView;
        TextView summaryView;
        FlexboxLayout labelsLayout;

        public TravelNotesNormalHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.view_00);
            cardRoot = (CardView) itemView.findViewById(R.id.cv_root);
            headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
            nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
            labelsLayout = (FlexboxLayout) itemView.findViewById(R.id.fl_labels);
        }
    }

    private class TravelNotesImageHolder extends TravelNotesNormalHolder {
        View topDivider;
        ImageView coverImage;
        TextView imageCount;
        ImageView markIcon;

        TravelNotesImageHolder(View itemView) {
            super(itemView);
            // Looks up the same view_00 id as the parent's divider, so topDivider and divider are
            // the same view within one item.
            topDivider = itemView.findViewById(R.id.view_00);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_img);
            imageCount = (TextView) itemView.findViewById(R.id.tv_img_count);
            markIcon = (ImageView) itemView.findViewById(R.id.iv_jing);
        }
    }
}
