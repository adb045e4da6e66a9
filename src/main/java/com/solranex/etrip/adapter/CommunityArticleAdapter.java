/*
 * Binds community article entries to RecyclerView rows. Each row shows a title, tags, collect and
 * view counts, and an optional cover image. Rows are inflated from item_rv_gonglue, and the holder
 * caches their child views. Each bind attaches a CommunityArticleClickListener holding the item,
 * so a tap opens that article through the package-visible context.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.vo.CommunityArticleItem;

import java.util.ArrayList;

public class CommunityArticleAdapter extends RecyclerView.Adapter<CommunityArticleAdapter.CommunityArticleViewHolder> {
    /**
     * Package-visible so CommunityArticleClickListener can start activities from it.
     */
    Context context;

    private ArrayList<CommunityArticleItem> items;
    private LayoutInflater inflater;

    @Override
    public CommunityArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunityArticleViewHolder(inflater.inflate(R.layout.item_rv_gonglue, parent, false));
    }

    public CommunityArticleAdapter(Context context, ArrayList<CommunityArticleItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(CommunityArticleViewHolder holder, int position) {
        CommunityArticleItem item = items.get(position);
        holder.title.setText(item.getArticleTitle());
        holder.tag.setText(item.getTags());

        // Cancelling any pending load and blanking the view first keeps a recycled row from
        // showing the previous article's picture when this one has none.
        com.bumptech.glide.Glide.clear(holder.image);
        holder.image.setImageDrawable(null);
        // The cover is loaded only when the summary text is non-empty. It uses the first URL in
        // the list CommonUtil.toList builds from the pictures field, and nothing loads if that
        // list is null or empty.
        if (!TextUtils.isEmpty(item.getArticleSummary())) {
            ArrayList<String> imgs = CommonUtil.toList(item.getPicsUrl());
            if (imgs != null && imgs.size() > 0) {
                // An exception thrown while starting the load is caught and dropped, leaving the
                // cleared image blank.
                try {
                    com.bumptech.glide.Glide.with(context).load(imgs.get(0)).placeholder(R.drawable.def_news_item).into(holder.image);
                } catch (Exception e){

                }
            }
        }

        holder.collection.setText(String.valueOf(item.getCollectNum()));
        holder.browse.setText(String.valueOf(item.getViewNum()));

        holder.root.setOnClickListener(new CommunityArticleClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class CommunityArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView tag;
        View root;
        TextView collection;
        TextView browse;

        public CommunityArticleViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
            root = itemView.findViewById(R.id.root);
            collection = (TextView) itemView.findViewById(R.id.tv_collection);
            browse = (TextView) itemView.findViewById(R.id.tv_browse);
        }
    }
}
