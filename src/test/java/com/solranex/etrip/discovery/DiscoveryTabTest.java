/*
 * Robolectric tests for the discovery tab of HomeActivity: the recommend feed, topic tabs and
 * their paged feeds, visitors being sent to log in, following a topic, and posting into a topic.
 * page() reaches a pager page's view through two fragment managers, and selectTab checks a tab's
 * title before selecting it. Together they let each test act on one topic's feed and read its
 * rows. Tests that seed posts write into StandInServer's State before HomeActivity starts, so the
 * first load includes them. Following and posting are checked both on screen and in the State
 * tables ("userTopics", "posts").
 */
package com.solranex.etrip.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.discovery.FaTieActivity;
import com.solranex.etrip.activity.discovery.TiWenActivity;
import com.solranex.etrip.activity.discovery.TopicDetailActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's discovery tab: topic tabs and feeds, following a topic, posting into a topic. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
    /**
     * Topic codes compared with topicCode fields: the topic on tab 2 of the default tabs, and the
     * topic followed in d2FollowTopicFromTopicPageThenAsk.
     */
    static final String T_CHARGE = "t0000000000000000000000000000002";
    static final String T_BYD = "t0000000000000000000000000000004";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /** The view of the discovery pager's page (0 = recommend, i = i-th followed topic). */
    private static View page(HomeActivity home, int position) {
        // Finds the discovery fragment by the tag String.valueOf(R.id.rb_home_discovery), then its
        // pager page by the "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter
        // gives its fragments.
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_discovery)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_kancar_vp + ":" + position).getView();
    }

    private static void selectTab(HomeActivity home, int position, String title) {
        // Checking the title first makes a changed tab order fail here, before a test acts on the
        // wrong feed; idle then lets the selection load.
        TabLayout.Tab tab = ((TabLayout) home.findViewById(R.id.fragment_kancar_tabs)).getTabAt(position);
        assertEquals(title, tab.getText().toString());
        tab.select();
        AppDriver.idle();
    }

    @Test
    public void d1RecommendFeedTopicTabsAndOpenCard() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.waitText(home, "冬天开空调续航掉得厉害");
        View recommend = page(home, 0);
        for (String entry : new String[]{"社区提问", "保险服务", "攻略", "活动"}) {
            assertNotNull(entry, AppDriver.find(recommend, entry));
        }
        // A post of another topic is not on the recommend feed.
        assertNull("not recommended", AppDriver.find(recommend, "从北京自驾去承德"));
        // the banner opens its page
        ViewGroup pages = (ViewGroup) ((ViewGroup) recommend.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The condition itself advances 300 ms on each poll, because the banner's pages appear
        // only after time passes.
        AppDriver.waitFor("banner page", () -> {
            AppDriver.later(300);
            return pages.getChildCount() > 0;
        });
        pages.getChildAt(0).performClick();
        Intent web = AppDriver.started(home);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("upload/promo.html"));
        // a visitor's tabs are the default topics
        assertEquals(3, ((TabLayout) home.findViewById(R.id.fragment_kancar_tabs)).getTabCount());
        selectTab(home, 1, "自驾游");
        // The new-content button is visible on a topic tab.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_new).getVisibility());
        AppDriver.waitFor("topic feed", () -> AppDriver.find(page(home, 1), "从北京自驾去承德") != null);
        assertNull("other topic", AppDriver.find(page(home, 1), "冬天开空调"));
        AppDriver.tap(page(home, 1), "古北水镇");
        Intent opened = AppDriver.started(home);
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p0000000000000000000000000000001", opened.getStringExtra("code"));
    }

    @Test
    public void topicFeedLoadsNextPageOnPullUpUntilNoMore() {
        State state = StandInServer.get().state();
        for (int i = 1; i <= 10; i++) {
            // Ten extra posts in the charging topic push its feed past one page.
            state.table("posts").add(JSONObject.parseObject("{'postsCode':'px" + i + "','userCode':'u0000000000000000000000000000002',"
                    + "'topicCode':'" + T_CHARGE + "','content':'充电站排队第" + i + "天','images':'','createTime':'2024-06-" + (10 + i) + " 10:00:00'}"));
        }
        int all = 0;
        // Counts every item of the topic across the four tables the feed draws from; 11 to 20
        // means exactly two pages of ten, e.g. 13 gives 10 and then 3.
        for (String table : new String[]{"posts", "questions", "articles", "activities"}) {
            all += state.where(table, "topicCode", T_CHARGE).size();
        }
        assertTrue(all > 10 && all <= 20);
        // A final copy, so the lambdas below can use the count.
        int total = all;
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, 2, "充电攻略");
        AppDriver.waitFor("first page", () -> AppDriver.find(page(home, 2), "充电站排队第10天") != null);
        Ui.settle();
        RecyclerView list = page(home, 2).findViewById(R.id.swipe_target);
        // The first page stops at ten items.
        assertEquals(10, list.getAdapter().getItemCount());
        SwipeToLoadLayout refresh = page(home, 2).findViewById(R.id.refresh_layout);
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        // The second pull-up brings the rest, and the wait also needs loading to have stopped
        // before the next pull-up.
        AppDriver.waitFor("second page", () -> list.getAdapter().getItemCount() == total && !refresh.isLoadingMore());
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        // A third pull-up gets nothing and shows the no-more string; the count is unchanged.
        AppDriver.waitFor("no more", () -> home.getString(R.string.common_have_not_more).equals(Ui.toast()));
        assertEquals(total, list.getAdapter().getItemCount());
    }

    @Test
    public void visitorIsSentToLoginForPostingAndEditingTopics() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, 1, "自驾游");
        // On a topic tab, both the new-content button and the add-tab button start LoginActivity
        // for a visitor, and the no-login toast is shown.
        AppDriver.click(home, R.id.iv_new);
        assertEquals(LoginActivity.class.getName(), Ui.startedName(home));
        AppDriver.click(home, R.id.iv_add_tab);
        assertEquals(LoginActivity.class.getName(), Ui.startedName(home));
        assertEquals(home.getString(R.string.main_nologin), Ui.toast());
    }

    @Test
    public void d2FollowTopicFromTopicPageThenAsk() {
        AppDriver.login("13800000002");
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.iv_add_tab);
        Activity edit = AppDriver.next(home);
        assertTrue(edit instanceof EditHomePageItemActivity);
        AppDriver.tap(edit, "比亚迪车友交流");
        Activity topic = AppDriver.next(edit);
        assertTrue(topic instanceof TopicDetailActivity);
        TabLayout tabs = topic.findViewById(R.id.tablayout);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("问答", tabs.getTabAt(2).getText().toString());
        AppDriver.waitText(topic, "冬天开空调续航掉得厉害");
        TextView follow = topic.findViewById(R.id.tv_attention);
        assertEquals(topic.getString(R.string.topic_detail_attention), follow.getText().toString());
        follow.performClick();
        // The follow label flips to the followed string once the request succeeds, and a
        // userTopics row links the user to T_BYD.
        AppDriver.waitFor("followed", () -> topic.getString(R.string.topic_detail_attentioned).contentEquals(follow.getText()));
        assertTrue(StandInServer.get().state().where("userTopics", "userCode", "u0000000000000000000000000000002").stream()
                .anyMatch(f -> T_BYD.equals(f.getString("topicCode"))));
        // the new button offers posting or asking in this topic
        AppDriver.click(topic, R.id.iv_new);
        AppDriver.popup().findViewById(R.id.ll_ask).performClick();
        Activity ask = AppDriver.next(topic);
        assertTrue(ask instanceof TiWenActivity);
        // Asking from a topic page passes that topic's code, and the topic picker is hidden
        // because the topic is already fixed.
        assertEquals(T_BYD, ask.getIntent().getStringExtra("topic_code"));
        assertEquals(View.GONE, ask.findViewById(R.id.ll_topic).getVisibility());
    }

    @Test
    public void d5PostWithPhotoIntoFollowedTopic() throws Exception {
        // Prepares a photo before anything is opened, so the picker has one to choose.
        AppDriver.photoOnDevice();
        AppDriver.login("13800000001");
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, 2, "充电攻略");
        AppDriver.click(home, R.id.iv_new);
        AppDriver.popup().findViewById(R.id.ll_post).performClick();
        // The request intent is captured before next() so that receiveResult can later return the
        // post screen's result for it.
        Intent request = shadowOf(home).peekNextStartedActivity();
        Activity post = AppDriver.next(home);
        assertTrue(post instanceof FaTieActivity);
        AppDriver.type(post, R.id.et_tiwen_question, "新开的快充站不用排队，推荐！");
        AppDriver.pickPhoto(post, AppDriver.addCell(post));
        AppDriver.click(post, R.id.tv_huida_sure);
        // The post screen finishes once the post is sent.
        AppDriver.waitFor("post sent", post::isFinishing);
        JSONObject stored = StandInServer.get().state().find("posts", "content", "新开的快充站不用排队，推荐！");
        assertEquals(T_CHARGE, stored.getString("topicCode"));
        // The stored images field has to satisfy Ui.isUpload; the stored value is the assertion
        // message.
        assertTrue(stored.getString("images"), Ui.isUpload(stored.getString("images")));
        assertEquals(home.getString(R.string.fatie_add_score_tip, "5"), Ui.toast());
        // back on the topic page, which reloads with the new post
        shadowOf(home).receiveResult(request, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        AppDriver.waitFor("new post listed", () -> AppDriver.find(page(home, 2), "新开的快充站") != null);
    }
}
