/*
 * Opens the news detail screen for a tapped article. It passes the URL, collect state, code, list
 * position, collect count, title, pictures and summary as extras. When the URL is empty it shows a
 * short toast instead.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.discovery.NewsDetailActivity;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommunityArticleItem;

/**
 * 资讯item点击事件
 */
class NewsClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    /**
     * Row position captured at bind time and sent as an extra.
     */
    final int position;
    final CommunityArticleItem item;

    NewsClickListener(NewsAdapter adapter, CommunityArticleItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(item.getArticleUrl())) {
            Intent intent = new Intent(adapter.context, NewsDetailActivity.class);
            intent.putExtra("url", item.getArticleUrl());
            intent.putExtra("isCollect", item.isCurrentUserCollected());
            intent.putExtra("articleCode", item.getArticleCode());
            // The key is spelled "postion"; the receiving screen must read that same key.
            intent.putExtra("postion", position);
            intent.putExtra("count", item.getCollectNum());
            intent.putExtra("title", item.getArticleTitle());
            intent.putExtra("img", item.getPicsUrl());
            intent.putExtra("content", item.getArticleSummary());
            adapter.context.startActivity(intent);
        } else {
            ToastUtil.showShort(adapter.context, R.string.news_detail_empty_url);
        }
    }

}
