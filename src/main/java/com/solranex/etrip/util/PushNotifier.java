/*
 * Turns push payloads into screen launches and registers the device token with the server.
 * handlePushMessage parses the JSON payload and reads actionType. For types 2 to 14 it builds an
 * Intent for one screen, copies payload fields into extras and sets fromNotification to true. Type
 * 1 only restores HomeActivity, and any other type does nothing. The starter depends on whether
 * MyApplication's registry holds the activity named HomeActivity: if so, that activity starts the
 * screen; otherwise the passed context starts it with FLAG_ACTIVITY_NEW_TASK. registerDeviceToken
 * posts the token with the shared request parameters and signals completion through
 * DeviceRegisterCallback.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.solranex.etrip.activity.HomeActivity;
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
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

public class PushNotifier {

    /**
     * The payload is parsed and every field is read before startActivity. A parse error, or a
     * required field that getString cannot find, throws JSONException into the catch below, so a
     * malformed payload launches nothing.
     */
    public static void handlePushMessage(Context context, String args){
        Log.e("push_CC",args);
        try{
            JSONObject mTargetObject = new JSONObject(args);
            // actionType stays 0 when the key is missing or JSON null, and 0 matches no branch.
            // getInt also accepts a numeric string such as "5".
            int actionType = 0;
            if (!mTargetObject.isNull("actionType")) {
                actionType = mTargetObject.getInt("actionType");
            }
            // Type 1 starts HomeActivity only when the registry does not hold it. When it is
            // already there, nothing happens and no extras are sent.
            if (actionType == 1) {
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    Intent intent = new Intent();
                    intent.setClass(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (actionType == 2) {
                // With HomeActivity found, it serves as both the Intent's context and the starter,
                // so the screen opens in its task without a flag. Without it, the passed context
                // may not be an Activity, and FLAG_ACTIVITY_NEW_TASK is required to start an
                // activity from such a context.
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context,WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),WebActivity.class);
                }
                // Type 2 passes the payload's url unchanged to WebActivity. A missing url throws
                // before launch.
                intent.putExtra("url",mTargetObject.getString("url"));
                intent.putExtra("fromNotification",true);
                // The same registry check as above selects the starter, so the context set on the
                // Intent and the object that starts it agree.
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            } else if (actionType == 3) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, ZhouBaoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),ZhouBaoActivity.class);
                }
                // Type 3 opens ZhouBaoActivity with only the fromNotification flag and reads no
                // other payload field.
                intent.putExtra("fromNotification",true);
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            } else if (actionType == 4) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, QuestionDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),QuestionDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Type 4 forwards actionCode under the extra name questioncode, while types 6 to
                // 14 use code.
                intent.putExtra("questioncode",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            } else if (actionType == 5) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context,WebActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),WebActivity2.class);
                }
                // Type 5 maps four share fields to WebActivity2 extras: sharePicUrl to img,
                // shareConentUrl to url, shareTitle to title and shareContent to content. All four
                // must be present or nothing opens.
                intent.putExtra("img",mTargetObject.getString("sharePicUrl"));
                intent.putExtra("url",mTargetObject.getString("shareConentUrl"));
                intent.putExtra("title",mTargetObject.getString("shareTitle"));
                intent.putExtra("content",mTargetObject.getString("shareContent"));
                intent.putExtra("fromNotification",true);
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            } else if (actionType == 6) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, HuoDongActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),HuoDongActivity.class);
                }
                intent.putExtra("img",mTargetObject.getString("sharePicUrl"));
                intent.putExtra("url",mTargetObject.getString("shareConentUrl"));
                intent.putExtra("title",mTargetObject.getString("shareTitle"));
                intent.putExtra("content",mTargetObject.getString("shareContent"));
                // Type 6 copies the same four share fields as type 5, adds activityCode as code,
                // and sets isPayEnabled to the int 0, so the receiving screen reads an int extra.
                intent.putExtra("code",mTargetObject.getString("activityCode"));
                intent.putExtra("isPayEnabled",0);
                intent.putExtra("fromNotification",true);
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }

            } else if (actionType == 7) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, ArticleDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),ArticleDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Type 7 sends actionCode as code to ArticleDetailActivity, with no is_huodong
                // extra.
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }
            else if (actionType == 8) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, H5DetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),H5DetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Types 8 and 9 open the same H5DetailActivity with the same code field and differ
                // only in is_huodong: false here, true in type 9.
                intent.putExtra("is_huodong",false);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }
            else if (actionType == 9) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, H5DetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),H5DetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Only this flag separates this branch from type 8.
                intent.putExtra("is_huodong",true);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }
            else if (actionType == 10) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, TravelNotesDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),TravelNotesDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Type 10 passes code and the notification flag to TravelNotesDetailActivity,
                // without is_huodong.
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }

            else if (actionType == 11) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, TravelDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),TravelDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Types 11 to 14 each send actionCode as code and set is_huodong to true; they
                // differ only in the detail screen they open.
                intent.putExtra("is_huodong",true);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }

            else if (actionType == 12) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, DestinationDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),DestinationDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Same extras as types 11, 13 and 14, directed at DestinationDetailActivity.
                intent.putExtra("is_huodong",true);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }

            else if (actionType == 13) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, DriveClubDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),DriveClubDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Same extras as types 11, 12 and 14, directed at DriveClubDetailActivity.
                intent.putExtra("is_huodong",true);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }

            else if (actionType == 14) {
                Intent intent = new Intent();
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    intent.setClass(context, OfficeTravelNotesDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent.setClass(MyApplication.getInstance().findActivity("HomeActivity"),OfficeTravelNotesDetailActivity.class);
                }
                intent.putExtra("fromNotification",true);
                // Same extras as types 11 to 13, directed at OfficeTravelNotesDetailActivity.
                intent.putExtra("is_huodong",true);
                intent.putExtra("code",mTargetObject.getString("actionCode"));
                if(MyApplication.getInstance().findActivity("HomeActivity") == null){
                    context.startActivity(intent);
                }else{
                    MyApplication.getInstance().findActivity("HomeActivity").startActivity(intent);
                }
            }
        }catch (Exception e){
            // Failures are only printed, so a bad push is dropped without any user-visible effect.
            e.printStackTrace();
        }
    }


    public static void registerDeviceToken(Context context, String token, DoneCallback callback){
        // Build.BRAND is upper-cased so the brand checks below ignore case.
        String osModel = Build.BRAND.toUpperCase();
        String osType;
        // The first brand check also requires API 19 or higher and yields code 1, the second brand
        // yields 2, and any other device yields 0.
        if(osModel.contains("HUAWEI") && Build.VERSION.SDK_INT >= 19){
            osType = "1";
        }else if(osModel.contains("XIAOMI")){
            osType = "2";
        }else{
            osType = "0";
        }

        // Posts to BASE_URL plus the registration path with the shared RequestParams fields. The
        // brand code computed above is sent under osModel, and osType is always the constant 1.
        // Concatenation turns a null token into the text null, and version comes from
        // AppVersionUtils. DeviceRegisterCallback ignores the response body and runs the
        // DoneCallback from onAfter.
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addUserUmengDeviceForApp.do")
                .params(new RequestParams(context).getParams())
                .addParams("osType", "1")
                .addParams("osModel",osType)
                .addParams("deviceToken",""+token)
                .addParams("version", AppVersionUtils.getVersionName(context))
                .build()
                .execute(new DeviceRegisterCallback(callback));
    }
}
