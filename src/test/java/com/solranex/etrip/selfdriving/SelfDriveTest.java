/*
 * Walks each self-drive feature end to end from the home screen's self-drive tab: viewing the tab,
 * sending a wish, choosing a start city, opening a theme, searching, browsing a destination's
 * routes and notes, and posting a note. Each test begins with a restarted server and a cleared
 * image selection. It reaches its screen through SdUi and AppDriver taps and waits for the
 * server's data to show. It then checks both the screen and the rows written to the customRoutes,
 * travelNotes and scoreRecords tables.
 */
package com.solranex.etrip.selfdriving;

import static com.solranex.etrip.AppDriver.state;
import static com.solranex.etrip.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DensityUtils;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The self-drive jobs, each from home's self-drive tab. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveTest {
    /**
     * Address returned by StandInServer.start(), used to check that uploaded pictures are stored
     * under base + "upload/".
     */
    private String base;

    @Before
    public void setUp() {
        base = StandInServer.start();
        // selectedNames is static and is cleared so that a photo picked in one test does not
        // appear in another.
        ImageSelection.selectedNames.clear();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so that a label too wide for its tab wraps
    public void sd1SelfDriveHomeShowsCityBannerThemesDestinationsAndFourLists() {
        HomeActivity home = SdUi.selfDriveTab().get();
        // The start city shown before any choice is made.
        assertEquals("北京", text(home, R.id.tv_city));
        ViewGroup banner = home.findViewById(R.id.convenientBanner);
        // The banner's first child is its ViewPager, and a count of 1 means the one banner item
        // has arrived.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        AppDriver.waitFor("the banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        View themes = home.findViewById(R.id.ll_theme_view);
        // Slots 0 and 2 of the three-slot theme row.
        assertEquals("草原", SdUi.title(themes, 0));
        assertEquals("山水", SdUi.title(themes, 2));
        // the nearest three destinations of Beijing head the tab; the rest lead the first list
        View destinations = home.findViewById(R.id.ll_destination_view);
        assertEquals("雁栖湖", SdUi.title(destinations, 0));
        assertEquals("古北水镇", SdUi.title(destinations, 2));
        View around = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 0);
        AppDriver.waitText(around, "坝上草原");
        View trips = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 1);
        AppDriver.waitText(trips, "古北水镇一日游");
        // Three trips plus the footer row.
        assertEquals(3 + 1, ((RecyclerView) trips.findViewById(R.id.rv_self)).getAdapter().getItemCount());
        View clubs = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 2);
        AppDriver.waitText(clubs, "电车俱乐部·十渡漂流团");
        View notes = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 3);
        AppDriver.waitText(notes, "古北水镇夜游记");
        // each tab is as wide as its label, on one line, with 13dp on both sides
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_tab)).getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) strip.getChildAt(2).getLayoutParams();
        // The margin is compared in pixels through DensityUtils, so the check holds at the test's
        // density.
        assertEquals(DensityUtils.dpToPx(home, 13f), params.leftMargin);
        // A single line shows the tab grew to fit its label rather than wrapping; this needs
        // native graphics, as the annotation sets.
        assertEquals(1, AppDriver.find(strip.getChildAt(2), "自驾俱乐部").getLineCount());
    }

    @Test
    public void sd2WishIsSentFromTheWhereToTab() {
        // Logged in first, so the send carries this user's code.
        AppDriver.login("13800000001");
        HomeActivity home = SdUi.selfDriveTab().get();
        View wish = SdUi.tab(home, R.id.tl_tab, R.id.vp_content, 4);
        EditText content = wish.findViewById(R.id.et_content);
        content.setText("想去呼伦贝尔草原，沿途要有快充");
        wish.findViewById(R.id.btn_go).performClick();
        // The form clears its text once the send completes, which serves as the sign that the
        // request finished.
        AppDriver.waitFor("the wish sent", () -> content.getText().length() == 0);
        JSONObject row = state().table("customRoutes").get(0);
        assertEquals("想去呼伦贝尔草原，沿途要有快充", row.getString("crContent"));
        assertEquals("u0000000000000000000000000000001", row.getString("userCode"));
        assertTrue(ShadowToast.showedToast("提交成功，我们会尽快为您定制路线"));
    }

    @Test
    public void sd3ChosenStartCityIsSavedAndShown() {
        // The controller is kept so that home can be paused and resumed later.
        ActivityController<HomeActivity> controller = SdUi.selfDriveTab();
        HomeActivity home = controller.get();
        AppDriver.click(home, R.id.tv_city);
        Activity city = AppDriver.next(home);
        View cities = city.findViewById(R.id.flexRadioGroup);
        AppDriver.waitText(cities, "成都");
        SdUi.shown(cities, "上海").performClick();
        AppDriver.click(city, R.id.tv_finish);
        assertTrue(city.isFinishing());
        // Home shows the saved city again only after a pause and resume, which also reloads the
        // destinations.
        controller.pause().resume();
        View destinations = home.findViewById(R.id.ll_destination_view);
        AppDriver.waitFor("Shanghai's destinations", () -> AppDriver.find(destinations, "周庄古镇") != null);
        assertEquals("上海", text(home, R.id.tv_city));
        assertEquals("上海", AppPreferences.getCurrentStartPoint(home).getSpName());
        // Beijing's destination must be gone, not merely joined by Shanghai's.
        assertNull(AppDriver.find(destinations, "古北水镇"));
    }

    @Test
    public void sd4ThemeTileOpensDestinationsOfItsTag() {
        HomeActivity home = SdUi.selfDriveTab().get();
        ((ViewGroup) home.findViewById(R.id.ll_theme_view)).getChildAt(1).performClick();
        AppDriver.idle();
        Activity destinations = AppDriver.next(home);
        ViewPager pager = destinations.findViewById(R.id.vp_tags);
        // One tab for each of five tags.
        AppDriver.waitFor("tag tabs", () -> pager.getAdapter().getCount() == 5);
        // The screen opens on the tapped theme's tag, 古镇.
        assertEquals("古镇", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        View page = SdUi.tab(destinations, R.id.tl_tags, R.id.vp_tags, pager.getCurrentItem());
        AppDriver.waitText(page, "古北水镇");
        assertNull(AppDriver.find(page, "雁栖湖"));
    }

    @Test
    public void sd5SearchFindsDestinationsRoutesAndNotes() {
        HomeActivity home = SdUi.selfDriveTab().get();
        AppDriver.click(home, R.id.tv_search);
        Activity search = AppDriver.next(home);
        AppDriver.type(search, R.id.et_key, "草原");
        AppDriver.click(search, R.id.iv_search);
        AppDriver.waitText(SdUi.tab(search, R.id.tl_tab, R.id.vp_content, 0), "坝上草原");
        View routes = SdUi.tab(search, R.id.tl_tab, R.id.vp_content, 1);
        AppDriver.waitText(routes, "坝上草原三日深度游");
        // The 古北水镇 route does not match 草原 and must be left out.
        assertNull(AppDriver.find(routes, "古北水镇一日游"));
        AppDriver.waitText(SdUi.tab(search, R.id.tl_tab, R.id.vp_content, 2), "开着EV200去坝上");
    }

    @Test
    public void sd6RoutesOfADestination() {
        HomeActivity home = SdUi.selfDriveTab().get();
        Activity detail = SdUi.destination(home, "古北水镇");
        AppDriver.click(detail, R.id.tv_more_route);
        Activity routes = AppDriver.next(detail);
        View list = routes.findViewById(R.id.swipe_target);
        AppDriver.waitText(list, "古北水镇一日游");
        // Only routes of the opened destination are listed.
        assertNull(AppDriver.find(list, "坝上草原三日深度游"));
    }

    @Test
    public void sd7TravelNotesOfADestination() {
        HomeActivity home = SdUi.selfDriveTab().get();
        Activity detail = SdUi.destination(home, "古北水镇");
        AppDriver.click(detail, R.id.tv_more_car_friend_note);
        Activity notes = AppDriver.next(detail);
        View list = notes.findViewById(R.id.swipe_target);
        AppDriver.waitText(list, "古北水镇夜游记");
        // Only notes of the opened destination are listed.
        assertNull(AppDriver.find(list, "开着EV200去坝上"));
    }

    @Test
    public void sd8PostTravelNoteWithPhotoDateAndTags() throws Exception {
        // Puts a photo on the device for the app's picker to offer.
        AppDriver.photoOnDevice();
        AppDriver.login("13800000001");
        HomeActivity home = SdUi.selfDriveTab().get();
        Activity detail = SdUi.destination(home, "古北水镇");
        AppDriver.click(detail, R.id.iv_been_there);
        Activity note = AppDriver.next(detail);
        // The title is filled in beforehand with the destination's name.
        assertEquals("古北水镇", text(note, R.id.et_title));
        AppDriver.type(note, R.id.et_content, "长城脚下的夜景很美，景区停车场快充很方便。");
        // a photo from the app's picker
        AppDriver.pickPhoto(note, AppDriver.addCell(note));
        // the travel date
        AppDriver.click(note, R.id.tv_time);
        View popup = AppDriver.popup();
        ((DatePicker) popup.findViewById(R.id.dp_simpledialog_datepicker)).updateDate(2024, 4, 1);
        popup.findViewById(R.id.tv_simpledialog_confirm).performClick();
        assertEquals("2024-5-1", text(note, R.id.tv_time));
        // a later date is refused and, the popup cancelled, the accepted one stays
        AppDriver.click(note, R.id.tv_time);
        View later = AppDriver.popup();
        // Twenty days ahead is after today in any month.
        LocalDate ahead = LocalDate.now().plusDays(20);
        ((DatePicker) later.findViewById(R.id.dp_simpledialog_datepicker))
                .updateDate(ahead.getYear(), ahead.getMonthValue() - 1, ahead.getDayOfMonth());
        later.findViewById(R.id.tv_simpledialog_confirm).performClick();
        assertTrue(ShadowToast.showedToast(note.getString(R.string.posttravel_tiimenote)));
        // Cancelling leaves the accepted date in place.
        later.findViewById(R.id.tv_simpledialog_cancel).performClick();
        assertEquals("2024-5-1", text(note, R.id.tv_time));
        // two tags: a suggestion and one typed
        AppDriver.click(note, R.id.tv_tag);
        Activity tags = AppDriver.next(note);
        View suggestions = tags.findViewById(R.id.fl_layoutbelow);
        AppDriver.waitText(suggestions, "摄影");
        SdUi.shown(suggestions, "摄影").performClick();
        ViewGroup chosen = tags.findViewById(R.id.fl_layoutup);
        EditText input = (EditText) chosen.getChildAt(chosen.getChildCount() - 1);
        input.setText("夜景");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.click(tags, R.id.tv_complete);
        // The tag screen's result is handed to the note screen explicitly, with its own code and
        // intent.
        shadowOf(note).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        SdUi.shown(note.findViewById(R.id.fl_layout), "夜景");

        AppDriver.click(note, R.id.tv_commit);
        AppDriver.waitFor("the note posted", note::isFinishing);
        JSONObject row = state().table("travelNotes").get(0);
        assertEquals("古北水镇", row.getString("tnTitle"));
        assertEquals("长城脚下的夜景很美，景区停车场快充很方便。", row.getString("tnContent"));
        // Tags are stored in the order they were picked.
        assertEquals("摄影,夜景", row.getString("tnTags"));
        assertEquals("d0000000000000000000000000000002", row.getString("tnDestinationCode"));
        // The picked photo was uploaded, so tnImgs starts with base + "upload/"; the assertion
        // message shows the actual value on failure.
        assertTrue(row.getString("tnImgs"), row.getString("tnImgs").startsWith(base + "upload/"));
        // travelTime is the epoch millis of local midnight on 2024-05-01, parsed the same way so
        // the time zone matches.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01").getTime()), row.getString("travelTime"));
        JSONObject points = state().table("scoreRecords").get(0);
        assertEquals("u0000000000000000000000000000001", points.getString("userCode"));
        assertEquals("travelNote", points.getString("type"));
        // Posting a note earns 10 points, recorded as a travelNote score row.
        assertEquals(10, points.getIntValue("score"));
        assertTrue(ShadowToast.showedToast("发布游记，积分+10"));
        // Result code 1 is what the note screen hands back to the destination page.
        assertEquals(1, shadowOf(note).getResultCode());
    }
}
