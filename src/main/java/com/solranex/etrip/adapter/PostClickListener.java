/*
 * Opens the article detail screen for a tapped post in the answer list, passing the post code
 * under "code"; MyAnswerAdapter creates one of these for each bound row.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.vo.MyTeiziVO;

/**
 * 帖子点击事件
 */
class PostClickListener implements View.OnClickListener {
    final MyAnswerAdapter adapter;
    /**
     * The post bound to the row; its code is read at click time.
     */
    final MyTeiziVO posts;

    PostClickListener(MyAnswerAdapter adapter, MyTeiziVO posts) {
        this.adapter = adapter;
        this.posts = posts;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("code", posts.getPostsCode());
        adapter.context.startActivity(intent);
    }

}
