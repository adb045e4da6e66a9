/*
 * Turns a tap on one of the user's comments into navigation to the content the comment was left
 * on. MyCommentAdapter gives each row its own instance holding that row's comment. On click, the
 * comment type string picks the matching detail screen, and the object code is passed under the
 * "code" extra. The screen is started from the adapter's context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.MyCommentVO;

/**
 * 评论点击事件
 */
class CommentClickListener implements View.OnClickListener {
    /**
     * Supplies the context that both builds the intent and starts the activity; it is read at
     * click time, not when the listener is made.
     */
    final MyCommentAdapter adapter;
    final MyCommentVO comment;

    CommentClickListener(MyCommentAdapter adapter, MyCommentVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Stays null for any type string without a case below, for example "1" or "11", so the
        // final check skips navigation instead of starting an empty intent.
        Intent intent = null;
        switch (comment.getCommentType()) {
            case "3":   //文章
                intent = new Intent(adapter.context, ArticleDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
            // Types "4" and "5" share one screen; the flag below is true only for "5", so a "4"
            // comment opens with is_huodong false.
            case "4":   //H5
            case "5":   //活动
                intent = new Intent(adapter.context, H5DetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                intent.putExtra("is_huodong", comment.getCommentType().equals("5"));
                break;
            case "6":   //旅行
                intent = new Intent(adapter.context, TravelDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
            case "7":   //游记
                intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
            case "8":   //目的地
                intent = new Intent(adapter.context, DestinationDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
            case "9":   //车友
                intent = new Intent(adapter.context, DriveClubDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
            case "10":  //官方游记
                intent = new Intent(adapter.context, OfficeTravelNotesDetailActivity.class);
                intent.putExtra("code", comment.getObjectCode());
                break;
        }
        if (intent != null) {
            adapter.context.startActivity(intent);
        }
    }

}
