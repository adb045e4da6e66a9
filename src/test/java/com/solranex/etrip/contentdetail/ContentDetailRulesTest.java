/*
 * Robolectric tests for the rules the content-detail screens keep: visitors are sent to log in,
 * praise and collect toggle, comments load ten a page, replies record both users, only the asker
 * can pick a best answer, and sign-up handles ended or already-paid events. Before each test,
 * setUp calls StandInServer.start() and keeps the server's State. Tests seed its tables before
 * opening a screen, so the first load already sees that data. After the screen is driven, they
 * read the tables ("praises", "collections", "comments") to check what the app's requests stored
 * or removed. Steps that finish asynchronously are awaited with AppDriver.waitFor and a labelled
 * condition, or with AppDriver.idle.
 */
package com.solranex.etrip.contentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.Context;
import android.net.ConnectivityManager;
import org.robolectric.RuntimeEnvironment;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;

/** The rules the content-detail jobs rest on: login first, praise and collect toggle, comment paging, replies, best answer, sign-up. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailRulesTest {
    /**
     * User codes that stored records are compared with; logging in as 13800000001 yields U1 as the
     * praiser, and 13800000002 yields U2 as the replier.
     */
    static final String U1 = "u0000000000000000000000000000001";
    static final String U2 = "u0000000000000000000000000000002";
    /**
     * Re-read in setUp for each test, so seeding and assertions use the State of the server just
     * started.
     */
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.get().state();
    }

    private static String login(Activity activity) {
        Intent intent = AppDriver.started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A visitor who opens the comment box, praises a comment, collects or signs up is sent to log in; nothing is stored. */
    @Test
    public void visitorIsSentToLoginForCommentPraiseCollectAndSignUp() {
        Activity post = Cd.fromFeed("周末开EV200去了趟古北水镇");
        View comment = Cd.row(post, "古北水镇的充电桩在哪个停车场？");
        // A visitor opening the comment box starts LoginActivity and shows the comment toast, yet
        // the send bar stays visible.
        Cd.keyboard(post, R.id.activity_article_details);
        assertEquals(LoginActivity.class.getName(), login(post));
        assertEquals("亲，请登录后再来评论哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, post.findViewById(R.id.ll_send).getVisibility());
        comment.findViewById(R.id.praise_iv).performClick();
        // Lets the praise click's work run before the started activity and toast are checked.
        AppDriver.idle();
        assertEquals(LoginActivity.class.getName(), login(post));
        assertEquals("亲，请登录后再来点赞哦~", ShadowToast.getTextOfLatestToast());
        AppDriver.click(post, R.id.collect_iv);
        assertEquals(LoginActivity.class.getName(), login(post));
        assertEquals("亲，请登录后再来收藏哦~", ShadowToast.getTextOfLatestToast());
        Activity club = Cd.fromSelfDrive(2, "电车俱乐部·草原自驾团");
        AppDriver.click(club, R.id.tv_join_in);
        assertEquals(LoginActivity.class.getName(), login(club));
        assertEquals("亲，请登录后再来报名哦~", ShadowToast.getTextOfLatestToast());
        // None of the visitor's taps reached the server, so both tables are still empty.
        assertTrue(state.table("praises").isEmpty());
        assertTrue(state.table("collections").isEmpty());
    }

    /** Praising a comment or a reply a second time takes the praise back; collecting twice uncollects. */
    @Test
    public void praiseAndCollectToggle() {
        AppDriver.login("13800000001");
        Activity dest = Cd.fromSelfDrive(0, "坝上草原");
        View comment = Cd.row(dest, "晚上很冷，记得带外套");
        TextView count = comment.findViewById(R.id.tv_comments_num);
        assertEquals("0", count.getText().toString());
        comment.findViewById(R.id.praise_iv).performClick();
        // The row is looked up again on each poll rather than reusing `comment`, so the check
        // reads the row currently bound to that text after the list updates.
        AppDriver.waitFor("praised", () -> "1".equals(((TextView) Cd.row(dest, "晚上很冷，记得带外套").findViewById(R.id.tv_comments_num)).getText().toString()));
        JSONObject praise = state.find("praises", "objectCode", "c0000000000000000000000000000801");
        assertEquals("3", praise.getString("praiseType"));
        assertEquals(U1, praise.getString("userCode"));
        // A second tap on the same comment takes the praise back: the count returns to "0" and the
        // record is deleted.
        Cd.row(dest, "晚上很冷，记得带外套").findViewById(R.id.praise_iv).performClick();
        AppDriver.waitFor("praise taken back", () -> "0".equals(((TextView) Cd.row(dest, "晚上很冷，记得带外套").findViewById(R.id.tv_comments_num)).getText().toString()));
        assertNull(state.find("praises", "objectCode", "c0000000000000000000000000000801"));
        Cd.row(dest, "谢谢提醒！").findViewById(R.id.praise_iv).performClick();
        AppDriver.waitFor("reply praised", () -> "1".equals(((TextView) Cd.row(dest, "谢谢提醒！").findViewById(R.id.tv_comments_num)).getText().toString()));
        assertEquals("4", state.find("praises", "objectCode", "y0000000000000000000000000000801").getString("praiseType"));
        // an article's collect icon: stored, then removed
        Activity article = Cd.fromFeed("新手必看：电动车快充慢充怎么选");
        // The article counts as loaded once the collect icon is visible and the comment count has
        // text; tapping before that is the case covered by collectBeforeThePostLoadedDoesNothing.
        AppDriver.waitFor("article loaded", () -> article.findViewById(R.id.collect_iv).getVisibility() == View.VISIBLE
                && ((TextView) article.findViewById(R.id.comment_num_tv)).getText().length() > 0);
        AppDriver.click(article, R.id.collect_iv);
        AppDriver.waitFor("collected", () -> state.find("collections", "objectCode", "a0000000000000000000000000000001") != null);
        // An article's collection is stored with collectionType "4".
        assertEquals("4", state.find("collections", "objectCode", "a0000000000000000000000000000001").getString("collectionType"));
        // The second tap waits until the icon is clickable again, so it is not made while the
        // first request still holds the icon.
        AppDriver.waitFor("icon free again", () -> article.findViewById(R.id.collect_iv).isClickable());
        AppDriver.click(article, R.id.collect_iv);
        AppDriver.waitFor("uncollected", () -> state.find("collections", "objectCode", "a0000000000000000000000000000001") == null);
    }

    /** Comments come ten a page: pulling up adds the next page until none is left; pulling down starts again from page 1. */
    @Test
    public void commentsArePagedByTen() {
        for (int i = 1; i <= 12; i++) {
            // add(0, ...) puts each seeded comment at the front of the table; createTime rises
            // with i, so comment 12 is the newest and comment 1 the oldest.
            state.table("comments").add(0, JSONObject.parseObject("{\"commentCode\":\"cp" + i + "\",\"objectCode\":\"p0000000000000000000000000000002\","
                    + "\"commentType\":\"3\",\"userCode\":\"" + U1 + "\",\"content\":\"省电办法第" + i + "条\",\"images\":\"\",\"isGood\":0,"
                    + "\"createTime\":\"2024-06-" + (10 + i) + " 10:00:00\",\"replys\":[]}"));
        }
        Activity post = Cd.fromFeed("冬天开空调续航掉得厉害");
        RecyclerView list = post.findViewById(R.id.swipe_target);
        SwipeToLoadLayout refresh = post.findViewById(R.id.refresh_layout);
        // Page 1 shows one item besides the ten comments, so 1 + 10.
        AppDriver.waitFor("first page", () -> list.getAdapter().getItemCount() == 1 + 10);
        // The twelfth comment, the newest, is on the first page.
        Cd.shown(post, "省电办法第12条");
        // Setting loading-more acts as a pull-up; later(300) lets the load start before the count
        // is polled.
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        // Page 2 adds the remaining two comments: 1 + 10 + 2 = 13.
        AppDriver.waitFor("second page", () -> list.getAdapter().getItemCount() == 1 + 12);
        Cd.shown(post, "省电办法第1条");
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        // A third pull-up finds no page left; the loading flag turns off and nothing is added.
        AppDriver.waitFor("nothing more", () -> !refresh.isLoadingMore());
        AppDriver.later(300);
        // After a further 300 ms the count is still 13, so no late page arrived.
        assertEquals(1 + 12, list.getAdapter().getItemCount());
        // Pulling down replaces the list with page 1 (11 items) rather than appending to the 13.
        refresh.setRefreshing(true);
        AppDriver.later(300);
        AppDriver.waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 1 + 10);
        // Paging starts over from page 2 after the refresh.
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        AppDriver.waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 1 + 12);
    }

    /** Tapping a reply answers its writer: the new reply is stored under the comment and shown as "A 回复 B". */
    @Test
    public void replyToReplyNamesBothUsers() {
        // The replier is 13800000002, whose code U2 is checked on the stored reply.
        AppDriver.login("13800000002");
        Activity dest = Cd.fromSelfDrive(0, "坝上草原");
        // Tapping the reply's own text targets the reply's writer, which the input hint then
        // names.
        Cd.clickable(Cd.text(Cd.row(dest, "谢谢提醒！"), "谢谢提醒！")).performClick();
        AppDriver.idle();
        assertEquals("回复 电驾小王", ((EditText) dest.findViewById(R.id.comment_et)).getHint().toString());
        Cd.send(dest, "不客气，玩得开心");
        // The new reply is listed with the replier's name, then 回复, then the replied-to user's
        // name.
        Cd.shown(dest, "绿色出行 回复 电驾小王");
        JSONObject comment = state.find("comments", "commentCode", "c0000000000000000000000000000801");
        // Index 1 holds the new reply; index 0 is the reply that was tapped.
        JSONObject reply = comment.getJSONArray("replys").getJSONObject(1);
        assertEquals("不客气，玩得开心", reply.getString("content"));
        assertEquals("2", reply.getString("grade"));
        assertEquals(U2, reply.getString("userCode"));
        // replyedUserCode is the writer of the tapped reply, not the comment's writer.
        assertEquals(U1, reply.getString("replyedUserCode"));
    }

    /** Only the asker is offered to set the best answer. */
    @Test
    public void othersCannotSetBestAnswer() {
        // Logs in as 13800000001, while c6AskerSetsBestAnswer sets the best answer as 13800000002.
        AppDriver.login("13800000001");
        Activity question = Cd.fromFeed("高速服务区的快充桩一般多少钱一度？");
        View answer = Cd.row(question, "一般1.5元左右一度");
        // For a non-asker the icon is GONE, not merely shown without the set-best drawable.
        assertEquals(View.GONE, answer.findViewById(R.id.iv_best_or_to_be_best).getVisibility());
    }

    /** Sign-up: an event that has ended says so; one already paid for asks before buying again. */
    @Test
    public void signUpEndedOrAlreadyPaid() {
        AppDriver.login("13800000001");
        // Gives the club activity an endTime earlier than the test run, so signing up is refused.
        state.find("activities", "activityCode", "k0000000000000000000000000000001").put("endTime", "2024-05-01 00:00:00");
        Activity club = Cd.fromSelfDrive(2, "电车俱乐部·草原自驾团");
        AppDriver.click(club, R.id.tv_join_in);
        AppDriver.waitFor("ended", () -> "活动已经结束了哦亲~".equals(ShadowToast.getTextOfLatestToast()));
        // An ended activity only shows the toast; no screen is started.
        assertNull(AppDriver.started(club));
        // Seeds one paid order (isPaied "1", numbers 1) by U1 for the event, which makes the
        // dialog say it was bought once.
        state.table("orders").add(JSONObject.parseObject("{\"orderSerial\":\"x1\",\"userCode\":\"" + U1
                + "\",\"activityCode\":\"e0000000000000000000000000000001\",\"isPaied\":\"1\",\"numbers\":1}"));
        Activity event = Cd.fromFeed("电车自驾游·坝上草原三日行");
        AppDriver.waitFor("sign-up shown", () -> event.findViewById(R.id.tv_join_in).getVisibility() == View.VISIBLE);
        AppDriver.click(event, R.id.tv_join_in);
        // The dialog appears only after the sign-up check returns, hence the wait.
        AppDriver.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Cd.text(dialog.getWindow().getDecorView(), "您已经购买了1次，是否还要继续购买？") != null);
        // Confirming continues to the pay screen despite the earlier purchase.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(PayMoneyActivity.class.getName(), Cd.awaitStarted(event).getComponent().getClassName());
    }

    /** Offline the post can't load; tapping collect then does nothing instead of crashing. */
    @Test
    public void collectBeforeThePostLoadedDoesNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info the app sees no connection before the post is opened, so the
        // post never loads.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity post = AppDriver.start(ArticleDetailActivity.class,
                new Intent().putExtra(ArticleDetailActivity.EXTRA_CODE, "p0000000000000000000000000000002"));
        AppDriver.click(post, R.id.collect_iv);
        // Even a visitor is not sent to log in here: the tap on the collect icon of an unloaded
        // post starts nothing.
        assertNull(login(post));
        assertTrue(state.table("collections").isEmpty());
    }

    /** Offline, praising a comment on an event's page only says so; the praise icon can be tapped again. */
    @Test
    public void offlinePraiseLeavesIconTappable() {
        AppDriver.login("13800000001");
        Activity event = Cd.fromFeed("电车自驾游·坝上草原三日行");
        AppDriver.waitFor("sign-up shown", () -> event.findViewById(R.id.tv_join_in).getVisibility() == View.VISIBLE);
        // The comment is sent while still online, so a praise icon exists to tap.
        Cd.send(event, "请问可以带宠物吗？");
        View praise = Cd.row(event, "请问可以带宠物吗？").findViewById(R.id.praise_iv);
        Context app = RuntimeEnvironment.getApplication();
        // Connectivity is cut only after the comment is listed, so the tap runs offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        praise.performClick();
        AppDriver.idle();
        assertEquals(app.getString(R.string.common_no_network), ShadowToast.getTextOfLatestToast());
        // The failed offline praise leaves the icon clickable and stores nothing.
        assertTrue(praise.isClickable());
        assertTrue(state.table("praises").isEmpty());
    }
}
