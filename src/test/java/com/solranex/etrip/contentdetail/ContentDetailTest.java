package com.solranex.etrip.contentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.activity.selfdriving.PostTravelNoteActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The content-detail jobs, each opened where the user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {
    static final String U1 = "u0000000000000000000000000000001";
    static final String BASHANG = "d0000000000000000000000000000001";
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.get().state();
    }

    /** A post opened from the discovery feed; a comment on it is stored and listed. */
    @Test
    public void c1CommentOnPostFromFeed() {
        AppDriver.login("13800000001");
        Activity post = Cd.fromFeed("冬天开空调续航掉得厉害");
        assertTrue(post instanceof ArticleDetailActivity);
        Cd.shown(post, "绿色出行");
        Cd.send(post, "开座椅加热比开空调省电。");
        Cd.shown(post, "开座椅加热比开空调省电。");
        JSONObject stored = state.find("comments", "content", "开座椅加热比开空调省电。");
        assertEquals("p0000000000000000000000000000002", stored.getString("objectCode"));
        assertEquals("3", stored.getString("commentType"));
        assertEquals(U1, stored.getString("userCode"));
        assertTrue(ShadowToast.showedToast(post.getString(R.string.answer_add_score_tip, "2")));
    }

    /** A destination from the self-drive tab: weather, want count, routes, notes, nearby places; want to go; been there. */
    @Test
    public void c2DestinationFromSelfDriveTab() {
        AppDriver.login("13800000001");
        Activity dest = Cd.fromSelfDrive(0, "坝上草原");
        assertTrue(dest instanceof DestinationDetailActivity);
        Cd.shown(dest, "北京—坝上草原两日游");
        Cd.shown(dest, "开着EV200去坝上");
        Cd.shown(dest, "0人想去");
        AppDriver.waitFor("temperature", () -> AppDriver.text(dest, R.id.tv_ds_temp).matches("-?\\d+~-?\\d+℃"));
        // the three nearest other destinations, nearest first
        assertEquals("雁栖湖 古北水镇 十渡", AppDriver.text(dest, R.id.tv_near_ds1_name) + " " + AppDriver.text(dest, R.id.tv_near_ds2_name)
                + " " + AppDriver.text(dest, R.id.tv_near_ds3_name));
        // want to go: stored as a collection of the destination
        AppDriver.click(dest, R.id.iv_is_want_to_go);
        AppDriver.waitFor("collected", () -> state.find("collections", "objectCode", BASHANG) != null);
        assertEquals("8", state.find("collections", "objectCode", BASHANG).getString("collectionType"));
        // been there: write a travel note of this destination
        AppDriver.click(dest, R.id.iv_been_there);
        Intent note = AppDriver.started(dest);
        assertEquals(PostTravelNoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(BASHANG, note.getStringExtra("topic_code"));
        assertEquals("坝上草原", note.getStringExtra("topic_name"));
        // share: no share app is installed, so it ends in the share error
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(dest, R.id.share_iv);
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppDriver.waitFor("the share's end", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A club event from the self-drive tab's club list; signing up leads to the pay screen. */
    @Test
    public void c3ClubSignUpLeadsToPay() {
        AppDriver.login("13800000001");
        Activity club = Cd.fromSelfDrive(2, "电车俱乐部·十渡漂流团");
        assertTrue(club.toString(), club instanceof DriveClubDetailActivity);
        Cd.shown(club, "电车俱乐部·长城夜游团");
        AppDriver.click(club, R.id.tv_join_in);
        Intent pay = Cd.awaitStarted(club);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("k0000000000000000000000000000003", pay.getStringExtra("code"));
        assertEquals(80.0, pay.getDoubleExtra("price", 0), 0.001);
    }

    /** An event card of the discovery feed opens the event's page; a comment is stored; signing up leads to pay. */
    @Test
    public void c4EventFromFeedCommentAndSignUp() {
        AppDriver.login("13800000001");
        Activity event = Cd.fromFeed("电车自驾游·坝上草原三日行");
        assertTrue(event instanceof H5DetailActivity);
        AppDriver.waitFor("sign-up shown", () -> event.findViewById(R.id.tv_join_in).getVisibility() == View.VISIBLE);
        Cd.send(event, "请问可以带宠物吗？");
        Cd.shown(event, "请问可以带宠物吗？");
        assertEquals("5", state.find("comments", "content", "请问可以带宠物吗？").getString("commentType"));
        AppDriver.click(event, R.id.tv_join_in);
        Activity pay = Cd.next(event);
        assertTrue(pay instanceof PayMoneyActivity);
        assertEquals("e0000000000000000000000000000001", pay.getIntent().getStringExtra("code"));
    }

    /** The official travel note from the self-drive tab's notes; signing up (free, points) leads to the points pay screen. */
    @Test
    public void c5OfficialNoteSignUp() {
        AppDriver.login("13800000001");
        Activity note = Cd.fromSelfDrive(3, "官方游记：坝上草原电车自驾全攻略");
        assertTrue(note instanceof OfficeTravelNotesDetailActivity);
        Cd.shown(note, "开着EV200去坝上");
        AppDriver.click(note, R.id.tv_join_in);
        Activity pay = Cd.next(note);
        assertTrue(pay instanceof PayJifenActivity);
        assertEquals("n0000000000000000000000000000002", pay.getIntent().getStringExtra("code"));
        assertEquals(200, pay.getIntent().getIntExtra("jifen", 0));
    }

    /** The asker opens the question from the feed and sets an answer as the best; it is stored and badged. */
    @Test
    public void c6AskerSetsBestAnswer() {
        AppDriver.login("13800000002");
        Activity question = Cd.fromFeed("高速服务区的快充桩一般多少钱一度？");
        assertTrue(question instanceof QuestionDetailActivity);
        View answer = Cd.row(question, "一般1.5元左右一度");
        assertEquals(R.drawable.set_best, badge(answer));
        answer.findViewById(R.id.iv_best_or_to_be_best).performClick();
        AppDriver.waitFor("best stored", () -> state.find("comments", "commentCode", "c0000000000000000000000000000001").getIntValue("isGood") == 1);
        AppDriver.waitFor("best badge", () -> badge(Cd.row(question, "一般1.5元左右一度")) == R.drawable.is_best);
    }

    /** The drawable resource an answer row's best icon shows. */
    static int badge(View row) {
        View icon = row.findViewById(R.id.iv_best_or_to_be_best);
        return icon.getVisibility() != View.VISIBLE ? 0
                : shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    /** A route from the self-drive tab's routes; its station drawer jumps to a station. */
    @Test
    public void c7RouteStationDrawer() {
        Activity route = Cd.fromSelfDrive(1, "北京—坝上草原两日游");
        assertTrue(route instanceof TravelDetailActivity);
        Cd.shown(route, "坝上草原三日深度游");
        AppDriver.waitFor("drawer button", () -> route.findViewById(R.id.bt_show_guide).getVisibility() == View.VISIBLE);
        AppDriver.click(route, R.id.bt_show_guide);
        DrawerLayout drawer = route.findViewById(R.id.drawer_layout);
        Cd.frames(route);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView stations = route.findViewById(R.id.rv_travel_scan);
        AppDriver.waitFor("stations", () -> stations.getChildCount() == 4);
        assertNotNull(Cd.text(stations, "草原民宿"));
        RecyclerView content = route.findViewById(R.id.swipe_target);
        int before = content.computeVerticalScrollOffset();
        Cd.clickable(Cd.text(stations, "第3站")).performClick();
        Cd.frames(route);
        AppDriver.waitFor("scrolled to station 3", () -> content.computeVerticalScrollOffset() != before);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** A user's travel note from the self-drive tab's notes; collecting it is stored; a comment is listed. */
    @Test
    public void c8UserNoteCollectAndComment() {
        AppDriver.login("13800000001");
        Activity note = Cd.fromSelfDrive(3, "开着EV200去坝上");
        assertTrue(note instanceof TravelNotesDetailActivity);
        Cd.shown(note, "草原上的星空太美了");
        AppDriver.click(note, R.id.collect_iv);
        AppDriver.waitFor("collected", () -> state.find("collections", "objectCode", "n0000000000000000000000000000001") != null);
        assertEquals("7", state.find("collections", "objectCode", "n0000000000000000000000000000001").getString("collectionType"));
        Cd.send(note, "星空照片能分享一下吗？");
        Cd.shown(note, "星空照片能分享一下吗？");
    }
}
