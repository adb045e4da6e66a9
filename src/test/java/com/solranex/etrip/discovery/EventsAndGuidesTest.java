/*
 * Drives the app from the home screen's recommend shortcuts into the event centre and the guide
 * list, and from home's push picture into an event page. It checks what each list row shows and
 * which screen and extras a tap starts. Each test starts StandInServer first. The sign-up tests
 * change its rows before or during the test to pick the case: whether a user is logged in and
 * whether the event still takes sign-ups.
 */
package com.solranex.etrip.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.discovery.ActivityActivity;
import com.solranex.etrip.activity.discovery.GongLueActivity;
import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event centre and guides from the recommend page's shortcuts, and an event's page with sign-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class EventsAndGuidesTest {
    /**
     * Code of the running event; both the event row's tap and the pay intent from sign-up must
     * carry it.
     */
    static final String E1 = "e0000000000000000000000000000001";

    @Before
    public void setUp() {
        // Started before every test; the tests then read and change its state through
        // StandInServer.get().
        StandInServer.start();
    }

    /**
     * Opens home and waits for text from the recommend feed so the page has loaded before the
     * given shortcut is tapped, then returns the screen that tap starts.
     */
    private static Activity fromShortcut(int shortcut) {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.waitText(home, "冬天开空调续航掉得厉害");
        AppDriver.click(home, shortcut);
        return AppDriver.next(home);
    }

    @Test
    public void d8EventCentreShowsRunningAndEndedEvents() {
        Activity events = fromShortcut(R.id.ll_activity);
        assertTrue(events instanceof ActivityActivity);
        View running = AppDriver.row(Ui.root(events), "坝上草原三日行", R.id.root);
        // A running event shows its end-time row and hides the ended label; the ended row further
        // down is checked for the reverse.
        assertEquals(View.VISIBLE, running.findViewById(R.id.ll_end_time).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.tv_over).getVisibility());
        running.performClick();
        Intent opened = AppDriver.started(events);
        assertEquals(H5DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(E1, opened.getStringExtra("code"));
        // With false as the default this passes only if the row's intent sets is_huodong to true.
        assertTrue(opened.getBooleanExtra("is_huodong", false));
        RecyclerView list = events.findViewById(R.id.swipe_target);
        // Scrolls to the last position so the ended event, lower in the list, is laid out before
        // it is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View ended = AppDriver.row(Ui.root(events), "充电站打卡赢积分", R.id.root);
        assertEquals(View.GONE, ended.findViewById(R.id.ll_end_time).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_over).getVisibility());
    }

    @Test
    public void d9GuidesListOpensGuide() {
        Activity guides = fromShortcut(R.id.ll_gonglue);
        assertTrue(guides instanceof GongLueActivity);
        View guide = AppDriver.row(Ui.root(guides), "京郊电车自驾路线推荐", R.id.root);
        // The guide row shows its browse count, 64, in tv_browse.
        assertEquals("64", ((android.widget.TextView) guide.findViewById(R.id.tv_browse)).getText().toString());
        assertNotNull(AppDriver.find(Ui.root(guides), "新手必看：电动车快充慢充怎么选"));
        guide.performClick();
        Intent opened = AppDriver.started(guides);
        assertEquals(H5DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a0000000000000000000000000000002", opened.getStringExtra("code"));
        // With true as the default this passes only if the guide's intent carries is_huodong set
        // to false.
        assertFalse(opened.getBooleanExtra("is_huodong", true));
    }

    /** Home's daily push picture of an event open for sign-up. */
    private static HuoDongActivity eventFromPushPicture() {
        // Sets the first push picture's isPayEnabled to 0 before home loads it; the tests here
        // take that as an event still open for sign-up.
        StandInServer.get().state().table("publishPics").get(0).put("isPayEnabled", 0);
        HomeActivity home = AppDriver.start(HomeActivity.class);
        View picture = home.findViewById(R.id.iv_home_welcome);
        // Waits for the picture to get a click listener, since a tap before that finds none.
        AppDriver.waitFor("push picture", picture::hasOnClickListeners);
        picture.performClick();
        return (HuoDongActivity) AppDriver.next(home);
    }

    @Test
    public void d10EventPageCountsVisitAndSignsUpToPay() {
        AppDriver.login("13800000001");
        HuoDongActivity event = eventFromPushPicture();
        JSONObject row = StandInServer.get().state().find("activities", "activityCode", E1);
        // Opening the page counts a visit; the wait ends when the stored row's hits reads 89.
        AppDriver.waitFor("visit counted", () -> row.getIntValue("hits") == 89);
        assertEquals(View.VISIBLE, event.findViewById(R.id.tv_pay).getVisibility());
        AppDriver.click(event, R.id.tv_pay);
        // The intent is caught inside the wait and kept in a one-slot array, because a lambda can
        // only write through an effectively final holder.
        Intent[] started = new Intent[1];
        AppDriver.waitFor("pay screen", () -> (started[0] = AppDriver.started(event)) != null);
        Intent pay = started[0];
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(E1, pay.getStringExtra("code"));
        // Price and reduction arrive as double extras; 0.001 allows for floating-point rounding.
        assertEquals(199.0, pay.getDoubleExtra("price", 0), 0.001);
        assertEquals(20.0, pay.getDoubleExtra("reduce", 0), 0.001);
    }

    @Test
    public void signUpNeedsLoginAndAnOpenEvent() {
        HuoDongActivity event = eventFromPushPicture();
        // No one is logged in yet, so the tap leads to the login screen with a prompt toast.
        AppDriver.click(event, R.id.tv_pay);
        assertEquals(LoginActivity.class.getName(), AppDriver.started(event).getComponent().getClassName());
        assertEquals("亲，请登录后再来报名哦~", Ui.toast());
        // the event closes its sign-up meanwhile
        AppDriver.login("13800000001");
        // Changed to the string 1 after the page is already open, so the next tap must check the
        // event's state again rather than rely on what the page first loaded.
        StandInServer.get().state().find("activities", "activityCode", E1).put("isPayEnabled", "1");
        AppDriver.click(event, R.id.tv_pay);
        AppDriver.waitFor("ended", () -> "活动已经结束了哦亲~".equals(Ui.toast()));
    }
}
