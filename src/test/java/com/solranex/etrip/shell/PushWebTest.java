/*
 * Robolectric tests for push entry points and the web pages they open. A Huawei deep link goes
 * through HuaWeiPushActivity. Umeng notifications go through the click handler that
 * notificationHandler reads by reflection from PushAgent, and are fed messages whose custom JSON
 * carries an actionType. Another test checks that logging in stores the device's push registration
 * id against the user on the server. setUp builds a page URL on the started server, and tests
 * compare the URL each web screen loads with it.
 */
package com.solranex.etrip.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.HuaWeiPushActivity;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.WebActivity2;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.server.StandInServer;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Push messages routed to their screens, the device token, and the web pages they open. */
@RunWith(RobolectricTestRunner.class)
public class PushWebTest {
    private Application app;
    /**
     * Served by StandInServer; push messages point at it so the WebView's last loaded URL can be
     * compared.
     */
    private String page;

    @Before
    public void setUp() {
        // start returns the base URL, and the page path is appended to it.
        page = StandInServer.start() + "upload/promo.html";
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The handler the application gave the push agent for a tapped notification. */
    private UmengNotificationClickHandler notificationHandler() throws Exception {
        // getDeclaredField looks only at PushAgent itself, and setAccessible is needed to read a
        // non-public field.
        Field field = PushAgent.class.getDeclaredField("notificationClickHandler");
        field.setAccessible(true);
        return (UmengNotificationClickHandler) field.get(PushAgent.getInstance(app));
    }

    /**
     * Only custom is set; the handler reads its JSON, where actionType selects the screen.
     */
    private static UMessage message(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        return message;
    }

    /** A Huawei push link of type 2 opens the web page, whose back goes home since the app wasn't open. */
    @Test
    public void huaweiLinkOpensTheWebPageAndBackGoesHome() {
        // Type 2 carries the page URL; the JSON is URL-encoded into the link's myJson query
        // parameter.
        String json = "{\"actionType\":2,\"url\":\"" + page + "\"}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("etrip://push?myJson=" + Uri.encode(json)));
        HuaWeiPushActivity push = AppDriver.start(HuaWeiPushActivity.class, link);
        // The push activity forwards the link and closes itself at once.
        assertTrue(push.isFinishing());
        WebActivity web = (WebActivity) AppDriver.next(push);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertEquals(app.getString(R.string.news_detail_title), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Back is sent as a key event straight to onKeyDown; with no app screen underneath, the
        // page opens home as it closes.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        assertTrue(AppDriver.next(web) instanceof HomeActivity);
    }

    /** After login the device token is on the server; with home open a tapped notification opens from home. */
    @Test
    public void notificationsRouteFromTheOpenHomeScreen() throws Exception {
        AppDriver.login("13800000001");
        // The push agent's registration id is looked up in the server's devices table; logging in
        // tied it to user 1.
        JSONObject device = StandInServer.get().state().find("devices", "deviceToken", PushAgent.getInstance(app).getRegistrationId());
        assertEquals("u0000000000000000000000000000001", device.getString("userCode"));

        HomeActivity home = AppDriver.start(HomeActivity.class);
        // Type 1 starts nothing while home is open.
        notificationHandler().dealWithCustomAction(app, message("{\"actionType\":1}"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Type 4 opens the question named by actionCode, and marks the intent as coming from a
        // notification.
        notificationHandler().dealWithCustomAction(app, message("{\"actionType\":4,\"actionCode\":\"q0000000000000000000000000000001\"}"));
        Intent question = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("q0000000000000000000000000000001", question.getStringExtra(QuestionDetailActivity.EXTRA_QUESTION_CODE));
        assertTrue(question.getBooleanExtra("fromNotification", false));
    }

    /** The push's share page (type 5) shares through the panel; with no WeChat installed the share fails. */
    @Test
    public void sharePageSharesAndFailsWithoutTheApp() throws Exception {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        // Type 5 carries the share fields, with sharePicUrl left empty, and opens WebActivity2 on
        // shareConentUrl.
        notificationHandler().dealWithCustomAction(app, message("{\"actionType\":5,\"sharePicUrl\":\"\",\"shareConentUrl\":\""
                + page + "\",\"shareTitle\":\"电驾游\",\"shareContent\":\"一起去自驾\"}"));
        WebActivity2 web = (WebActivity2) AppDriver.next(home);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wv_main)).getLastLoadedUrl());
        shadowOf(web).clickMenuItem(R.id.menu_share);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the share panel is WeChat; clicking it fails with the "分享失败" toast.
        assertEquals("微信", panel.getListView().getAdapter().getItem(1).toString());
        shadowOf(panel).clickOnItem(1);
        AppDriver.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
