/*
 * Checks the rules behind the drive features. For a visitor these are the rankings' first row,
 * likes and the go-drive button; for a driver with no trip that day, the no-rank row. It also
 * covers the end readings checked against the recorded GPS trip, trips under ten metres, the start
 * screen's saved readings, inviter points and sharing. A trip is set up with DriveUi.tripUnderway,
 * driven by feeding fixes through DriveUi.drive, then read back from MyApplication's trip summary
 * and StandInServer's tables. opened drains a screen's started intents, so each call sees only
 * what was started since the last one. tearDown runs DriveUi.cleanUp after every test.
 */
package com.solranex.etrip.drive;

import static com.solranex.etrip.AppDriver.find;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.waitText;
import static com.solranex.etrip.drive.DriveUi.column;
import static com.solranex.etrip.drive.DriveUi.rankPage;
import static com.solranex.etrip.drive.DriveUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.drive.HistoryListActivity;
import com.solranex.etrip.activity.drive.InputEndDataActivity;
import com.solranex.etrip.activity.drive.InputStartDataActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.custom.ruler.RulerWheel;
import com.solranex.etrip.fragment.RankFragment;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.StartInfo;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the drive jobs rest on: the first ranking row, login, the end readings against the recorded trip, short trips, sharing. */
@RunWith(RobolectricTestRunner.class)
public class DriveRulesTest {
    /**
     * User code the trip, the driveStarts row and the points row are checked against.
     */
    private static final String ME = "u0000000000000000000000000000001";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        DriveUi.cleanUp();
    }

    /** Whether the screen started this class (since last asked). */
    private static boolean opened(Activity from, Class<?> cls) {
        boolean found = false;
        // Takes every started intent, not just the next one, so a later call starts from an empty
        // queue; an intent without a component never matches.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    @Test
    @Config(qualifiers = "h360dp") // a screen the day's list overflows
    public void loggedOutRankingsOfferLoginInsteadOfMyRowAndDrivingNeedsLogin() {
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        // Page 1 of the rankings is the consumption board.
        View consumption = rankPage(home, 1);
        waitText(consumption, "北京老司机");
        // the first row asks to log in; the ranking below it still starts at number one
        assertEquals(View.VISIBLE, consumption.findViewById(R.id.rl_gologin).getVisibility());
        RecyclerView list = consumption.findViewById(R.id.recycleView);
        assertEquals(Arrays.asList("电驾小王", "北京老司机"), column(list, R.id.tv_name).subList(0, 2));
        // Liking a row as a visitor only shows the login toast.
        AppDriver.row(consumption, "北京老司机", R.id.ll_all).findViewById(R.id.rl_zan).performClick();
        assertEquals("请登录后点赞", ShadowToast.getTextOfLatestToast());
        consumption.findViewById(R.id.rl_gologin).performClick();
        assertTrue(opened(home, LoginActivity.class));
        // the special board's top-speed rows start at number one too
        View special = rankPage(home, 2);
        RecyclerView speed = special.findViewById(R.id.recycleView);
        // Waits for the ten items that the three sections add up to.
        AppDriver.waitFor("the three sections", () -> speed.getAdapter().getItemCount() == 10);
        // Scrolls far down so rows in the later sections are laid out and can be found.
        speed.scrollBy(0, 2000);
        AppDriver.idle();
        waitText(special, "绿色出行");
        assertTrue(find(special, "北京老司机") != null);
        // scrolled, the list offers "go driving", which needs a login
        rankPage(home, 1);
        // Finds the rank fragment by the tag home gives it, rb_home_dandr plus 10; child 2 of its
        // root view is the go-drive button.
        RankFragment rank = (RankFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 10));
        View go = ((ViewGroup) rank.getView()).getChildAt(2);
        assertEquals(View.GONE, go.getVisibility());
        // Scrolling the consumption list to its end is what makes the button show.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.waitFor("the go-drive button", () -> go.getVisibility() == View.VISIBLE);
        go.performClick();
        AppDriver.idle();
        // Without a login the button shows main_nologin_note and opens the login screen.
        assertEquals(home.getString(R.string.main_nologin_note), ShadowToast.getTextOfLatestToast());
        assertTrue(opened(home, LoginActivity.class));
    }

    @Test
    public void myRowWithoutATripTodaySaysNoRank() {
        AppDriver.login("13800000007");
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        View consumption = rankPage(home, 1);
        waitText(consumption, "北京老司机");
        // For a logged-in driver the first row is the driver's own, with no rank on either board.
        assertEquals("新手司机", text(consumption, R.id.tv_name));
        assertEquals("暂无排名", text(consumption, R.id.tv_rank));
        View mileage = rankPage(home, 0);
        waitText(mileage, "绿色出行");
        assertEquals("暂无排名", text(mileage, R.id.tv_rank));
    }

    @Test
    public void endReadingsMustFitTheRecordedTrip() {
        AppDriver.login("13800000001");
        DriveUi.tripUnderway(60_000);
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        // a fix repeated at one spot adds nothing; two steps of 11 m a second each
        DriveUi.drive("39.9300,116.42", "39.9300,116.42", "39.9301,116.42", "39.9302,116.42");
        MyApplication.TripSummary summary = MyApplication.getInstance().getTripSummary();
        // Four fixes give three GPS nodes because the repeated fix is dropped.
        assertEquals(3, MyApplication.getInstance().getGpsNodes().size());
        // Each step of 0.0001° of latitude is about 11.13 m, so two steps make 22.26 m; 11.13 m a
        // second times 3.6 gives the top speed of about 40.07 km/h.
        assertEquals(22.26, summary.getDistance(), 0.01);
        assertEquals(40.07, summary.getMaxSpeed(), 1.0);
        AppDriver.click(home, R.id.start_txt);
        InputEndDataActivity end = (InputEndDataActivity) AppDriver.next(home);
        // under a kilometre: the odometer must move by one, the battery and range must drop
        assertEquals("12023", text(end, R.id.tv_total_mile));
        AppDriver.click(end, R.id.start_btn);
        // With the odometer left at 12023 the submit is refused; 12024 is the only value allowed.
        assertEquals("当前总里程应在12024-12024之间", ShadowToast.getTextOfLatestToast());
        AppDriver.click(end, R.id.ll_total_mile);
        View odometer = AppDriver.popup();
        ((NumberPicker) odometer.findViewById(R.id.mile_ge)).setValue(4);
        odometer.findViewById(R.id.tv_confirm).performClick();
        assertEquals("12024", text(end, R.id.tv_total_mile));
        AppDriver.click(end, R.id.start_btn);
        // The end battery must be below 82, so 81 is set next.
        assertEquals("结束电量应小于82%", ShadowToast.getTextOfLatestToast());
        AppDriver.click(end, R.id.ll_left_electricity);
        View battery = AppDriver.popup();
        ((RulerWheel) battery.findViewById(R.id.ruler_view_left_electricity)).setValue(81, 100);
        battery.findViewById(R.id.tv_confirm).performClick();
        assertEquals("81", text(end, R.id.tv_left_electricity));
        AppDriver.click(end, R.id.start_btn);
        assertEquals("结束续航里程应小于160", ShadowToast.getTextOfLatestToast());
        AppDriver.click(end, R.id.ll_left_mile);
        View range = AppDriver.popup();
        ((NumberPicker) range.findViewById(R.id.left_mile_shi)).setValue(5);
        ((NumberPicker) range.findViewById(R.id.left_mile_ge)).setValue(8);
        range.findViewById(R.id.tv_confirm).performClick();
        AppDriver.click(end, R.id.start_btn);
        AppDriver.waitFor("the submit", end::isFinishing);
        // The saved trip counts its 22 m as 1.0 km of mileage, matching the one-kilometre odometer
        // move, and keeps the range of 158.
        JSONObject trip = AppDriver.state().table("travels").get(0);
        assertEquals(ME, trip.getString("userCode"));
        assertEquals(1.0, trip.getDoubleValue("mileage"), 1e-9);
        assertEquals(158.0, trip.getDoubleValue("endLifeMileage"), 1e-9);
    }

    @Test
    public void aTripUnderTenMetresEndsWithoutSaving() {
        AppDriver.login("13800000001");
        DriveUi.tripUnderway(60_000);
        int trips = AppDriver.state().table("travels").size();
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        // 0.00002° of latitude is about 2.2 m, under the ten-metre minimum.
        DriveUi.drive("39.93,116.42", "39.93002,116.42");
        AppDriver.click(home, R.id.start_txt);
        waitText(DriveUi.dialog(), "行驶距离过短");
        DriveUi.dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        AppDriver.idle();
        // Confirming drops the trip: the start time is reset to 0, no end-reading screen opens,
        // the rank fragment stays shown and no fragment with the tag plus 20 is added.
        assertEquals(0, AppPreferences.getStartTime(home));
        assertFalse(opened(home, InputEndDataActivity.class));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 10)).isVisible());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 20)));
        assertEquals(trips, AppDriver.state().table("travels").size());
        // A service has been stopped, and DriveUi finds no trip notification left.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
        assertNull(DriveUi.tripNotification());
    }

    /** Without the last trip's readings the start screen shows the start info saved at the last end. */
    @Test
    public void startScreenWithoutTheLastTripShowsTheSavedReadings() {
        AppDriver.login("13800000001");
        StartInfo saved = new StartInfo();
        saved.setStartMileage("12026");
        saved.setStartLifeMileage("157");
        saved.setStartElectricity("80");
        saved.setStartWeight("0");
        // Readings saved through AppPreferences are what the start screen shows when it has no
        // last trip to copy from.
        AppPreferences.saveStartInfo(RuntimeEnvironment.getApplication(), saved);
        Activity input = AppDriver.start(InputStartDataActivity.class);
        assertEquals("12026", text(input, R.id.tv_total_mile));
        assertEquals("157", text(input, R.id.tv_left_mile));
        assertEquals("80", text(input, R.id.tv_left_electricity));
    }

    /** The first trip of a driver who registered with an invite code earns the inviter points. */
    @Test
    public void anInvitedDriversFirstTripEarnsTheInviterPoints() {
        JSONObject li = AppDriver.state().find("users", "mobile", "13800000003");
        // The invited driver is given a car model, and the driveStarts row stored under ME is
        // moved to that driver, so the trip being ended is theirs.
        li.put("motorcycleTypeCode", "m0000000000000000000000000000001");
        AppDriver.login("13800000003");
        DriveUi.tripUnderway(600_000);
        AppDriver.state().find("driveStarts", "userCode", ME).put("userCode", li.getString("userCode"));
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        DriveUi.drive("39.93,116.42", "39.94,116.42");
        AppDriver.click(home, R.id.start_txt);
        Activity end = AppDriver.next(home);
        AppDriver.click(end, R.id.start_btn);
        AppDriver.waitFor("the submit", end::isFinishing);
        // The points go to ME, the inviter: the first matching scoreRecords row has type
        // inventUserSubmitTravel and is worth 10.
        JSONObject points = AppDriver.state().where("scoreRecords", "userCode", ME).get(0);
        assertEquals("inventUserSubmitTravel", points.getString("type"));
        assertEquals(10, points.getIntValue("score"));
    }

    @Test
    public void myOwnTripCanBeSharedAndTheMissingAppEndsIt() {
        AppDriver.login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // type 1 opens the consumption history, whose title is checked below.
        Activity history = AppDriver.start(HistoryListActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("电耗记录", text(history, R.id.tv_title));
        View rows = history.findViewById(R.id.swipe_target);
        waitText(rows, "2.43");
        // Taps the 23.0 km row; its detail shows 10.57 and a share button because the trip is the
        // logged-in user's own.
        tap(rows, "23.0km", R.id.ll_root);
        Activity detail = AppDriver.next(history);
        waitText(detail.getWindow().getDecorView(), "10.57");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.share_btn).getVisibility());
        AppDriver.click(detail, R.id.share_btn);
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Picks the share panel's second item; with no app there to take the share, the screen
        // shows the share-failed toast.
        panel.clickOnItem(1);
        AppDriver.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
