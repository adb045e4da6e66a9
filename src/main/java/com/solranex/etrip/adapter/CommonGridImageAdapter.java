/*
 * Shows image URLs as equal-size tiles, sized so three fit across the screen, with each tile's
 * height set to 9/11 of its width. The size is computed once in the constructor and applied to
 * each tile's root at bind time. Glide loads each URL, showing a default drawable while loading
 * and on error. A listener given to the constructor is shared by every tile; without one, each
 * tile starts ChooseImageShowActivity at its own index. A positive fixedCount replaces the list
 * size as the tile count.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.DensityUtils;

import java.util.ArrayList;

public class CommonGridImageAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<String> imageUrls;
    private LayoutInflater inflater;
    private int itemWidth;
    private int itemHeight;

    /**
     * 图片固定个数
     */
    private int fixedCount;
    /**
     * When non-null, this replaces the per-position viewer listener on every tile.
     */
    private View.OnClickListener clickListener;

    public CommonGridImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = null;
        this.inflater = LayoutInflater.from(context);
        // 两边padding 宽度 + divider 宽度
        this.itemWidth = (DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R
                .dimen.discovery_main_list_padding) * 2 - context.getResources().getDimensionPixelSize(R
                .dimen.common_grid_img_divider_size) * 2) / 3;
        // 宽高比 11 : 9
        this.itemHeight = (int) (itemWidth * 9F / 11F);
        // Zero makes getItemCount follow the list size.
        this.fixedCount = 0;
    }

    /**
     * Computes the same tile size as the first constructor. Example: a 1080 px screen with 30 px
     * padding and a 10 px divider gives (1080 - 60 - 20) / 3 = 333 px wide and (int)(333 * 9 / 11)
     * = 272 px high.
     */
    public CommonGridImageAdapter(Context context, ArrayList<String> imageUrls, int fixedCount,
                                  View.OnClickListener clickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;

        this.inflater = LayoutInflater.from(context);
        // 两边padding 宽度 + divider 宽度
        this.itemWidth = (DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R
                .dimen.discovery_main_list_padding) * 2 - context.getResources().getDimensionPixelSize(R
                .dimen.common_grid_img_divider_size) * 2) / 3;
        // 宽高比 11 : 9
        this.itemHeight = (int) (itemWidth * 9F / 11F);
        this.fixedCount = fixedCount;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * A new height affects only tiles bound after the change; tiles already bound keep the old
     * height until they are rebound.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /**
     * bindHolder applies only the height, so changing the width here does not resize any tile; the
     * value is just stored for getItemWidth.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CommonGridImageViewHolder) viewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public CommonGridImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_common_grid_image, parent, false);
        CommonGridImageViewHolder holder = new CommonGridImageViewHolder(view);
        return holder;
    }

    public void bindHolder(CommonGridImageViewHolder holder, int position) {
        // Only the height is forced here; the width comes from the item layout and the layout
        // manager.
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.root.setLayoutParams(layoutParams);
        // When context is null the image load is skipped, but the tile is still sized and made
        // clickable.
        if (context != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrls.get(position))
                    .placeholder(R.drawable.def_news_item)
                    .error(R.drawable.def_news_item)
                    .into(holder.image);
        }

        if (this.clickListener != null) {
            holder.root.setOnClickListener(this.clickListener);
        } else {
            // The position is captured at bind time, and the listener is replaced on each bind, so
            // a recycled tile opens the right index.
            holder.root.setOnClickListener(new CommonGridImageClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: fixedCount 3 with five URLs shows three tiles, fixedCount 0 with five URLs
        // shows five, and a null list shows none whatever fixedCount is.
        if (imageUrls != null) {
            if (fixedCount > 0) {
                return fixedCount;
            } else {
                return imageUrls.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * root is the tile's outer layout, which is resized and receives clicks; image receives the
     * Glide load.
     */
    class CommonGridImageViewHolder extends RecyclerView.ViewHolder {
        ViewGroup root;
        ImageView image;

        public CommonGridImageViewHolder(View itemView) {
            super(itemView);
            root = (ViewGroup) itemView.findViewById(R.id.fl_root);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

}
