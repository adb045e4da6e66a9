/*
 * Lists news articles in the discovery section. Each reused row shows the title, summary, tags,
 * collect and view counts, and a cover picture. onCreateViewHolder and onBindViewHolder delegate
 * to the public createNewsViewHolder and bindItem. Each bound row gets a NewsClickListener that
 * carries the item and its position and opens the article.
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

/**
 * 发现里的资讯页adapter
 */
public class NewsAdapter extends RecyclerView.Adapter {

    Context context;
    private ArrayList<CommunityArticleItem> items;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns NewsViewHolder.
        bindItem((NewsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }


    public NewsAdapter(Context context, ArrayList<CommunityArticleItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    //创建viewHolder
    public NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_news, parent, false);
        return new NewsViewHolder(view);
    }

    //赋值
    public void bindItem(NewsViewHolder holder, final int position) {
        final CommunityArticleItem item = items.get(position);
        holder.titleText.setText(item.getArticleTitle());
        holder.contentText.setText(item.getArticleSummary());
        holder.labelText.setText(item.getTags());
        // Counts get fixed label prefixes; for example, a collect number of 12 shows as "收藏 12".
        holder.collectText.setText("收藏 " + item.getCollectNum());
        holder.lookText.setText("浏览 " + item.getViewNum());
        // Cancels any load still running for a recycled row and blanks the image, so a row without
        // a picture does not keep the previous item's picture.
        com.bumptech.glide.Glide.clear(holder.image);
        holder.image.setImageDrawable(null);
        // The cover loads only when the article URL is non-empty and the parsed picture list has
        // at least one entry; only the first entry is used.
        if (!TextUtils.isEmpty(item.getArticleUrl())) {
            ArrayList<String> list = CommonUtil.toList(item.getPicsUrl());
            if ((list != null) && (list.size() > 0)) {
                com.bumptech.glide.Glide.with(context)
                        .load(list.get(0))
                        .placeholder(R.drawable.def_news_item)
                        .into(holder.image);
            }
        }
        // The position is fixed at bind time and travels with the click.
        holder.rootView.setOnClickListener(new NewsClickListener(this, item, position));
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView titleText;
        TextView contentText;
        TextView labelText;
        TextView collectText;
        TextView lookText;
        View rootView;

        public NewsViewHolder(View view) {
            super(view);
            image = (ImageView)view.findViewById(R.id.iv_img);
            titleText = (TextView)view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            labelText = (TextView) view.findViewById(R.id.tv_label);
            rootView = view.findViewById(R.id.rl_root);
            lookText = (TextView) view.findViewById(R.id.tv_look);
            collectText = (TextView) view.findViewById(R.id.tv_shoucang);
        }
    }


}
