/*
 * Drives the self-drive screens through Robolectric to check their edge rules: how the lists page
 * and report their end, what search does with a blank or unmatched keyword, and which inputs the
 * note, tag and wish forms refuse. Each test starts from a freshly started server and an empty
 * image selection. It seeds or reads rows through state() tables, then taps views through
 * AppDriver and SdUi and waits until the expected text, toast, row count or finishing state
 * appears. settle and lapse let delayed posts and time-based reloads run before a count is
 * checked.
 */
package com.solranex.etrip.selfdriving;

import static com.solranex.etrip.AppDriver.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.selfdriving.PostTravelNoteActivity;
import com.solranex.etrip.activity.selfdriving.PostTravelTagActivity;
import com.solranex.etrip.activity.selfdriving.RouteMainActivity;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.server.StandInServer;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the self-drive jobs rest on: paging, search without results, the note, tag and wish forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveRulesTest {
    /**
     * Start-point code given to the seeded trips; the wish test expects it back as spCode when no
     * other city was chosen.
     */
    private static final String BEIJING = "ce1149c0001848f984655bb84de370d2";
    /**
     * Destination code the seeded trips point at, and the one the route list and the note form are
     * opened with.
     */
    private static final String BASHANG = "d0000000000000000000000000000001";
    /**
     * Address returned by StandInServer.start(), used to build the picture URLs the note rows are
     * compared with.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandInServer.start();
        // selectedNames is static, so it is cleared here to stop a pick from an earlier test
        // carrying into this one.
        ImageSelection.selectedNames.clear();
    }

    /** Lets posted work and short delays (the lists' 200 ms load-more) run. */
    private static void settle() {
        // Moves delayed work 300 ms ahead, past the lists' 200 ms load-more; idle then runs what
        // came due.
        AppDriver.later(300);
        AppDriver.idle();
    }

    /** Idles the main looper while this much real time passes (for replies the screen gives no sign of). */
    private static void lapse(long millis) {
        // Uses the real clock, so waitFor keeps idling the looper until the time has truly passed;
        // for example, lapse(500) returns once 500 ms are gone.
        long end = System.currentTimeMillis() + millis;
        AppDriver.waitFor("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /**
     * The count includes the footer row, which is why every expected count is written as n + 1.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void listsPageByTenThenSayNoMore() {
        // i runs from 10 to 20, so eleven trips are added, each with a two-digit suffix that keeps
        // the codes distinct and the createTime days valid (2023-01-10 to 2023-01-20).
        for (int i = 10; i < 21; i++) {
            state().table("trips").add(Req.obj("tripCode", "r9" + i, "title", "坝上环线" + i, "startPointCode", BEIJING,
                    "destinationCode", BASHANG, "mark", 0, "dayNum", "2", "tags", "草原", "distance", "500km",
                    "route", "北京,沽源", "createTime", "2023-01-" + i + " 09:00:00"));
        }
        // the home trips tab: ten rows and a "loading more" footer, scrolled to the end the other four
        HomeActivity home = SdUi.selfDriveTab().get();
        RecyclerView trips = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 1).findViewById(R.id.rv_self);
        // Ten trips and the footer.
        AppDriver.waitFor("the first page", () -> rows(trips) == 10 + 1);
        // Scrolling onto the footer at position 10 brings in the next page once settle has let the
        // load-more delay pass.
        trips.scrollToPosition(10);
        settle();
        // Fourteen trips in all: the 11 added here plus the 3 the tab lists without seeding, so
        // page 2 holds 4.
        AppDriver.waitFor("the second page", () -> rows(trips) == 14 + 1);
        // Scrolling onto the new footer asks for a third page, which is empty, so the footer
        // switches to the no-more text.
        trips.scrollToPosition(14);
        settle();
        SdUi.shown(trips, "没有更多了");

        // the routes of a destination: ten, pulled up the other three, pulled again "no more"
        Intent intent = new Intent().putExtra("destination_code", BASHANG);
        // Routes are filtered by destination_code: the 11 trips seeded here plus 2 already there
        // give 13, split into pages of 10 and 3.
        RouteMainActivity routes = AppDriver.start(RouteMainActivity.class, intent);
        RecyclerView list = routes.findViewById(R.id.swipe_target);
        settle();
        AppDriver.waitFor("the routes", () -> rows(list) == 10 + 1);
        lapse(500); // the list's own refresh loads page 1 once more
        SwipeToLoadLayout layout = routes.findViewById(R.id.refresh_layout);
        // Pulls up in code rather than by gesture, starting the layout's load-more.
        layout.setLoadingMore(true);
        settle();
        AppDriver.waitFor("more routes", () -> rows(list) == 13 + 1);
        // Waits for the first pull to end so that the next setLoadingMore(true) starts a new pull.
        AppDriver.waitFor("load more ended", () -> !layout.isLoadingMore());
        layout.setLoadingMore(true);
        settle();
        // The empty third page is reported by a toast, and the list keeps its 13 rows.
        AppDriver.waitFor("no more", () -> ShadowToast.showedToast("没有更多了"));
        assertEquals(13 + 1, rows(list));
    }

    @Test
    public void pullToRefreshShowsWhatWasAddedMeanwhile() throws Exception {
        // Both lists are loaded before the new rows are added, so those rows can only appear
        // through the refresh.
        HomeActivity home = SdUi.selfDriveTab().get();
        View trips = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 1);
        AppDriver.waitText(trips, "古北水镇一日游");
        View clubs = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 2);
        AppDriver.waitText(clubs, "电车俱乐部·十渡漂流团");
        state().table("clubs").add(Req.obj("clubCode", "k9", "title", "电车俱乐部·雁栖湖骑行团", "summary", "环湖骑行",
                "picUrls", "", "createTime", "2030-01-01 10:00:00"));
        state().table("trips").add(Req.obj("tripCode", "r9", "title", "雁栖湖半日游", "startPointCode", BEIJING,
                "destinationCode", "d0000000000000000000000000000004", "mark", 0, "dayNum", "1", "tags", "湖泊",
                "distance", "120km", "route", "北京,怀柔", "createTime", "2030-01-01 10:00:00"));
        // A single refresh layout under self_root is expected to update both the clubs list and
        // the trips list.
        android.support.v4.widget.SwipeRefreshLayout refresh = home.findViewById(R.id.self_root).findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so it is read by
        // reflection and called as a pull would call it, after setRefreshing(true) shows the
        // spinner.
        java.lang.reflect.Field listener = refresh.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppDriver.waitText(clubs, "电车俱乐部·雁栖湖骑行团");
        AppDriver.waitText(SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 1), "雁栖湖半日游");
        // The spinner must be stopped by the refresh handling once the reloads finish.
        AppDriver.waitFor("the spinner to stop", () -> !refresh.isRefreshing());
    }

    @Test
    public void searchNeedsAKeywordAndSaysWhenNothingMatches() {
        HomeActivity home = SdUi.selfDriveTab().get();
        AppDriver.click(home, R.id.tv_search);
        Activity search = AppDriver.next(home);
        View destinations = SdUi.tab(search, R.id.tl_tab, R.id.vp_content, 0);
        // A keyword of spaces only counts as no keyword: a toast appears and the tab keeps its
        // hint.
        AppDriver.type(search, R.id.et_key, "  ");
        AppDriver.click(search, R.id.iv_search);
        assertTrue(ShadowToast.showedToast("请输入搜索关键字"));
        SdUi.shown(destinations, "输入关键字，搜索目的地、行程和游记");
        AppDriver.type(search, R.id.et_key, "火星");
        ((EditText) search.findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitText(destinations, "没有找到相关内容");
        // Tab 2 must report the empty result as well as the destinations tab.
        AppDriver.waitText(SdUi.tab(search, R.id.tl_tab, R.id.vp_content, 2), "没有找到相关内容");
    }

    @Test
    public void noteNeedsTitleAndTextAPastDateAndFallsBackToTheDestinationPicture() {
        AppDriver.login("13800000001");
        // img_url is the destination's picture, and it is expected back as tnImgs when no photo is
        // chosen.
        Intent intent = new Intent().putExtra("topic_code", BASHANG).putExtra("topic_name", "坝上草原")
                .putExtra("img_url", base + "upload/banner_self.png");
        PostTravelNoteActivity note = AppDriver.start(PostTravelNoteActivity.class, intent);
        // Count taken before any submit, compared after the refused attempts.
        int notes = state().table("travelNotes").size();
        // A blank title with content gives the title message, a blank title and content give the
        // combined message, and a title without content gives the content message.
        AppDriver.type(note, R.id.et_title, " ");
        AppDriver.type(note, R.id.et_content, "草原上的星空");
        AppDriver.click(note, R.id.tv_commit);
        assertTrue(ShadowToast.showedToast("请输入游记标题"));
        AppDriver.type(note, R.id.et_content, "");
        AppDriver.click(note, R.id.tv_commit);
        assertTrue(ShadowToast.showedToast("请输入游记标题和内容"));
        AppDriver.type(note, R.id.et_title, "坝上两日");
        AppDriver.click(note, R.id.tv_commit);
        assertTrue(ShadowToast.showedToast("请输入游记内容"));
        // a date after today is refused and the shown date stays
        String today = SdUi.shown(note.findViewById(R.id.tv_time), "-").getText().toString();
        AppDriver.click(note, R.id.tv_time);
        View popup = AppDriver.popup();
        Calendar next = Calendar.getInstance();
        // Calendar rolls over month and year ends, so two days ahead is always after today.
        next.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) popup.findViewById(R.id.dp_simpledialog_datepicker))
                .updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        popup.findViewById(R.id.tv_simpledialog_confirm).performClick();
        assertTrue(ShadowToast.showedToast("出行日期不能晚于今天"));
        SdUi.shown(note.findViewById(R.id.tv_time), today);
        // None of the refused submits reached the server.
        assertEquals(notes, state().table("travelNotes").size());
        // without photos the destination's picture goes with the note
        AppDriver.type(note, R.id.et_content, "草原上的星空");
        AppDriver.click(note, R.id.tv_commit);
        AppDriver.waitFor("the note posted", note::isFinishing);
        assertEquals("坝上两日", state().table("travelNotes").get(0).getString("tnTitle"));
        // With ImageSelection empty, tnImgs equals the img_url extra.
        assertEquals(base + "upload/banner_self.png", state().table("travelNotes").get(0).getString("tnImgs"));
    }

    @Test
    public void tagPickerKeepsFiveTagsAndDeleteRemovesTheLast() {
        // Starts with two tags taken from the "tag" extra.
        PostTravelTagActivity tags = AppDriver.start(PostTravelTagActivity.class, new Intent().putExtra("tag", "亲子,长途"));
        View suggestions = tags.findViewById(R.id.fl_layoutbelow);
        AppDriver.waitText(suggestions, "充电攻略");
        ViewGroup chosen = tags.findViewById(R.id.fl_layoutup);
        // The typing field is the last child of the chosen-tags row.
        EditText input = (EditText) chosen.getChildAt(chosen.getChildCount() - 1);
        SdUi.shown(suggestions, "摄影").performClick();
        // As the expected result shows, "夜,景" is kept as the single tag "夜景".
        input.setText("夜,景");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SdUi.shown(suggestions, "美食").performClick();
        // Chosen so far: 亲子, 长途, 摄影, 夜景 and 美食, which is five, so 充电攻略 would be a sixth and is
        // refused.
        SdUi.shown(suggestions, "充电攻略").performClick();
        assertTrue(ShadowToast.showedToast("最多只能添加5个标签"));
        // DEL on the empty input removes the last chosen tag, 美食, leaving four.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        AppDriver.click(tags, R.id.tv_complete);
        assertEquals(1012, shadowOf(tags).getResultCode());
        // Tags come back comma-joined in the order they were chosen.
        assertEquals("亲子,长途,摄影,夜景", shadowOf(tags).getResultIntent().getStringExtra("tag"));
    }

    @Test
    public void wishNeedsLoginAndTextAndCarriesTheStartCity() {
        HomeActivity home = SdUi.selfDriveTab().get();
        View wish = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 4);
        ((EditText) wish.findViewById(R.id.et_content)).setText("想去海边");
        wish.findViewById(R.id.btn_go).performClick();
        // While logged out, the tab's button only shows a toast.
        assertTrue(ShadowToast.showedToast("请先登录"));
        // the wish form under a destination's routes
        RouteMainActivity routes = AppDriver.start(RouteMainActivity.class, new Intent().putExtra("destination_code", BASHANG));
        RecyclerView list = routes.findViewById(R.id.swipe_target);
        // BASHANG has 2 routes in the unseeded data, so the footer sits at position 2.
        AppDriver.waitFor("the routes", () -> rows(list) == 2 + 1);
        list.scrollToPosition(2);
        AppDriver.waitFor("the routes' footer", () -> list.findViewById(R.id.iv_custom_made) != null);
        list.findViewById(R.id.iv_custom_made).performClick();
        Activity form = AppDriver.next(routes);
        AppDriver.type(form, R.id.et_content, "想去海边");
        AppDriver.click(form, R.id.btn_commit);
        // While logged out, the form's commit opens login instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        AppDriver.login("13800000001");
        AppDriver.type(form, R.id.et_content, " ");
        AppDriver.click(form, R.id.btn_commit);
        assertTrue(ShadowToast.showedToast("请输入您想去的地方"));
        // A blank wish sends nothing.
        assertTrue(state().table("customRoutes").isEmpty());
        AppDriver.type(form, R.id.et_content, "想去海边");
        AppDriver.click(form, R.id.btn_commit);
        AppDriver.waitFor("the wish sent", form::isFinishing);
        List<com.alibaba.fastjson.JSONObject> wishes = state().table("customRoutes");
        assertEquals(1, wishes.size());
        // No city was chosen, so the wish carries BEIJING as its start code.
        assertEquals(BEIJING, wishes.get(0).getString("spCode"));
        assertEquals("想去海边", wishes.get(0).getString("crContent"));
    }
}
