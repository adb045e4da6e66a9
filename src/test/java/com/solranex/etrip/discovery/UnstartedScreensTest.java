/*
 * Starts screens directly with AppDriver.start and the extras their code reads, then checks their
 * view counting, collecting and lists against StandInServer's tables. article builds the shared
 * article intent, putting the article code under whichever key a screen reads. collections
 * re-queries that article's collection rows on every call. background reads which drawable a
 * collect button was created from, so the tests can tell the collected state from the uncollected
 * one. Collecting is tried both logged in and as a visitor, and the question and comment screens
 * are checked for their rows and the end of paging.
 */
package com.solranex.etrip.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.CommentsDetailActivity;
import com.solranex.etrip.activity.discovery.DiscoveryDetailActivity;
import com.solranex.etrip.activity.discovery.NewsDetailActivity;
import com.solranex.etrip.activity.discovery.QuestionDetailsActivity;
import com.solranex.etrip.server.StandInServer;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens nothing starts, started with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    static final String A1 = "a0000000000000000000000000000001";
    static final String U1 = "u0000000000000000000000000000001";
    /**
     * URL returned by StandInServer.start, prefixed to the page the article screens load.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandInServer.start();
    }

    /**
     * The two article screens read the article code under different keys, so the key is a
     * parameter; isCollect false opens them uncollected.
     */
    private Intent article(String codeKey) {
        return new Intent().putExtra("url", base + "upload/promo.html").putExtra("title", "新手必看：电动车快充慢充怎么选")
                .putExtra(codeKey, A1).putExtra("isCollect", false);
    }

    /**
     * Queried afresh on each call, so the waits see rows that are added or removed after a tap.
     */
    private static List<JSONObject> collections() {
        return StandInServer.get().state().where("collections", "objectCode", A1);
    }

    /**
     * Robolectric records the resource a drawable was created from, which tells shoucang_big
     * (uncollected) from shoucang_bigliang (collected).
     */
    private static int background(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void discoveryDetailCountsViewAndCollects() {
        AppDriver.login("13800000001");
        DiscoveryDetailActivity detail = AppDriver.start(DiscoveryDetailActivity.class, article("objectCode"));
        JSONObject row = StandInServer.get().state().find("articles", "articleCode", A1);
        // Opening the screen counts a view; the wait ends when the article row's viewNum reads
        // 129.
        AppDriver.waitFor("view counted", () -> row.getIntValue("viewNum") == 129);
        View collect = detail.findViewById(R.id.button_collect);
        assertEquals(R.drawable.shoucang_big, background(collect));
        collect.performClick();
        AppDriver.waitFor("collected", () -> collections().size() == 1);
        assertEquals(U1, collections().get(0).getString("userCode"));
        // A collection made from this screen stores collectionType 2 for user U1; the news screen
        // below stores 1.
        assertEquals("2", collections().get(0).getString("collectionType"));
        AppDriver.waitFor("shown collected", () -> background(collect) == R.drawable.shoucang_bigliang);
        // a second tap takes it back
        AppDriver.waitFor("enabled", collect::isEnabled);
        collect.performClick();
        // Uncollecting removes the row and brings back the plain icon.
        AppDriver.waitFor("uncollected", () -> collections().isEmpty() && background(collect) == R.drawable.shoucang_big);
    }

    @Test
    public void newsDetailCollectsForLoggedInUserOnly() {
        NewsDetailActivity news = AppDriver.start(NewsDetailActivity.class, article("articleCode"));
        // A visitor's tap shows only the login toast and stores nothing.
        AppDriver.click(news, R.id.button_collect);
        assertEquals("请登录后收藏", Ui.toast());
        assertTrue(collections().isEmpty());
        // Logging in while the same screen stays open is enough to collect, so login is checked
        // when the button is tapped.
        AppDriver.login("13800000002");
        AppDriver.click(news, R.id.button_collect);
        AppDriver.waitFor("collected", () -> collections().size() == 1);
        assertEquals("1", collections().get(0).getString("collectionType"));
        AppDriver.waitFor("shown collected", () -> background(news.findViewById(R.id.button_collect)) == R.drawable.shoucang_bigliang);
    }

    @Test
    public void questionDetailsShowQuestionAndAnswersThenNoMore() {
        // Only the question code is passed; the title, asker and answers all come from the server.
        QuestionDetailsActivity question = AppDriver.start(QuestionDetailsActivity.class,
                new Intent().putExtra("questioncode", "q0000000000000000000000000000001"));
        TextView title = question.findViewById(R.id.tv_success_wenti);
        AppDriver.waitFor("question", () -> "高速服务区的快充桩一般多少钱一度？".contentEquals(title.getText()));
        assertEquals("绿色出行", ((TextView) question.findViewById(R.id.tv_success_name)).getText().toString());
        AppDriver.waitText(question, "一般1.5元左右一度");
        RecyclerView answers = question.findViewById(R.id.swipe_target);
        // Read after waiting for the answer text, so the list has loaded; Q1 has exactly one
        // answer.
        assertEquals(1, answers.getAdapter().getItemCount());
        SwipeToLoadLayout refresh = question.findViewById(R.id.refresh_layout);
        // A pull-up past that single answer gets the no-more toast and leaves the count at 1.
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        AppDriver.waitFor("no more", () -> question.getString(R.string.common_have_not_more).equals(Ui.toast()));
        assertEquals(1, answers.getAdapter().getItemCount());
    }

    @Test
    public void commentsDetailListsItsComments() {
        // Started with no extras at all.
        CommentsDetailActivity comments = AppDriver.start(CommentsDetailActivity.class);
        assertNotNull(AppDriver.find(Ui.root(comments), "评论详情"));
        RecyclerView list = comments.findViewById(R.id.comments_item);
        // Asserted before any wait, so the eight rows are present as soon as the screen has
        // started.
        assertEquals(8, list.getAdapter().getItemCount());
        AppDriver.waitText(comments, "刚买了特斯拉又想买兰博基尼怎么办？");
    }
}
