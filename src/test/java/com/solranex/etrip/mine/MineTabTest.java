/*
 * Robolectric tests of the mine tab's profile header and entries, the settings screen and the
 * pages behind it, the profile editors and the car page, for user WANG on the StandInServer. Tests
 * open screens with MineUi.open or AppDriver.start, check texts, toasts and started intents, and
 * read or edit WANG's users row through wang(). Screens started for a result are driven by hand:
 * the test takes the request from the shadow, runs the child, and feeds its result back with
 * receiveResult. setUp starts the server before every test.
 */
package com.solranex.etrip.mine;

import static com.solranex.etrip.AppDriver.mineTab;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.mine.MineUi.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.mine.AboutUsActivity;
import com.solranex.etrip.activity.mine.AffairtActivity;
import com.solranex.etrip.activity.mine.CarInformationActivity;
import com.solranex.etrip.activity.mine.ChangeNameActivity;
import com.solranex.etrip.activity.mine.CollectionActivity;
import com.solranex.etrip.activity.mine.ConnectActivity;
import com.solranex.etrip.activity.mine.InviteActivity;
import com.solranex.etrip.activity.mine.NotificationActivity;
import com.solranex.etrip.activity.mine.OrderActivity;
import com.solranex.etrip.activity.mine.ScoreActivity;
import com.solranex.etrip.activity.mine.SetInformationActivity2;
import com.solranex.etrip.activity.mine.SettingActivity;
import com.solranex.etrip.activity.mine.SuggestionActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import com.solranex.etrip.util.AppPreferences;
import java.io.File;
import java.io.FileOutputStream;
import java.time.YearMonth;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's profile and entries, settings and the pages behind them, the profile editors, the car page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String WANG = "13800000001";
    private Application app;
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        state = StandInServer.get().state();
    }

    private JSONObject wang() {
        // Looks the row up on every call, so values the app stored since the last call are seen,
        // and puts made by a test reach what the app loads.
        return state.find("users", "mobile", WANG);
    }

    /** The tab shows the server's profile and the totals of the user's trips; each entry opens its screen. */
    @Test
    public void profileSummaryAndEntries() {
        HomeActivity home = mineTab(WANG, "电驾小王");
        assertEquals("北汽EV200", text(home, R.id.tv_minefragment_carname));
        // The safety state text is the first of the mine_safe_state strings.
        assertEquals(app.getString(R.string.mine_safe_state1), text(home, R.id.tv_minefragment_safestate));
        // the totals of the stored trips, energy to two places
        assertEquals("13.37", text(home, R.id.tv_minefragment_totalelectric));
        assertEquals("123", text(home, R.id.tv_minefragment_totalmile));
        // Six entries paired by index with the screens they must start.
        int[] entries = {R.id.rl_minefragment_affairs, R.id.rl_minefragment_notification, R.id.ll_minefragment_order,
                R.id.ll_minefragment_score, R.id.ll_minefragment_collect, R.id.ll_minefragment_share};
        Class<?>[] screens = {AffairtActivity.class, NotificationActivity.class, OrderActivity.class,
                ScoreActivity.class, CollectionActivity.class, InviteActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppDriver.click(home, entries[i]);
            // Each click must start exactly the screen at the same index.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    /** The push switch is kept on the server; share (no share app here) and rate; logout clears the login and goes home. */
    @Test
    public void settingsSwitchPushOffAndLogOut() {
        SettingActivity settings = (SettingActivity) open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_setting);
        assertEquals(app.getString(R.string.setting_logout), text(settings, R.id.btn_setting_logout));
        AppDriver.click(settings, R.id.sc_notification);
        AppDriver.waitFor("the push setting", () -> ShadowToast.showedToast(app.getString(R.string.setting_closepushok)));
        // Switching push off is stored on the user row as isNotPush 1.
        assertEquals(1, wang().getIntValue("isNotPush"));
        // Storage permission is granted so the share goes as far as its choice dialog; picking
        // item 1 with no share app ends in the failure toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(settings, R.id.ll_setting_share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppDriver.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        AppDriver.click(settings, R.id.ll_setting_appstore);
        // Rating opens the market page for the app's package.
        assertEquals("market://details?id=com.solranex.etrip", shadowOf(settings).getNextStartedActivity().getDataString());
        AppDriver.click(settings, R.id.btn_setting_logout);
        // Logging out clears the token but keeps the mobile number, then returns to HomeActivity.
        assertEquals("", AppPreferences.getLoginInfo(app).getToken());
        assertEquals(WANG, AppPreferences.getLoginInfo(app).getMobile());
        assertTrue(AppDriver.next(settings) instanceof HomeActivity);
    }

    /** Feedback with QQ and e-mail is stored for the user. */
    @Test
    public void feedbackIsStored() {
        Activity settings = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_setting);
        SuggestionActivity suggestion = (SuggestionActivity) open(settings, R.id.tv_setting_suggestion);
        AppDriver.type(suggestion, R.id.et_suggest_conten, "希望增加充电桩排队提醒");
        AppDriver.type(suggestion, R.id.et_suggest_qq, "12345");
        AppDriver.type(suggestion, R.id.et_suggest_email, "wang@example.com");
        AppDriver.click(suggestion, R.id.btn_suggest_commit);
        AppDriver.waitFor("the feedback", suggestion::isFinishing);
        assertEquals(app.getString(R.string.suggestion_commit_ok), ShadowToast.getTextOfLatestToast());
        // The table starts empty, so the first row is the one just sent.
        JSONObject feedback = state.table("feedback").get(0);
        assertEquals("希望增加充电桩排队提醒", feedback.getString("feedbackContent"));
        assertEquals("wang@example.com", feedback.getString("email"));
        // The row is tied to WANG's userCode, taken from the users row.
        assertEquals(wang().getString("userCode"), feedback.getString("userCode"));
    }

    /** About shows the app's version. */
    @Test
    public void aboutShowsTheVersion() {
        // Opened logged out, since neither about nor contact needs an account.
        Activity settings = open(mineTab(null, app.getString(R.string.mine_please_login)), R.id.ll_minefragment_setting);
        Activity about = open(settings, R.id.tv_setting_about);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("版本号：V1.3.3", text(about, R.id.version_tv));
    }

    /** Contact calls the hotline once calling is allowed. */
    @Test
    public void contactCallsTheHotline() {
        Activity settings = open(mineTab(null, app.getString(R.string.mine_please_login)), R.id.ll_minefragment_setting);
        Activity connect = open(settings, R.id.ll_setting_call);
        assertTrue(connect instanceof ConnectActivity);
        // CALL_PHONE is granted before the click so the screen starts the call directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.click(connect, R.id.btn_connect_call);
        Intent call = shadowOf(connect).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the hotline number in connect_phone as a tel: uri.
        assertEquals("tel:" + app.getString(R.string.connect_phone), call.getDataString());
    }

    /** A picked avatar is uploaded and kept; a chosen gender is kept and shown. */
    @Test
    public void editAvatarAndGender() throws Exception {
        HomeActivity home = mineTab(WANG, "电驾小王");
        // The header opens the profile editor for a result; the request is kept so the result can
        // be handed back to the tab later.
        SetInformationActivity2 info = (SetInformationActivity2) open(home, R.id.iv_minefragment_header);
        ShadowActivity.IntentForResult profile = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(app.getString(R.string.common_boy), text(info, R.id.tv_gender));
        AppDriver.click(info, R.id.ll_gender);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Female is picked and confirmed in the gender dialog.
        dialog.findViewById(R.id.rb_famale).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppDriver.waitFor("the gender", () -> ShadowToast.showedToast(app.getString(R.string.information_gender_success)));
        // The server stores female as userSex 0.
        assertEquals(0, wang().getIntValue("userSex"));
        assertEquals(app.getString(R.string.information_female), text(info, R.id.tv_gender));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A 120 x 80 PNG is written to the public pictures folder so the avatar pick has a real
        // image to upload.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver.pickAvatar(info, R.id.ll_header);
        AppDriver.waitFor("the avatar", () -> ShadowToast.showedToast(app.getString(R.string.information_header_success)));
        String icon = wang().getString("userIcon");
        // The stored icon url's last path segment must be a key in state.uploads, so the file
        // actually reached the server.
        assertTrue(state.uploads.containsKey(icon.substring(icon.lastIndexOf('/') + 1)));
        // Going back sets the result, carrying the new icon url as headerImg.
        info.onBackPressed();
        assertEquals(icon, shadowOf(info).getResultIntent().getStringExtra("headerImg"));
        // The result is fed to the tab by hand, since Robolectric does not deliver it on its own.
        shadowOf(home).receiveResult(profile.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        Activity again = open(home, R.id.iv_minefragment_header);
        // Reopening the editor shows the gender the server now keeps.
        assertEquals(app.getString(R.string.common_girl), text(again, R.id.tv_gender));
    }

    /** A new nickname is stored and handed back to the profile screen. */
    @Test
    public void changeTheNickname() {
        SetInformationActivity2 info = (SetInformationActivity2) open(mineTab(WANG, "电驾小王"), R.id.tv_minefragment_nickname);
        AppDriver.click(info, R.id.ll_nick);
        // Tapping the nickname row starts ChangeNameActivity for a result; the test starts it
        // itself with the request's intent.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        ChangeNameActivity change = AppDriver.start(ChangeNameActivity.class, request.intent);
        // Leading and trailing spaces are trimmed before storing, so the stored nickname has none.
        AppDriver.type(change, R.id.et_change_name, "  电驾老王 ");
        AppDriver.click(change, R.id.btn_change_commit);
        AppDriver.waitFor("the nickname", change::isFinishing);
        assertEquals("电驾老王", wang().getString("userNickname"));
        // Handing the child's result back makes the editor show the new nickname.
        shadowOf(info).receiveResult(request.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("电驾老王", text(info, R.id.tv_nick));
    }

    /** The car page shows the car and its age in months since the purchase month the server keeps. */
    @Test
    public void carDetails() {
        // Stores a purchase month seven months before the current one as a YearMonth string, so
        // the age must read 7 months.
        wang().put("purchaseTimeMonth", YearMonth.now().minusMonths(7).toString());
        Activity car = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_car);
        assertTrue(car instanceof CarInformationActivity);
        assertEquals("北汽EV200", text(car, R.id.tv_carinfo_name));
        assertEquals("车龄7个月", text(car, R.id.tv_carinfo_age));
        assertEquals("三元锂电池", text(car, R.id.tv_carinfo_battery));
        assertEquals("200km", text(car, R.id.tv_carinfo_max));
        // Only the presence of 0.5 in the fast-charge time is checked, not the surrounding
        // wording.
        assertTrue(text(car, R.id.tv_carinfor_fasttime).contains("0.5"));
    }

    /** A range under 100 km is shown whole. */
    @Test
    public void shortRangeIsShownWhole() {
        // Below 100 km the range is shown with no decimals, so "80" becomes "80km".
        wang().put("maxMileage", "80");
        Activity car = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_car);
        assertEquals("80km", text(car, R.id.tv_carinfo_max));
    }
}
