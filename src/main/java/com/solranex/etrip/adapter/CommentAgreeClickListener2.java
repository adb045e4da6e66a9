/*
 * Starts an agree request for one comment when its praise icon is tapped, passing the comment
 * object and no reply.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class CommentAgreeClickListener2 implements View.OnClickListener {
    final QuestionDetailAdapter2 adapter;
    final QuestionDetailAdapter2.CommentViewHolder holder;
    final CommentsItemVO comment;

    CommentAgreeClickListener2(QuestionDetailAdapter2 adapter, QuestionDetailAdapter2.CommentViewHolder holder, CommentsItemVO comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Disabling the icon before the request blocks repeated taps from sending duplicate
        // toggles until something sets it clickable again.
        holder.praiseIcon.setClickable(false);
        // The null last argument means the reply slot is empty, so only the comment is handed
        // along with its code.
        adapter.doPraise(comment.getCommentCode(), 3, holder.praiseIcon, comment, null);
    }
}
