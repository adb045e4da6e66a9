/*
 * Robolectric tests that open the mine tab's list screens for a logged-in user and check what each
 * page shows and what a tapped row starts. Each test seeds rows into the server's State with add,
 * opens a screen from the tab through MineUi.open, and waits for texts inside one page of the
 * screen's ViewPager via page. Started screens are checked through the Robolectric shadow's next
 * started Intent. setUp starts StandInServer before every test and keeps its State, so rows added
 * there are what the app's requests read back.
 */
package com.solranex.etrip.mine;

import static com.solranex.etrip.AppDriver.mineTab;
import static com.solranex.etrip.AppDriver.tap;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.waitText;
import static com.solranex.etrip.mine.MineUi.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.activity.mine.InvitedRecordActivity;
import com.solranex.etrip.activity.mine.MyAnswerActivity;
import com.solranex.etrip.activity.mine.MyQuestionActivity;
import com.solranex.etrip.activity.mine.ScoreInstructionActivity;
import com.solranex.etrip.activity.mine.ScoreUseActivity;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's lists (notifications, my activity, favourites, orders, points, invites) and "related to me". */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    /**
     * WANG is the mobile number the tab logs in with; WANG_CODE is the userCode a seeded row needs
     * to count as that user's, and MineRulesTest reuses it for its orders.
     */
    static final String WANG = "13800000001";
    static final String WANG_CODE = "u0000000000000000000000000000001";
    /**
     * Table store of the server started in setUp; rows put here are what the screens load.
     */
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.get().state();
    }

    /** A row the way the app's own post would leave it in a shared table. */
    private void add(String table, Object... fields) {
        // Index 0 puts the row ahead of every row already in the table; fields are passed to
        // Req.obj as alternating names and values, as in every call below.
        state.table(table).add(0, Req.obj(fields));
    }

    private static View page(Activity tabs, int index) {
        // Reads the fragment for index from vp_content's FragmentPagerAdapter and returns its root
        // view, so a waitText on it only matches text on that page and not the same text on
        // another tab.
        ViewPager pager = tabs.findViewById(R.id.vp_content);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Answers to my question under "help", notices under the other tab; each opens its page. */
    @Test
    public void notificationsInTwoTabs() {
        // An answer (commentType 1) by another user to question ...0002; the first page must list
        // it, and tapping it must open that same question.
        add("comments", "commentCode", state.newCode(), "objectCode", "q0000000000000000000000000000002", "commentType", "1",
                "userCode", "u0000000000000000000000000000002", "content", "不用，200公里内一次到", "images", "",
                "isGood", 0, "createTime", state.now());
        // MineUi.open clicks the notification entry of the tab and returns the screen it started.
        Activity notices = open(mineTab(WANG, "电驾小王"), R.id.rl_minefragment_notification);
        waitText(page(notices, 0), "绿色出行等回答了您的提问");
        waitText(page(notices, 1), "您的行程周报已生成");
        tap(notices, "绿色出行等回答了您的提问");
        // The tap must start QuestionDetailActivity with the seeded objectCode as questioncode.
        Intent question = shadowOf(notices).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("q0000000000000000000000000000002", question.getStringExtra("questioncode"));
        // This notice comes from the server's own messages and is routed to WebActivity.
        tap(notices, "春季自驾活动开始报名");
        Intent web = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the url is checked, so the host part does not matter.
        assertTrue(web.getStringExtra("url").endsWith("upload/promo.html"));
    }

    /** My comments, my questions and answers, my posts; no trip comments yet. */
    @Test
    public void myActivityTabs() {
        // WANG's own comment (commentType 3) on article ...0001; page 0 must show both the comment
        // and the title of the article it is on.
        add("comments", "commentCode", state.newCode(), "objectCode", "a0000000000000000000000000000001", "commentType", "3",
                "userCode", WANG_CODE, "content", "讲得很清楚，收藏了", "images", "", "isGood", 0, "createTime", state.now());
        Activity affairs = open(mineTab(WANG, "电驾小王"), R.id.rl_minefragment_affairs);
        waitText(page(affairs, 0), "讲得很清楚，收藏了");
        waitText(page(affairs, 0), "新手必看：电动车快充慢充怎么选");
        waitText(page(affairs, 1), "从北京自驾去承德，电车需要中途充电吗？");
        waitText(page(affairs, 1), "一般1.5元左右一度，再加服务费。");
        waitText(page(affairs, 2), "周末开EV200去了趟古北水镇");
        View noTripComments = page(affairs, 3).findViewById(R.id.tv_nodata);
        // The empty note only shows after the fourth page's load answers, so it is polled rather
        // than asserted at once.
        AppDriver.waitFor("the empty trip comments", () -> noTripComments.getVisibility() == View.VISIBLE);
        tap(affairs, "讲得很清楚，收藏了");
        // Tapping the comment starts ArticleDetailActivity with the commented article's code under
        // "code".
        Intent article = shadowOf(affairs).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a0000000000000000000000000000001", article.getStringExtra("code"));
    }

    /** What I collected shows under its tab. */
    @Test
    public void favouritesInFourTabs() {
        // Four collections of WANG, one per collectionType used here, each expected on a different
        // page.
        add("collections", "userCode", WANG_CODE, "objectCode", "a0000000000000000000000000000001", "collectionType", "4", "createTime", state.now());
        add("collections", "userCode", WANG_CODE, "objectCode", "r0000000000000000000000000000001", "collectionType", "6", "createTime", state.now());
        add("collections", "userCode", WANG_CODE, "objectCode", "d0000000000000000000000000000001", "collectionType", "8", "createTime", state.now());
        add("collections", "userCode", WANG_CODE, "objectCode", "n0000000000000000000000000000001", "collectionType", "7", "createTime", state.now());
        Activity favourites = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_collect);
        waitText(page(favourites, 0), "新手必看：电动车快充慢充怎么选");
        waitText(page(favourites, 1), "北京—坝上草原两日游");
        ((ViewPager) favourites.findViewById(R.id.vp_content)).setCurrentItem(3);
        // ViewPager keeps only the current page and its neighbours by default, so with page 0
        // showing, pages 2 and 3 have no views yet; moving to page 3 and idling creates them
        // before they are read.
        AppDriver.idle();
        waitText(page(favourites, 2), "坝上草原");
        waitText(page(favourites, 3), "开着EV200去坝上");
    }

    /** My paid orders, by money and by points. */
    @Test
    public void myOrders() {
        Activity orders = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_order);
        // WANG's two orders already on the server: one paid in money, shown with a two-decimal
        // total, and one paid in points.
        waitText(orders, "春季电动车自驾游");
        waitText(orders, "合计：¥100.00");
        waitText(orders, "充电站探访日");
        waitText(orders, "订单号：202403200002");
        waitText(orders, "100积分");
    }

    /** My points with today's earnings; the rules and use pages. */
    @Test
    public void myPoints() {
        Activity score = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_score);
        JSONObject wang = state.find("users", "mobile", WANG);
        // The score arrives from the server, so the view is polled until it equals the users row's
        // score read as a string.
        AppDriver.waitFor("the points", () -> text(score, R.id.tv_score).equals(wang.getString("score")));
        assertEquals("+5", text(score, R.id.tv_todayscore));
        // Today's earning also appears as the fourth child (index 3) of ll_openapp.
        assertEquals("+5", ((android.widget.TextView) ((android.view.ViewGroup) score.findViewById(R.id.ll_openapp)).getChildAt(3)).getText().toString());
        Activity rules = open(score, R.id.tv_expain);
        assertTrue(rules instanceof ScoreInstructionActivity);
        // The rules page loads its text into a WebView, checked by the last loaded url.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.wv_main)).getLastLoadedUrl().endsWith("integral.html"));
        Activity use = open(score, R.id.tv_use);
        assertTrue(use instanceof ScoreUseActivity);
        assertEquals("积分兑换", text(use, R.id.tv_title));
    }

    /** My invite code, sharing it (no share app here), and the people who registered with it. */
    @Test
    public void inviteFriends() {
        Activity invite = open(mineTab(WANG, "电驾小王"), R.id.ll_minefragment_share);
        // The code shown is read from the server's data for WANG.
        AppDriver.waitFor("the code", () -> text(invite, R.id.tv_my_invite_code).equals("WANG"));
        // Storage permission is granted first so the share goes as far as trying to share; with no
        // share app it ends in the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(invite, R.id.share_wx);
        AppDriver.waitFor("the share", () -> ShadowToast.showedToast("分享失败"));
        Activity record = open(invite, R.id.tv_record);
        assertTrue(record instanceof InvitedRecordActivity);
        AppDriver.later(300);
        waitText(record, "新车主小李");
        // The invitee's number 13800000003 is shown with only its first three and last four
        // digits.
        waitText(record, "手机号：138****0003");
    }

    /** The questions I asked and the ones I answered, each page started with no extras. */
    @Test
    public void questionsAndAnswersRelatedToMe() {
        // Both screens are started directly after AppDriver.login, so what they list depends only
        // on the stored login and not on anything the tab hands over.
        AppDriver.login(WANG);
        Activity asked = AppDriver.start(MyQuestionActivity.class);
        assertEquals("我的提问", text(asked, R.id.tv_title));
        waitText(asked, "从北京自驾去承德，电车需要中途充电吗？");
        Activity answered = AppDriver.start(MyAnswerActivity.class);
        assertEquals("我的回答", text(answered, R.id.tv_title));
        waitText(answered, "高速服务区的快充桩一般多少钱一度？");
        waitText(answered, "一般1.5元左右一度，再加服务费。");
        tap(answered, "高速服务区的快充桩一般多少钱一度？");
        // The tapped answered question must be opened with its own code, ...0001, as questioncode.
        assertEquals("q0000000000000000000000000000001",
                shadowOf(answered).getNextStartedActivity().getStringExtra("questioncode"));
    }

    /** A notice of a type this version does not route stays on the list when tapped. */
    @Test
    public void aNoticeOfAnUnknownTypeOpensNothing() {
        // actionType 15 is not routed by the notice list; the row is otherwise shaped like the
        // server's other messages.
        add("messages", "messageCode", state.newCode(), "userCode", "", "actionType", 15, "actionCode", "",
                "messageTitle", "新功能上线", "messageContent", "更新后即可体验", "createTime", state.now(),
                "url", "", "shareConentUrl", "", "shareTitle", "", "shareContent", "", "sharePicUrl", "");
        Activity notices = open(mineTab(WANG, "电驾小王"), R.id.rl_minefragment_notification);
        waitText(page(notices, 1), "新功能上线");
        tap(notices, "新功能上线");
        // AppDriver.started returning null means the tap started no screen at all.
        assertNull(AppDriver.started(notices));
    }
}
