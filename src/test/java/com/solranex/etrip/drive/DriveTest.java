/*
 * Drives the app's drive-and-rank screens end to end under Robolectric against a local test
 * server, and reads the server's stored tables back through AppDriver.state() to check what each
 * action saved. Most tests log in, build a home screen through DriveUi, which records it so
 * tearDown can destroy it, then tap through rankings, trip start, recording, submission, history,
 * the weekly report and the model boards. The trip tests seed the start readings with
 * DriveUi.tripUnderway before the home screen is built. They call DriveUi.drive only after the
 * on-trip screen has started the location service. Checks wait on text or a condition before
 * asserting on anything filled in from the server.
 */
package com.solranex.etrip.drive;

import static com.solranex.etrip.AppDriver.find;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.waitText;
import static com.solranex.etrip.drive.DriveUi.column;
import static com.solranex.etrip.drive.DriveUi.rankPage;
import static com.solranex.etrip.drive.DriveUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.NumberPicker;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.activity.drive.HistoryListActivity;
import com.solranex.etrip.activity.drive.InputStartDataActivity;
import com.solranex.etrip.activity.rank.RankActivity;
import com.solranex.etrip.activity.rank.RankCarAvgActivity;
import com.solranex.etrip.activity.rank.RankRuleActivity;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.fragment.MainOntripFragment;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.service.MyLocationService;
import com.solranex.etrip.util.AppPreferences;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The drive & rank tab and what it opens, for the seeded driver 电驾小王 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    /**
     * The seeded driver's user code; server rows are matched against it to find what this user's
     * actions stored.
     */
    private static final String ME = "u0000000000000000000000000000001";

    /**
     * Starts the test server before every test, so each test begins with it running.
     */
    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // Destroys every home screen the test built and clears the etrip.location property that
        // DriveUi.drive sets, so no fragment or location fix carries into the next test.
        DriveUi.cleanUp();
    }

    /**
     * Uses the current date in yyyy-MM-dd form, the form the detail, history and ranking screens
     * are checked against.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date());
    }

    @Test
    public void dr1RankingsListTodaysDriversWithMyOwnRowFirst() {
        AppDriver.login("13800000001");
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        // the consumption board opens first: my row, then the day's drivers by kWh per 100 km
        View consumption = rankPage(home, 1);
        // Waits for another driver's row, since rows arrive after a server call; the own-row
        // fields are read only after that.
        waitText(consumption, "北京老司机");
        assertEquals("电驾小王", text(consumption, R.id.tv_name));
        assertEquals("1", text(consumption, R.id.tv_rank));
        assertEquals("10.57", text(consumption, R.id.tv_num));
        View list = consumption.findViewById(R.id.recycleView);
        // The own name appears twice, once for the pinned own row and once at rank 1; subList(0,
        // 5) checks only the top, so more drivers may follow.
        assertEquals(Arrays.asList("电驾小王", "电驾小王", "北京老司机", "EU260车主", "小豆豆"), column(list, R.id.tv_name).subList(0, 5));
        // a like for another driver's trip
        AppDriver.row(consumption, "北京老司机", R.id.ll_all).findViewById(R.id.rl_zan).performClick();
        // The like count changes only after the server answers, so the test polls the row instead
        // of checking right after the click.
        AppDriver.waitFor("the like", () -> text(AppDriver.row(consumption, "北京老司机", R.id.ll_all), R.id.tv_zan).equals("1"));
        // The stored like's objectCode names a trip; looking it up in travels shows the like went
        // to the other driver's trip.
        JSONObject like = AppDriver.state().find("praises", "userCode", ME);
        assertEquals("1", like.getString("praiseType"));
        assertEquals("u0000000000000000000000000000005",
                AppDriver.state().find("travels", "travelCode", like.getString("objectCode")).getString("userCode"));
        // the mileage board: most kilometres first, I am fourth
        View mileage = rankPage(home, 0);
        waitText(mileage, "绿色出行");
        // The own row's rank: three drivers covered more kilometres today.
        assertEquals("4", text(mileage, R.id.tv_rank));
        // get(1) is the leader because index 0 of the list is the own row.
        assertEquals("绿色出行", column(mileage.findViewById(R.id.recycleView), R.id.tv_name).get(1));
        // the kilometres driven today, as the server counts them: mine 12000 to 12023, the leader's 8600 to 8642
        assertEquals("23.0", text(mileage, R.id.tv_num));
        assertEquals("42.0", column(mileage.findViewById(R.id.recycleView), R.id.tv_num).get(1));
        // the special board: hot models of the week with their lowest consumption
        View special = rankPage(home, 2);
        // The special page waits for its heading, then reads the first hot model and its lowest
        // consumption from fixed ids rather than list rows.
        waitText(special, "热门车型最低电耗");
        assertEquals("北汽EV200", text(special, R.id.tv_car_01));
        assertEquals("9.88", text(special, R.id.tv_care_01));
        assertEquals("车型平均电耗榜", text(special, R.id.tv_sheader));
    }

    @Test
    public void dr2StartATripFromMyRowWithLastTripsReadingsAndCountdown() {
        AppDriver.login("13800000001");
        // Location permissions are granted before the home screen is built, so the start flow runs
        // with location access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HomeActivity> controller = DriveUi.home();
        HomeActivity home = DriveUi.driveTab(controller);
        View consumption = rankPage(home, 1);
        // The rank fragment sits under the tag rb_home_dandr + 10; the on-trip fragment checked
        // later uses + 20.
        Fragment rank = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 10));
        // The tap waits until the fragment holds the last trip, read through reflection, because
        // the start screen is filled from that trip's end readings.
        AppDriver.waitFor("my last trip", () -> ReflectionHelpers.getField(rank, "lastHistory") != null);
        consumption.findViewById(R.id.tv_btn).performClick();
        AppDriver.idle();
        // AppDriver.next returns the activity the home screen just started.
        Activity input = AppDriver.next(home);
        assertTrue(input instanceof InputStartDataActivity);
        // the last trip's end readings start this one
        assertEquals("12023", text(input, R.id.tv_total_mile));
        assertEquals("160", text(input, R.id.tv_left_mile));
        assertEquals("82", text(input, R.id.tv_left_electricity));
        // two people on board
        AppDriver.click(input, R.id.ll_carry_weight);
        View weights = AppDriver.popup();
        ((NumberPicker) weights.findViewById(R.id.numberPicker_weight)).setValue(1);
        weights.findViewById(R.id.tv_confirm).performClick();
        assertEquals("120-200kg(约2-3人)", text(input, R.id.tv_carry_weight));
        // start: the server keeps the trip; GPS is off, so the app asks for it first
        AppDriver.click(input, R.id.start_btn);
        AppDriver.waitFor("the GPS prompt", () -> find(DriveUi.dialog(), "请打开GPS") != null);
        DriveUi.dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // The confirm button opened the system location settings for a result; GPS is turned on
        // before RESULT_CANCELED comes back, and the assertions below show the start still goes
        // ahead.
        ShadowActivity.IntentForResult settings = shadowOf(input).getNextStartedActivityForResult();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.intent.getAction());
        DriveUi.gpsOn();
        shadowOf(input).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // a 4-second countdown, then the screen closes
        assertEquals(View.VISIBLE, input.findViewById(R.id.starting_view).getVisibility());
        // When the countdown shows, the server already holds the start row, with the readings from
        // the form and the load from the picker.
        JSONObject start = AppDriver.state().find("driveStarts", "userCode", ME);
        assertEquals(12023, start.getIntValue("startMileage"));
        assertEquals(82, start.getIntValue("startElectricity"));
        assertEquals("b", start.getString("load"));
        assertEquals(39.93, start.getDoubleValue("startlat"), 1e-9);
        // Idling five seconds covers the four-second countdown, after which the screen finishes
        // itself.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(input.isFinishing());
        // back home, the drive tab follows the running trip
        controller.pause().resume();
        AppDriver.idle();
        assertTrue(AppPreferences.getStartTime(home) > 0);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 20)));
        assertNotNull(home.findViewById(R.id.start_mileage_tv));
    }

    @Test
    public void dr3RunningTripRecordsGpsNodesAndShowsTimerRouteAndDistance() {
        AppDriver.login("13800000001");
        // The trip is seeded as started 90 seconds ago, before the home screen is built, so the
        // drive tab opens on it.
        DriveUi.tripUnderway(90_000);
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        MainOntripFragment trip = (MainOntripFragment) home.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 20));
        assertNotNull("the drive tab shows no running trip", trip);
        // Robolectric's windows report GONE; the screen in front is visible, so its trip timer runs
        home.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_alert).getVisibility());
        // three fixes about 1.1 km apart, northwards
        ServiceController<MyLocationService> service = DriveUi.drive("39.93,116.42", "39.94,116.42", "39.95,116.42");
        // drive already steps one second per fix; three more seconds pass before the nodes are
        // counted, one per fix.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, MyApplication.getInstance().getGpsNodes().size());
        assertNotNull(DriveUi.tripNotification());
        // recording goes on in the foreground, so the system keeps it while the app is in the background
        assertEquals(MyLocationService.NOTIFICATION_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        // Two steps of about 1113.2 m give 2226.4 m, which the screen rounds to "2.23km".
        assertEquals(2226.4, MyApplication.getInstance().getDistance2(), 0.1);
        assertEquals("2.23km", text(home, R.id.start_mileage_tv));
        // The alert shown before any fix is hidden once fixes arrive.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.text_alert).getVisibility());
        String map = home.findViewById(R.id.bmapView).getContentDescription().toString();
        // The map's content description is the failure message, so a mismatch prints its marker
        // and polyline counts.
        assertTrue(map, map.contains("markers 2") && map.contains("polylines 1"));
        // 90 seconds seeded, about 2 in drive and 3 more idled give roughly 95 seconds, hence
        // 00:01:3x; the timer text is the failure message.
        assertTrue(text(home, R.id.timer), text(home, R.id.timer).startsWith("00:01:3"));
    }

    @Test
    public void dr4EndTheTripAndSubmitItStoresItForHistoryAndRankings() {
        AppDriver.login("13800000001");
        DriveUi.tripUnderway(600_000);
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        // Four fixes make three steps of about 1.11 km; the end screen counts 3 km on top of the
        // 12023 start reading, giving 12026.
        DriveUi.drive("39.93,116.42", "39.94,116.42", "39.95,116.42", "39.96,116.42");
        AppDriver.click(home, R.id.start_txt);
        Activity end = AppDriver.next(home);
        // the end readings follow the 3 km recorded
        assertEquals("12026", text(end, R.id.tv_total_mile));
        // 160 km left at the start, minus 3 km driven, gives 157.
        assertEquals("157", text(end, R.id.tv_left_mile));
        assertEquals("80", text(end, R.id.tv_left_electricity));
        // Opening the end screen already clears the saved start time, before anything is
        // submitted.
        assertEquals(0, AppPreferences.getStartTime(home));
        AppDriver.click(end, R.id.start_btn);
        AppDriver.waitFor("the submit", end::isFinishing);
        assertTrue(ShadowToast.showedToast("提交行驶记录获取10积分!"));
        // The first row of travels is taken as the submitted trip, and its user code confirms it.
        JSONObject trip = AppDriver.state().table("travels").get(0);
        assertEquals(ME, trip.getString("userCode"));
        assertEquals(3.0, trip.getDoubleValue("mileage"), 1e-9);
        // The stored dottingSet holds one node per fix, four here.
        assertEquals(4, JSON.parseObject(trip.getString("dottingSet")).getJSONArray("nodes").size());
        // Submitting removes the start row that tripUnderway seeded.
        assertTrue(AppDriver.state().table("driveStarts").isEmpty());
        // the trip's detail opens with the result; it now leads my history and counts in today's mileage ranking
        Activity detail = AppDriver.next(end);
        assertTrue(detail instanceof HistoryDetailActivity);
        AppDriver.waitFor("the result", () -> find(DriveUi.dialog(), "超过") != null);
        // The history list is opened directly, with an empty type extra.
        Activity history = AppDriver.start(HistoryListActivity.class, new Intent().putExtra("type", ""));
        View rows = history.findViewById(R.id.swipe_target);
        // The new 3.0 km trip must be the first row.
        AppDriver.waitFor("my history", () -> column(rows, R.id.item_tv_history_licheng).indexOf("3.0km") == 0);
        HomeActivity again = DriveUi.driveTab(DriveUi.home());
        View mileage = rankPage(again, 0);
        // Waiting for "26" checks that the ranking counts the new trip: 23 km already driven today
        // plus 3 km gives 26.
        waitText(mileage, "26");
    }

    @Test
    public void dr5TripDetailOfAnotherDriverShowsRecordAndAnalysis() {
        AppDriver.login("13800000001");
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        View consumption = rankPage(home, 1);
        // tap finds the row holding this text and clicks its ll_all view.
        tap(consumption, "北京老司机", R.id.ll_all);
        Activity detail = AppDriver.next(home);
        View root = detail.getWindow().getDecorView();
        waitText(root, "12.15");
        // The share button stays hidden on another driver's trip.
        assertEquals(View.GONE, detail.findViewById(R.id.share_btn).getVisibility());
        assertEquals(today() + " 10:20-11:08", text(root, R.id.tv_result_dateId));
        assertEquals("40.0", text(root, R.id.tv_result_zongjuli));
        // 10:20 to 11:08 is 48 minutes, shown as 48'0″.
        assertEquals("48'0″", text(root, R.id.tv_result_yongshiId));
        // someone else's route is covered
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_jilu_map).getVisibility());
        // the analysis tab
        ((TabLayout) detail.findViewById(R.id.result_tabId)).getTabAt(1).select();
        AppDriver.idle();
        ViewPager pager = detail.findViewById(R.id.restut_vpId);
        // The analysis page is the adapter's item at index 1, the same index as the selected tab.
        View analysis = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitText(analysis, "4.86");
        assertEquals("4.86", text(analysis, R.id.tv_result_haodianliang));
        assertNotNull(find(analysis, "100%"));
        assertNotNull(find(analysis, "84%"));
    }

    @Test
    public void dr6HistoryListsMyTripsByDayWithDayTotals() {
        AppDriver.login("13800000001");
        // History is reached from the mine tab's total-mileage row, not the drive tab.
        HomeActivity home = DriveUi.home().get();
        AppDriver.click(home, R.id.rb_home_mine);
        AppDriver.click(home, R.id.ll_minefragment_totalmile);
        Activity history = AppDriver.next(home);
        assertEquals("里程记录", text(history, R.id.tv_title));
        View rows = history.findViewById(R.id.swipe_target);
        waitText(rows, "23.0km");
        assertEquals(Arrays.asList("23.0km", "20.0km", "40.0km", "40.0km"), column(rows, R.id.item_tv_history_licheng));
        assertEquals(today(), column(rows, R.id.tv_history_date).get(0));
        // column keeps only visible views, so 4 means a date shows for each of the four rows.
        assertEquals(4, column(rows, R.id.tv_history_date).size());
        // The first row's day total is 23km, matching the 23.0 km trip at the top.
        assertEquals("23km", column(rows, R.id.tv_history_zonglicheng).get(0));
    }

    @Test
    public void dr7WeeklyReportOpensOnThisWeekAndPagesBack() {
        AppDriver.login("13800000001");
        HomeActivity home = DriveUi.home().get();
        AppDriver.click(home, R.id.rb_home_mine);
        AppDriver.click(home, R.id.ll_minefragment_totalmile);
        Activity history = AppDriver.next(home);
        AppDriver.click(history, R.id.tv_list_zhoubao);
        Activity week = AppDriver.next(history);
        Calendar monday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (day + 5) % 7 is the number of days
        // back to Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        // The label takes the form yyyy.MM.dd-MM.dd; substring(5) drops the year and dot from
        // Sunday's date.
        String thisWeek = f.format(monday.getTime()) + "-" + f.format(sunday.getTime()).substring(5);
        AppDriver.waitFor("the weeks", () -> text(week, R.id.tv_zhoubao_date).equals(thisWeek));
        // this week's kilometres and trips, as the server keeps my trips
        double km = 0;
        int trips = 0;
        for (JSONObject t : AppDriver.state().where("travels", "userCode", ME)) {
            if (t.getLongValue("createTime") >= monday.getTimeInMillis()) {
                km += t.getDoubleValue("mileage");
                trips++;
            }
        }
        ViewPager pager = week.findViewById(R.id.vp_zhoubao);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // km is a double, so String.valueOf gives a form such as "23.0", which the total text must
        // match exactly.
        assertEquals(String.valueOf(km), text(page, R.id.tv_zhoubao_leijilicheng));
        assertTrue(text(page, R.id.tv_zhoubao_ceshicishu).contains(String.valueOf(trips)));
        assertTrue(pager.getAdapter().getCount() >= 2);
        // The pager opens on its last page, this week; the left button moves one page back.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        AppDriver.click(week, R.id.bt_zhoubao_left);
        assertEquals(pager.getAdapter().getCount() - 2, pager.getCurrentItem());
        // Labels start with the year, so string order follows date order and an earlier week
        // compares lower.
        assertTrue(text(week, R.id.tv_zhoubao_date).compareTo(thisWeek) < 0);
    }

    @Test
    public void dr8OneModelsRankingFromTheHotCars() {
        AppDriver.login("13800000001");
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        View special = rankPage(home, 2);
        waitText(special, "北汽EV200");
        // ll_car01 is the block of the first hot model, whose name was waited for above.
        special.findViewById(R.id.ll_car01).performClick();
        AppDriver.idle();
        Activity rank = AppDriver.next(home);
        assertTrue(rank instanceof RankActivity);
        assertEquals("北汽EV200", text(rank, R.id.tv_title));
        View list = rank.findViewById(R.id.recycleView);
        waitText(list, "北京老司机");
        // The model's ranking holds exactly these two rows, own row first.
        assertEquals(Arrays.asList("电驾小王", "北京老司机"), column(list, R.id.tv_name));
        assertEquals("11.36", text(rank, R.id.tv_rankactivity_speed));
        assertTrue(text(rank, R.id.tv_rankactivity_time).contains(today()));
    }

    @Test
    public void dr9ModelAveragesFromTheSpecialBoard() {
        AppDriver.login("13800000001");
        HomeActivity home = DriveUi.driveTab(DriveUi.home());
        View special = rankPage(home, 2);
        tap(special, "车型平均电耗榜", R.id.ll_sheader);
        Activity avg = AppDriver.next(home);
        assertTrue(avg instanceof RankCarAvgActivity);
        View list = avg.findViewById(R.id.recycleView);
        waitText(list, "EU260");
        List<String> models = column(list, R.id.tv_name);
        // Only the first two models are checked, in the order asserted.
        assertEquals(Arrays.asList("EV200", "EU260"), models.subList(0, 2));
        assertEquals("11.19", column(list, R.id.tv_num).get(0));
        assertEquals(View.VISIBLE, avg.findViewById(R.id.ll_avgcaractivity_bot).getVisibility());
        assertTrue(text(avg, R.id.tv_avgcaractivity_time).contains(today()));
    }

    @Test
    public void dr10RankingRulesPage() {
        // The rules page is started on its own, with no login or home screen.
        Activity rules = AppDriver.start(RankRuleActivity.class);

        assertEquals("排行规则", text(rules, R.id.tv_title));
        assertNotNull(find(rules.getWindow().getDecorView(), "百公里电耗"));
        // DriveUi.up clicks the toolbar's first ImageButton, the up arrow, and the page finishes
        // in response.
        DriveUi.up(rules);
        assertTrue(rules.isFinishing());
    }
}
