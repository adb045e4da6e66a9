/*
 * Click handler for a comment's praise icon in the travel detail list; it sends a type-3 praise
 * request for that comment through TravelDetailAdapter.praise, with no reply object.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class CommentPraiseListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter adapter;
    final CommentsItemVO comment;
    final TravelDetailAdapter.QuestionViewHolder viewHolder;

    CommentPraiseListener(TravelDetailAdapter adapter, TravelDetailAdapter.QuestionViewHolder viewHolder, CommentsItemVO comment) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    public void onClick(View view) {
        // Disabled before the request so further taps are ignored until praise or PraiseCallback3
        // makes the icon clickable again.
        viewHolder.praiseIcon.setClickable(false);
                adapter.praise(comment.getCommentCode(), 3, viewHolder.praiseIcon, comment, null);
    }
}
