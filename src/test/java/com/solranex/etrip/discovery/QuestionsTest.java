/*
 * Walks the question screens: the list opened from home's shortcut, keyword search with its
 * empty-keyword toast, no-match cover and paging, asking with a topic and a photo, the posted
 * screen with its related questions, and answering. Each test starts StandInServer, and several
 * add rows to its tables or read them back to check what the app stored. questionPosted opens the
 * posted screen straight from a JSON body, and relatedAnswerButton waits for its single related
 * row. The posting and answering tests share that starting point, and the visitor test differs
 * only in skipping AppDriver.login.
 */
package com.solranex.etrip.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.activity.discovery.AnswerActivity;
import com.solranex.etrip.activity.discovery.QuestionSearchActivity;
import com.solranex.etrip.activity.discovery.QuestionsActivity;
import com.solranex.etrip.activity.discovery.TiWenActivity;
import com.solranex.etrip.activity.discovery.TiWenSuccessActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Questions: the list and search, asking, the "question posted" screen and answering. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Q1 has one answer and Q2 none, matching the commentNum values in questionPosted's body.
     */
    static final String Q1 = "q0000000000000000000000000000001";
    static final String Q2 = "q0000000000000000000000000000002";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /** Home's discovery tab → the "社区提问" shortcut of the recommend page. */
    private static QuestionsActivity openQuestions() {
        // Waits for the shortcut's text so the recommend page has rendered before the shortcut is
        // clicked.
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.waitText(home, "社区提问");
        AppDriver.click(home, R.id.ll_question);
        return (QuestionsActivity) AppDriver.next(home);
    }

    /** The "question posted" screen for Q1, with the related questions (Q2, unanswered). */
    private static TiWenSuccessActivity questionPosted() {
        // Written with single quotes for readability; fastjson's parseObject accepts them, and
        // toJSONString turns the result into standard JSON for the body extra. images is empty, so
        // the screen has no photos to show.
        String body = "{'question':{'questionCode':'" + Q1 + "','title':'高速服务区的快充桩一般多少钱一度？','userNickname':'绿色出行',"
                + "'carTypeName':'比亚迪e6','commentNum':1,'createTime':1714575600000,'images':''},'questions':[{'questionCode':'" + Q2
                + "','title':'从北京自驾去承德，电车需要中途充电吗？','userNickname':'电驾小王','commentNum':0,'viewNum':8,'createTime':1714821600000}]}";
        return AppDriver.start(TiWenSuccessActivity.class, new Intent().putExtra("body", JSONObject.parseObject(body).toJSONString()));
    }

    private static View relatedAnswerButton(TiWenSuccessActivity posted) {
        RecyclerView related = posted.findViewById(R.id.rv_success_list);
        // Waits until exactly one row is laid out, the related question Q2, before reading its
        // answer button.
        AppDriver.waitFor("related", () -> related.getChildCount() == 1);
        return related.getChildAt(0).findViewById(R.id.tv_item_kanche_btn);
    }

    @Test
    public void d3QuestionListThenSearch() {
        QuestionsActivity questions = openQuestions();
        AppDriver.waitText(questions, "从北京自驾去承德");
        AppDriver.waitText(questions, "一般1.5元左右一度"); // an answered question shows its first answer
        AppDriver.click(questions, R.id.iv_search);
        Activity search = AppDriver.next(questions);
        assertTrue(search instanceof QuestionSearchActivity);
        AppDriver.type(search, R.id.key_et, "快充");
        AppDriver.click(search, R.id.search_tv);
        AppDriver.tap(search, "高速服务区的快充桩");
        // Only the question matching the keyword is listed, so Q2's text is absent from the
        // results.
        assertNull(AppDriver.find(Ui.root(search), "承德"));
        Intent detail = AppDriver.started(search);
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which question to load through the questioncode extra.
        assertEquals(Q1, detail.getStringExtra("questioncode"));
    }

    @Test
    public void searchNeedsKeywordAndShowsCoverWhenNothingMatches() {
        // Started directly, without going through the question list.
        QuestionSearchActivity search = AppDriver.start(QuestionSearchActivity.class);
        // With the keyword box empty the tap only shows a toast.
        AppDriver.click(search, R.id.search_tv);
        assertEquals("请输入查询关键字", Ui.toast());
        AppDriver.type(search, R.id.key_et, "氢能源");
        AppDriver.click(search, R.id.search_tv);
        // A search with no match shows the cover and makes the list INVISIBLE rather than GONE.
        AppDriver.waitFor("cover", () -> search.findViewById(R.id.tv_cover).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, search.findViewById(R.id.swipe_target).getVisibility());
    }

    @Test
    public void searchPagesOnPullUpAndStartsOverOnNewSearch() {
        // Adds eleven matching questions so the results need a second page: the first page holds
        // 10 and a pull-up adds the 11th, as the waits below expect.
        for (int i = 1; i <= 11; i++) {
            StandInServer.get().state().table("questions").add(JSONObject.parseObject("{'questionCode':'qx" + i
                    + "','userCode':'u0000000000000000000000000000002','topicCode':'t0000000000000000000000000000002',"
                    + "'title':'换电站问题" + i + "','images':'','createTime':'2024-06-" + (10 + i) + " 10:00:00'}"));
        }
        QuestionSearchActivity search = AppDriver.start(QuestionSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.swipe_target);
        SwipeToLoadLayout refresh = search.findViewById(R.id.refresh_layout);
        AppDriver.type(search, R.id.key_et, "换电站");
        // Runs the search twice: the second click must reset the list to the first 10 rows instead
        // of adding them to the 11 already shown, which would make 21.
        for (int round = 0; round < 2; round++) {
            AppDriver.click(search, R.id.search_tv);
            AppDriver.waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
            // setLoadingMore(true) acts as the pull-up gesture, and later(300) lets the delayed
            // load run.
            refresh.setLoadingMore(true);
            AppDriver.later(300);
            // The second page counts as done only when all 11 rows are in and the layout has left
            // its loading-more state.
            AppDriver.waitFor("second page", () -> list.getAdapter().getItemCount() == 11 && !refresh.isLoadingMore());
        }
        // A third pull-up finds nothing past the 11th row and gets the no-more toast.
        refresh.setLoadingMore(true);
        AppDriver.later(300);
        AppDriver.waitFor("no more", () -> search.getString(R.string.common_have_not_more).equals(Ui.toast()));
    }

    @Test
    public void d4AskQuestionWithPhotoInChosenTopic() throws Exception {
        // Puts a photo on the device so pickPhoto has something to choose.
        AppDriver.photoOnDevice();
        AppDriver.login("13800000001");
        QuestionsActivity questions = openQuestions();
        AppDriver.waitText(questions, "从北京自驾去承德");
        AppDriver.click(questions, R.id.iv_fragment_huzhu_wen);
        // Peeks rather than takes the request, so AppDriver.next can still open the ask screen,
        // and keeps it so the ask screen's result can be fed back to the list later.
        Intent request = shadowOf(questions).peekNextStartedActivity();
        Activity ask = AppDriver.next(questions);
        assertTrue(ask instanceof TiWenActivity);
        AppDriver.type(ask, R.id.et_tiwen_question, "冬天快充为什么变慢了？");
        AppDriver.click(ask, R.id.tv_huida_sure);
        assertEquals(ask.getString(R.string.tiwen_please_choose_topic), Ui.toast()); // no topic chosen, nothing sent
        // the topics offered are the ones the user follows
        View topics = ask.findViewById(R.id.flexRadioGroup);
        assertNotNull(AppDriver.find(topics, "北汽新能源"));
        assertNull(AppDriver.find(topics, "比亚迪"));
        // Chooses a followed topic; its topic code is checked on the stored row below.
        AppDriver.find(topics, "充电攻略").performClick();
        AppDriver.pickPhoto(ask, AppDriver.addCell(ask));
        AppDriver.click(ask, R.id.tv_huida_sure);
        AppDriver.waitFor("question sent", ask::isFinishing);
        JSONObject stored = StandInServer.get().state().find("questions", "title", "冬天快充为什么变慢了？");
        assertEquals("t0000000000000000000000000000002", stored.getString("topicCode"));
        // The stored images field must be an upload URL on the local server, so the photo went
        // through the upload before the question was saved.
        assertTrue(stored.getString("images"), Ui.isUpload(stored.getString("images")));
        // The success toast is the add-score tip filled in with 5.
        assertEquals(ask.getString(R.string.tiwen_add_score_tip, "5"), Ui.toast());
        // the list reloads with the new question first
        shadowOf(questions).receiveResult(request, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        AppDriver.later(300);
        RecyclerView list = questions.findViewById(R.id.swipe_target);
        // The reloaded first page holds at most ten rows, so the expected count is the table size
        // capped at 10; the new question must be in child 0.
        int listed = Math.min(10, StandInServer.get().state().table("questions").size());
        AppDriver.waitFor("new question listed", () -> list.getAdapter().getItemCount() == listed
                && AppDriver.find(list.getChildAt(0), "冬天快充为什么变慢了") != null);
    }

    @Test
    public void d7QuestionPostedShowsQuestionAndRelated() {
        TiWenSuccessActivity posted = questionPosted();
        assertEquals("高速服务区的快充桩一般多少钱一度？", ((TextView) posted.findViewById(R.id.tv_success_wenti)).getText().toString());
        // commentNum 1 is shown as the answer count, and the empty images string leaves the photo
        // strip GONE.
        assertEquals("1个回答", ((TextView) posted.findViewById(R.id.tv_success_huidacount)).getText().toString());
        assertEquals(View.GONE, posted.findViewById(R.id.rv_sure_photo).getVisibility());
        AppDriver.waitText(posted, "从北京自驾去承德");
        // Q2 has no answers, so its row offers the answer button together with the no-answer text.
        assertEquals(View.VISIBLE, relatedAnswerButton(posted).getVisibility());
        assertNotNull(AppDriver.find(Ui.root(posted), posted.getString(R.string.kanche_huzhu_noanswer)));
    }

    @Test
    public void d6AnswerRelatedQuestionWithPhoto() throws Exception {
        AppDriver.photoOnDevice();
        // Logged in as a second user, who answers the related question.
        AppDriver.login("13800000002");
        TiWenSuccessActivity posted = questionPosted();
        relatedAnswerButton(posted).performClick();
        Activity answer = AppDriver.next(posted);
        assertTrue(answer instanceof AnswerActivity);
        AppDriver.waitText(answer, "从北京自驾去承德");
        AppDriver.type(answer, R.id.et_answer_huida, "不用，400公里续航足够往返。");
        // Picks the photo through the answer screen's own camera button.
        AppDriver.pickPhoto(answer, answer.findViewById(R.id.iv_answer_takephoto));
        AppDriver.click(answer, R.id.tv_answer_sure);
        AppDriver.waitFor("answer sent", answer::isFinishing);
        JSONObject stored = StandInServer.get().state().find("comments", "content", "不用，400公里续航足够往返。");
        // objectCode ties the answer to Q2, the related question that was tapped, not to Q1 shown
        // above it.
        assertEquals(Q2, stored.getString("objectCode"));
        assertEquals("1", stored.getString("commentType"));
        assertTrue(stored.getString("images"), Ui.isUpload(stored.getString("images")));
        // After sending, the answer screen opens Q2's detail.
        Intent detail = AppDriver.started(answer);
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Q2, detail.getStringExtra("questioncode"));
    }

    @Test
    public void visitorCannotAskOrAnswer() {
        QuestionsActivity questions = openQuestions();
        // A visitor's ask button leads to the login screen instead.
        AppDriver.click(questions, R.id.iv_fragment_huzhu_wen);
        assertEquals(LoginActivity.class.getName(), Ui.startedName(questions));
        TiWenSuccessActivity posted = questionPosted();
        relatedAnswerButton(posted).performClick();
        assertEquals("请登录后回答", Ui.toast());
        // Reads started intents until none is left and checks that none of them opened the answer
        // screen.
        for (Intent started; (started = AppDriver.started(posted)) != null; ) {
            assertNotEquals(AnswerActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
