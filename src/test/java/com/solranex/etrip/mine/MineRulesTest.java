/*
 * Robolectric tests of the rules the mine screens enforce: what happens logged out, refused input,
 * empty lists, paging, the car's age, the points discount and the update check. Each test starts
 * StandInServer, drives screens from the tab via mineTab or starts them directly with
 * AppDriver.start, and checks toasts, started intents and the server's tables. Refused actions are
 * also checked to leave the tables and the user row unchanged. assertLoginOpened is the shared
 * check used after each logged-out click.
 */
package com.solranex.etrip.mine;

import static com.solranex.etrip.AppDriver.later;
import static com.solranex.etrip.AppDriver.mineTab;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.waitText;
import static com.solranex.etrip.mine.MineUi.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.activity.loginregister.BrandSelectActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.loginregister.SetInformationActivity;
import com.solranex.etrip.activity.mine.ChangeNameActivity;
import com.solranex.etrip.activity.mine.MyQuestionActivity;
import com.solranex.etrip.activity.mine.OrderActivity;
import com.solranex.etrip.activity.mine.SettingActivity;
import com.solranex.etrip.activity.mine.SuggestionActivity;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.LoadingHelper;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the mine jobs rest on: login first, input checks, empty lists, paging, the car's age, discounts, updates. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {
    /**
     * WANG has a finished profile, orders and an invitee; LI is a newer user with an unfinished
     * profile, no orders and nobody invited, as the tests below rely on.
     */
    private static final String WANG = "13800000001";
    private static final String LI = "13800000003";
    private Application app;
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        state = StandInServer.get().state();
    }

    /**
     * Consumes the latest toast and the next started intent for one click, then resets toasts so a
     * toast left from this click cannot satisfy the check for the next one.
     */
    private void assertLoginOpened(Activity from) {
        assertEquals(app.getString(R.string.main_nologin), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ShadowToast.reset();
    }

    /** Logged out, every entry of the tab that needs an account leads to the login screen. */
    @Test
    public void loggedOutTabEntriesLeadToLogin() {
        // Logged out, the car line shows the no-car text rather than a car name.
        HomeActivity home = mineTab(null, app.getString(R.string.mine_please_login));
        assertEquals(app.getString(R.string.mine_no_car), text(home, R.id.tv_minefragment_carname));
        // Ten entries, each of which must give the not-logged-in toast and start LoginActivity.
        int[] entries = {R.id.iv_minefragment_header, R.id.ll_minefragment_car, R.id.rl_minefragment_affairs,
                R.id.rl_minefragment_notification, R.id.ll_minefragment_order, R.id.ll_minefragment_score,
                R.id.ll_minefragment_collect, R.id.ll_minefragment_share, R.id.ll_minefragment_totalmile,
                R.id.rl_minefragment_safeall};
        for (int entry : entries) {
            AppDriver.click(home, entry);
            assertLoginOpened(home);
        }
    }

    /** Logged in from the tab while offline, an entry that needs the profile waits for it instead of failing. */
    @Test
    public void entriesWaitForTheProfileAfterLoggingIn() {
        // Stored before HomeActivity is built, so the activity sees the tab as already opened from
        // its first start.
        AppPreferences.saveFirstOpenMine(app);
        // Built with its own controller instead of AppDriver so the test can pause and resume it
        // around the login, as happens when the login screen covers it.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app.getPackageName(), HomeActivity.class.getName())).setup();
        HomeActivity home = controller.get();
        AppDriver.click(home, R.id.rb_home_mine);
        AppDriver.click(home, R.id.iv_minefragment_header);
        LoginActivity login = (LoginActivity) AppDriver.next(home);
        // Paused while the login screen is in front.
        controller.pause();
        AppDriver.type(login, R.id.phone_et, WANG);
        AppDriver.type(login, R.id.password_et, "123456");
        AppDriver.click(login, R.id.login_txt);
        AppDriver.waitFor("login", login::isFinishing);
        // The network is taken away before resuming, so the tab comes back with the login stored
        // but no way to fetch the profile.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.resume();
        AppDriver.click(home, R.id.ll_minefragment_setting);
        // Settings is refused with the mine_isnotok toast instead of being opened.
        assertEquals(app.getString(R.string.mine_isnotok), ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains every started intent; any left must have no component, so no screen of this app
        // was started explicitly by the entry.
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            assertNull(started.getComponent());
        }
    }

    /** Logged out, the push switch springs back, feedback is refused, the logout button logs in; "my questions" asks to log in. */
    @Test
    public void loggedOutScreensAskForLogin() {
        SettingActivity settings = AppDriver.start(SettingActivity.class);
        AppDriver.click(settings, R.id.sc_notification);
        // The switch is clicked but must still be on, while the not-logged-in toast is shown.
        assertTrue(settings.<android.widget.CompoundButton>findViewById(R.id.sc_notification).isChecked());
        assertEquals(app.getString(R.string.main_nologin), ShadowToast.getTextOfLatestToast());
        SuggestionActivity suggestion = (SuggestionActivity) open(settings, R.id.tv_setting_suggestion);
        AppDriver.type(suggestion, R.id.et_suggest_conten, "建议");
        AppDriver.click(suggestion, R.id.btn_suggest_commit);
        assertEquals(app.getString(R.string.main_nologin), ShadowToast.getTextOfLatestToast());
        // Logged out, the logout button is labelled as a login button, and clicking it starts
        // LoginActivity.
        assertEquals(app.getString(R.string.login_login2), text(settings, R.id.btn_setting_logout));
        AppDriver.click(settings, R.id.btn_setting_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Activity asked = AppDriver.start(MyQuestionActivity.class);
        // The questions screen shows its not-logged-in panel, whose button opens LoginActivity.
        assertEquals(View.VISIBLE, asked.findViewById(R.id.ll_notification_nologin).getVisibility());
        assertTrue(open(asked, R.id.btn_notification_login) instanceof LoginActivity);
        // None of the refused actions above left a feedback row.
        assertTrue(state.table("feedback").isEmpty());
    }

    /** Feedback needs content and a well-formed e-mail; a nickname must be 1-20 characters. Nothing is stored otherwise. */
    @Test
    public void feedbackAndNicknameInputRules() {
        AppDriver.login(WANG);
        SuggestionActivity suggestion = AppDriver.start(SuggestionActivity.class);
        // Content of only spaces counts as empty and gives the content note.
        AppDriver.type(suggestion, R.id.et_suggest_conten, "   ");
        AppDriver.click(suggestion, R.id.btn_suggest_commit);
        assertEquals(app.getString(R.string.suggestion_input_note), ShadowToast.getTextOfLatestToast());
        AppDriver.type(suggestion, R.id.et_suggest_conten, "建议");
        // An address with nothing after the @ gives the e-mail note, and still nothing is stored.
        AppDriver.type(suggestion, R.id.et_suggest_email, "wang@");
        AppDriver.click(suggestion, R.id.btn_suggest_commit);
        assertEquals(app.getString(R.string.suggestion_email_note), ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("feedback").isEmpty());

        ChangeNameActivity change = AppDriver.start(ChangeNameActivity.class);
        // Twenty-one characters, one over the limit of 20, give the wrong-name note.
        AppDriver.type(change, R.id.et_change_name, "一二三四五六七八九十一二三四五六七八九十一");
        AppDriver.click(change, R.id.btn_change_commit);
        assertEquals(app.getString(R.string.change_wrongname_note), ShadowToast.getTextOfLatestToast());
        // Two spaces count as no name at all and give the no-name note.
        AppDriver.type(change, R.id.et_change_name, "  ");
        AppDriver.click(change, R.id.btn_change_commit);
        assertEquals(app.getString(R.string.change_noname_note), ShadowToast.getTextOfLatestToast());
        // The screen stays open and the stored nickname is unchanged after both refusals.
        assertFalse(change.isFinishing());
        assertEquals("电驾小王", state.find("users", "mobile", WANG).getString("userNickname"));
    }

    /** An unfinished profile shows the note that leads to the profile step; closed, it stays closed. */
    @Test
    public void incompleteProfileNote() {
        // LI's unfinished profile makes the tab show the completion note.
        HomeActivity home = mineTab(LI, "新车主小李");
        View note = home.findViewById(R.id.ll_minefragment_complete);
        assertEquals(View.VISIBLE, note.getVisibility());
        Activity step = open(home, R.id.ll_minefragment_complete);
        assertTrue(step instanceof SetInformationActivity);
        // The profile step is filled in with LI's current nickname.
        assertEquals("新车主小李", text(step, R.id.et_name));
        AppDriver.click(home, R.id.iv_minefragment_closenote);
        assertEquals(View.GONE, note.getVisibility());
        // Closing the note only hides it; the profile is not recorded as complete.
        assertFalse(AppPreferences.isMineComplete(app));
    }

    /** A new user's lists are empty: orders and invited friends show their empty notes. */
    @Test
    public void emptyListsShowTheirNotes() {
        HomeActivity home = mineTab(LI, "新车主小李");
        Activity orders = open(home, R.id.ll_minefragment_order);
        View none = orders.findViewById(R.id.tv_nodata);
        AppDriver.waitFor("the empty orders", () -> none.getVisibility() == View.VISIBLE);
        Activity invite = open(home, R.id.ll_minefragment_share);
        // LI's invite code is read from the server's data for that user.
        AppDriver.waitFor("the code", () -> text(invite, R.id.tv_my_invite_code).equals("LIXX"));
        Activity record = open(invite, R.id.tv_record);
        later(300);
        View nobody = record.findViewById(R.id.tv_invite_no);
        // The invite record shows its empty note once its load finds nobody.
        AppDriver.waitFor("no one invited", () -> nobody.getVisibility() == View.VISIBLE);
    }

    /** Orders come ten to a page; pulling up adds the rest, then says there is no more. */
    @Test
    public void ordersPageByTen() {
        // Appends eleven paid points orders for WANG, with serials and pay times built from 10 + i
        // so each one is distinct.
        for (int i = 1; i <= 11; i++) {
            state.table("orders").add(Req.obj("orderSerial", "2024040100" + (10 + i), "userCode", MineListsTest.WANG_CODE,
                    "isPaied", "1", "activityTitle", "充电打卡第" + i + "站", "activityPic", "", "payTime", "2024-04-01 10:" + (10 + i) + ":00",
                    "payType", "3", "numbers", 1, "price", 0, "discount", 0, "total", 0, "costPoints", 10));
        }
        OrderActivity orders = (OrderActivity) open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_order);
        android.support.v7.widget.RecyclerView list = orders.findViewById(R.id.swipe_target);
        // WANG already has two paid orders, so there are 13 in all and the first page must stop at
        // 10.
        AppDriver.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        SwipeToLoadLayout pull = orders.findViewById(R.id.refresh_layout);
        // setLoadingMore(true) runs the load-more path as a pull up would.
        pull.setLoadingMore(true);
        later(300);
        // The second page adds the remaining 3, giving 13.
        AppDriver.waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        pull.setLoadingMore(true);
        later(300);
        // A further load finds nothing, shows the no-more toast and leaves the count at 13.
        AppDriver.waitFor("the end", () -> ShadowToast.showedToast(app.getString(R.string.common_have_not_more)));
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** A car chosen with this month as its purchase month shows no age line; the car's name shows. */
    @Test
    public void carBoughtThisMonthHidesItsAge() {
        AppDriver.login(LI);
        BrandSelectActivity brands = AppDriver.start(BrandSelectActivity.class);
        Spinner brand = brands.findViewById(R.id.spinner_1);
        // Waits for the three brands to load before choosing the second one.
        AppDriver.waitFor("the brands", () -> brand.getAdapter() != null && brand.getAdapter().getCount() == 3);
        brand.setSelection(1);
        AppDriver.idle();
        Spinner model = brands.findViewById(R.id.spinner_2);
        // Choosing a brand loads its models; the wait ends once the expected model is selected.
        AppDriver.waitFor("the models", () -> "e6".equals(model.getSelectedItem()));
        AppDriver.click(brands, R.id.next_txt);
        // The dialog is confirmed as it is shown, without changing anything in it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        AppDriver.waitFor("the car", brands::isFinishing);
        Activity car = open(mineTab(null, "新车主小李"), R.id.ll_minefragment_car);
        assertEquals("比亚迪e6", text(car, R.id.tv_carinfo_name));
        // The age line is expected hidden for a car whose purchase month is the current one.
        assertEquals(View.GONE, car.findViewById(R.id.tv_carinfo_age).getVisibility());
    }

    /** An event paid with the points discount is listed with its deduction and the discounted total. */
    @Test
    public void pointsDiscountedOrderShowsItsDeduction() {
        AppDriver.login(WANG);
        // 600 points on the user row make the points discount available for this payment.
        state.find("users", "mobile", WANG).put("score", 600);
        // The event screen is started directly with the event code, its pay flag and the promo
        // page under the server's base url.
        Intent intent = new Intent().putExtra("code", "e0000000000000000000000000000001").putExtra("isPayEnabled", 0)
                .putExtra("url", StandInServer.get().baseUrl() + "upload/promo.html").putExtra("title", "活动");
        HuoDongActivity event = AppDriver.start(HuoDongActivity.class, intent);
        AppDriver.click(event, R.id.tv_pay);
        AppDriver.waitFor("the pay screen", () -> shadowOf(event).peekNextStartedActivity() != null);
        Activity pay = AppDriver.next(event);
        // The pay screen shows the price after the points deduction.
        assertEquals("¥ 179.00", text(pay, R.id.total_price));
        AppDriver.click(pay, R.id.ll_pay_wx);
        AppDriver.click(pay, R.id.tv_pay);
        AppDriver.waitFor("the order", () -> !state.where("orders", "activityCode", "e0000000000000000000000000000001").isEmpty());
        // No pay app answers here; the test alone marks the order paid.
        JSONObject order = state.where("orders", "activityCode", "e0000000000000000000000000000001").get(0);
        order.put("isPaied", "1");
        order.put("payTime", state.now());
        // With the row now paid, the orders screen lists it.
        Activity orders = open(mineTab(null, "电驾小王"), R.id.ll_minefragment_order);
        waitText(orders, "积分抵扣：¥20.00");
        // The 20.00 deduction and the 179.00 total together mean the event was priced at 199.00
        // before points.
        waitText(orders, "合计：¥179.00");
    }

    /** Settings checks the version: up to date it says so on a tap; a newer one is marked NEW and a tap downloads it. */
    @Test
    public void settingsVersionCheck() {
        SettingActivity settings = AppDriver.start(SettingActivity.class);
        AppDriver.click(settings, R.id.ll_setting_new);
        // With only the seeded version on the server, a tap says there is nothing new.
        AppDriver.waitFor("the answer", () -> ShadowToast.showedToast(app.getString(R.string.setting_nonew)));
        // Req.copy leaves the seeded row as it was; the copy gets 1.3.4, above the 1.3.3 the about
        // page shows, and a download path under the server.
        JSONObject newer = Req.copy(state.table("versions").get(0));
        newer.put("editionNo", "1.3.4");
        newer.put("downLoadPath", StandInServer.get().baseUrl() + "upload/etrip-1.3.4.apk");
        state.table("versions").add(newer);
        // A fresh settings screen is started so its check sees the newer row.
        SettingActivity again = AppDriver.start(SettingActivity.class);
        AppDriver.waitFor("the NEW mark", () -> "NEW".equals(text(again, R.id.tv_setting_newversion)));
        // Storage permission is granted so the tap goes on to queue the download.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(again, R.id.ll_setting_new);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request under LoadingHelper.downloadId must point at the new version's download
        // path.
        assertEquals(newer.getString("downLoadPath"),
                shadowOf(shadowOf(downloads).getRequest(LoadingHelper.downloadId)).getUri().toString());
    }

    /** A profile without an avatar, confirmed unchanged, moves on to the car step. */
    @Test
    public void unchangedProfileWithoutAvatarMovesOn() {
        // Removing userIcon leaves LI with no avatar at all.
        state.find("users", "mobile", LI).remove("userIcon");
        HomeActivity home = mineTab(LI, "新车主小李");
        Activity step = open(home, R.id.ll_minefragment_complete);
        AppDriver.click(step, R.id.btn_confirm);
        // Confirming without changes must still move on, starting the brand step.
        AppDriver.waitFor("the car step", () -> shadowOf(step).peekNextStartedActivity() != null);
        assertTrue(AppDriver.next(step) instanceof BrandSelectActivity);
    }
}
