/*
 * Click handler for a comment row in the article detail list; on tap it casts the adapter's
 * context to ArticleDetailActivity and sets that comment's code and author nickname as the reply
 * target. A context of any other type makes the cast throw ClassCastException.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.vo.CommentsItemVO;

class ArticleCommentListener implements android.view.View.OnClickListener {
    final QuestionDetailAdapter2 adapter;
    final CommentsItemVO comment;

    ArticleCommentListener(QuestionDetailAdapter2 adapter, CommentsItemVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View view) {
        ((ArticleDetailActivity) adapter.context).setReplyTarget("1", comment.getCommentCode(), "", "", comment.getUserNickname());
    }
}
