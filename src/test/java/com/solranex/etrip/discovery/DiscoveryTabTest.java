package com.solranex.etrip.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.discovery.FaTieActivity;
import com.solranex.etrip.activity.discovery.TiWenActivity;
import com.solranex.etrip.activity.discovery.TopicDetailActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discovery tab of home: topic tabs and feeds (D1), following a topic (D2), posting into a topic (D5). */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
    static final String U2 = "u0000000000000000000000000000002";
    static final String T_CHARGE = "t0000000000000000000000000000002";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    private static Fragment discovery(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_discovery));
    }

    /** The view of the discovery pager's page (0 = recommend, i = i-th followed topic). */
    private static View page(HomeActivity home, int position) {
        return discovery(home).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_kancar_vp + ":" + position).getView();
    }

    private static void selectTab(HomeActivity home, String title) {
        TabLayout tabs = home.findViewById(R.id.fragment_kancar_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void d1RecommendFeedTopicTabsAndOpenCard() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        Ui.shown(home, "冬天开空调续航掉得厉害");
        // recommend page: banner header with its four shortcuts, then the recommended cards
        View recommend = page(home, 0);
        assertNotNull(recommend.findViewById(R.id.convenientBanner));
        for (String entry : new String[]{"社区提问", "保险服务", "攻略", "活动"}) {
            assertNotNull(entry, Ui.text(recommend, entry));
        }
        assertNull("not recommended", Ui.text(recommend, "从北京自驾去承德"));
        // its banner opens the banner's page
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) recommend.findViewById(R.id.convenientBanner)).getChildAt(0);
        AppDriver.waitFor("banner page", () -> {
            Ui.later();
            return pages.getChildCount() > 0;
        });
        pages.getChildAt(0).performClick();
        Intent web = Ui.started(home);
        assertEquals(com.solranex.etrip.activity.WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("upload/promo.html"));
        // a visitor gets the default topics as tabs
        TabLayout tabs = home.findViewById(R.id.fragment_kancar_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("自驾游", tabs.getTabAt(1).getText().toString());
        selectTab(home, "自驾游");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_new).getVisibility());
        AppDriver.waitFor("topic feed", () -> Ui.text(page(home, 1), "从北京自驾去承德") != null);
        assertNull("other topic", Ui.text(page(home, 1), "冬天开空调"));
        // a post card opens the post
        View card = Ui.text(page(home, 1), "古北水镇");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p0000000000000000000000000000001", opened.getStringExtra("code"));
    }

    @Test
    public void topicFeedLoadsNextPageOnPullUpUntilNoMore() {
        State state = StandInServer.get().state();
        for (int i = 1; i <= 10; i++) {
            state.table("posts").add(JSONObject.parseObject("{\"postsCode\":\"px" + i + "\",\"userCode\":\"" + U2
                    + "\",\"topicCode\":\"" + T_CHARGE + "\",\"content\":\"充电站排队第" + i + "天\",\"images\":\"\","
                    + "\"createTime\":\"2024-06-" + (10 + i) + " 10:00:00\"}"));
        }
        int total = 0;
        for (String table : new String[]{"posts", "questions", "articles", "activities"}) {
            total += state.where(table, "topicCode", T_CHARGE).size();
        }
        assertTrue(total > 10 && total <= 20);
        int all = total;
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, "充电攻略");
        AppDriver.waitFor("first page", () -> Ui.text(page(home, 2), "充电站排队第10天") != null);
        android.support.v7.widget.RecyclerView list = page(home, 2).findViewById(R.id.swipe_target);
        Ui.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        SwipeToLoadLayout refresh = page(home, 2).findViewById(R.id.refresh_layout);
        refresh.setLoadingMore(true);
        Ui.later();
        AppDriver.waitFor("second page", () -> list.getAdapter().getItemCount() == all);
        AppDriver.waitFor("footer hidden", () -> !refresh.isLoadingMore());
        refresh.setLoadingMore(true);
        Ui.later();
        AppDriver.waitFor("no more", () -> home.getString(R.string.common_have_not_more).equals(Ui.toast()));
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void visitorIsSentToLoginForPostingAndEditingTopics() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, "自驾游");
        AppDriver.click(home, R.id.iv_new);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.click(home, R.id.iv_add_tab);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(home.getString(R.string.main_nologin), Ui.toast());
    }

    @Test
    public void d2FollowTopicFromTopicPageThenAsk() {
        AppDriver.login("13800000002");
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.iv_add_tab);
        Activity edit = AppDriver.next(home);
        assertTrue(edit instanceof EditHomePageItemActivity);
        Ui.tap(edit, "比亚迪车友交流");
        Activity topic = AppDriver.next(edit);
        assertTrue(topic instanceof TopicDetailActivity);
        Ui.shown(topic, "比亚迪车友交流");
        TabLayout tabs = topic.findViewById(R.id.tablayout);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("问答", tabs.getTabAt(2).getText().toString());
        Ui.shown(topic, "冬天开空调续航掉得厉害");
        android.widget.TextView follow = topic.findViewById(R.id.tv_attention);
        assertEquals(topic.getString(R.string.topic_detail_attention), follow.getText().toString());
        follow.performClick();
        AppDriver.waitFor("followed", () -> topic.getString(R.string.topic_detail_attentioned).contentEquals(follow.getText()));
        List<JSONObject> mine = StandInServer.get().state().where("userTopics", "userCode", U2);
        assertTrue(mine.stream().anyMatch(f -> "t0000000000000000000000000000004".equals(f.getString("topicCode"))));
        // the topic page's new button offers posting or asking in this topic
        AppDriver.click(topic, R.id.iv_new);
        Ui.popup().findViewById(R.id.ll_ask).performClick();
        Activity ask = AppDriver.next(topic);
        assertTrue(ask instanceof TiWenActivity);
        assertEquals("t0000000000000000000000000000004", ask.getIntent().getStringExtra("topic_code"));
        assertEquals(View.GONE, ask.findViewById(R.id.ll_topic).getVisibility());
    }

    @Test
    public void d5PostWithPhotoIntoFollowedTopic() throws Exception {
        Ui.photoOnDevice();
        AppDriver.login("13800000001");
        HomeActivity home = AppDriver.start(HomeActivity.class);
        selectTab(home, "充电攻略");
        AppDriver.click(home, R.id.iv_new);
        Ui.popup().findViewById(R.id.ll_post).performClick();
        Intent request = shadowOf(home).peekNextStartedActivity();
        Activity post = AppDriver.next(home);
        assertTrue(post instanceof FaTieActivity);
        AppDriver.type(post, R.id.et_tiwen_question, "新开的快充站不用排队，推荐！");
        Ui.pickPhoto(post, ((GridView) post.findViewById(R.id.gv_images)).getChildAt(0).findViewById(R.id.iv_img));
        AppDriver.click(post, R.id.tv_huida_sure);
        AppDriver.waitFor("post sent", post::isFinishing);
        JSONObject stored = StandInServer.get().state().find("posts", "content", "新开的快充站不用排队，推荐！");
        assertNotNull(stored);
        assertEquals(T_CHARGE, stored.getString("topicCode"));
        assertTrue(stored.getString("images"), stored.getString("images").matches("http://127\\.0\\.0\\.1:\\d+/appserver/upload/\\S+"));
        assertEquals(home.getString(R.string.fatie_add_score_tip, "5"), Ui.toast());
        // back on the topic page, which reloads and shows the new post first
        shadowOf(home).receiveResult(request, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        AppDriver.waitFor("new post listed", () -> Ui.text(page(home, 2), "新开的快充站") != null);
    }
}
