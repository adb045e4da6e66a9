/*
 * Opens the H5 detail screen for a tapped community article, passing its article code as "code"
 * and is_huodong set to false. ActivityClickListener sends the same flag as true for activities.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.vo.CommunityArticleItem;

class CommunityArticleClickListener implements View.OnClickListener {

    final CommunityArticleAdapter adapter;
    final CommunityArticleItem item;

    CommunityArticleClickListener(CommunityArticleAdapter adapter, CommunityArticleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //社区文章列表
        Intent intent = new Intent(adapter.context, H5DetailActivity.class);
        intent.putExtra("code", item.getArticleCode());
        intent.putExtra("is_huodong", false);
        adapter.context.startActivity(intent);
    }
}
