/*
 * Routes a tap on a message row to the screen named by its numeric action type. Each case builds
 * an intent for one activity and copies the fields that screen needs from the message: either the
 * action code, or web and share data. After the switch, the intent is started from the adapter's
 * context. NotificationAdapter attaches this listener only to messages whose action type is not 1.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.WebActivity2;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.activity.drive.ZhouBaoActivity;
import com.solranex.etrip.vo.MessageVO;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final MessageVO message;

    NotificationClickListener(NotificationAdapter adapter, MessageVO message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Stays null for action type 1, or any type below 2 or above 14, so nothing is started.
        Intent intent = null;
        switch (message.getActionType()) {
            // Plain web page: receives the message URL along with the message's own title and
            // content.
            case 2:  //跳转到网页
                intent = new Intent(adapter.context, WebActivity.class);
                intent.putExtra("url", message.getUrl());
                intent.putExtra("title", message.getMessageTitle());
                intent.putExtra("content", message.getMessageContent());
                break;
            // The weekly report screen needs no extras.
            case 3:  //周报
                intent = new Intent(adapter.context, ZhouBaoActivity.class);
                break;
            // The action code goes under "questioncode", the same key
            // SimpleNotificationClickListener uses.
            case 4:  //去查看问题详情
                intent = new Intent(adapter.context, QuestionDetailActivity.class);
                intent.putExtra("questioncode", message.getActionCode());
                break;
            // Unlike case 2, the URL, title, content and picture here come from the message's
            // share fields.
            case 5: //跳转到网页(带分享信息)
                intent = new Intent(adapter.context, WebActivity2.class);
                intent.putExtra("url", message.getShareConentUrl());
                intent.putExtra("title", message.getShareTitle());
                intent.putExtra("content", message.getShareContent());
                intent.putExtra("img", message.getSharePicUrl());
                break;
            // Same share fields as case 5 plus the action code; isPayEnabled is put as the int 0,
            // so the receiver must read it as an int.
            case 6: // 活动页面
                intent = new Intent(adapter.context, HuoDongActivity.class);
                intent.putExtra("code", message.getActionCode());
                intent.putExtra("url", message.getShareConentUrl());
                intent.putExtra("title", message.getShareTitle());
                intent.putExtra("content", message.getShareContent());
                intent.putExtra("img", message.getSharePicUrl());
                intent.putExtra("isPayEnabled", 0);
                break;
            // Cases 7 to 9 build the intent with setClass, which targets the activity just as the
            // two-argument constructor does, and all put fromNotification as false.
            case 7:  //文章
                intent = new Intent();
                intent.setClass(adapter.context, ArticleDetailActivity.class);
                intent.putExtra("fromNotification", false);
                intent.putExtra("code", message.getActionCode());
                break;
            // Cases 8 and 9 open the same H5 screen and differ only in is_huodong: false here,
            // true for case 9.
            case 8:  //H5
                intent = new Intent();
                intent.setClass(adapter.context, H5DetailActivity.class);
                intent.putExtra("fromNotification", false);
                intent.putExtra("is_huodong", false);
                intent.putExtra("code", message.getActionCode());
                break;
            case 9:  //活动
                intent = new Intent();
                intent.setClass(adapter.context, H5DetailActivity.class);
                intent.putExtra("fromNotification", false);
                intent.putExtra("is_huodong", true);
                intent.putExtra("code", message.getActionCode());
                break;
            // Cases 10 to 14 pass only the action code under "code", matching the key the comment
            // listener uses for the same screens.
            case 10:  //游记
                intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
                intent.putExtra("code", message.getActionCode());
                break;
            case 11:  //旅行
                intent = new Intent(adapter.context, TravelDetailActivity.class);
                intent.putExtra("code", message.getActionCode());
                break;
            case 12:  //目的地
                intent = new Intent(adapter.context, DestinationDetailActivity.class);
                intent.putExtra("code", message.getActionCode());
                break;
            case 13:  //车友
                intent = new Intent(adapter.context, DriveClubDetailActivity.class);
                intent.putExtra("code", message.getActionCode());
                break;
            case 14: //官方游记
                intent = new Intent(adapter.context, OfficeTravelNotesDetailActivity.class);
                intent.putExtra("code", message.getActionCode());
                break;
        }
        if (intent != null) {
            adapter.context.startActivity(intent);
        }
    }

}
