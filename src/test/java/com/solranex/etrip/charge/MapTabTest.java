/*
 * Checks the home screen's map tab end to end: markers read from the station database after the
 * server's update, the quick-info popup, the filter, place search, locating the user, the station
 * detail with its dialogs, posting a comment, and navigation. Each test opens the tab with
 * openMapTab, then drives screens that Robolectric only records as started. It launches each one
 * with AppDriver.next and feeds results back by hand with returnResult. The static helpers are
 * package-visible so that ChargeBranchTest reuses them. Markers are compared as "lat,lng" strings
 * in a sorted set, which keeps the expected lists stable.
 */
package com.solranex.etrip.charge;

import static com.solranex.etrip.AppDriver.later;
import static com.solranex.etrip.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.charge.CommentActivity;
import com.solranex.etrip.database.StubHelper;
import com.solranex.etrip.server.StandInServer;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map tab's jobs: stations from cs.db, popup, filter, search, locate, detail, comment, navigate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MapTabTest {
    /**
     * The marker position of station cs0001. Its popup counts one comment, and comments posted
     * from it are stored under cs0001.
     */
    static final LatLng CS0001 = new LatLng(39.933, 116.418);

    @Before
    public void setUp() {
        StandInServer.start();
        // The user's position, read by the app: the navigation route starts here, and changing it
        // moves the map's "my location".
        System.setProperty("etrip.location", "39.93,116.425");
        // allowed earlier: location, and storage (home asks for it to keep the daily picture)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void mapTabShowsTheStationsOfCsDbAndTheServersChanges() {
        HomeActivity home = openMapTab();
        Set<String> shown = markers(home);
        // cs.db ships eight stations in this area, as StubHelperTest shows, and the server's
        // change adds cs0009, which makes nine.
        assertEquals(shown.toString(), 9, shown.size());
        assertTrue("cs0009, added by the server", shown.contains("39.9335,116.4455"));
    }

    @Test
    public void tappingAStationShowsItsQuickInfo() {
        View popup = tapStation(openMapTab(), CS0001);
        assertEquals("东四十条充电站", text(popup, R.id.tv_stub_name));
        assertEquals("特来电", text(popup, R.id.tv_stub_belong));
        assertEquals("4个", text(popup, R.id.tv_stub_fast_number));
        assertEquals("00:00-24:00", text(popup, R.id.tv_stub_open_time));
        assertEquals("点评(1)", text(popup, R.id.tv_comment));
        // The distance from 39.93,116.425 to 39.933,116.418 works out to about 333 m north and 597
        // m west, roughly 684 m, so the text must read 6xx m after any leading spaces.
        assertTrue(text(popup, R.id.tv_stub_distance), text(popup, R.id.tv_stub_distance).matches(" +6\\d\\dm"));
    }

    @Test
    public void filterKeepsOnlyTheChosenStations() {
        HomeActivity home = openMapTab();
        // The filter button is found by its background picture; the unselected picture means no
        // filter is on.
        mapButton(home, R.drawable.ic_select_unselect).performClick();
        Activity filter = AppDriver.next(home);
        AppDriver.click(filter, R.id.charge_fast);
        AppDriver.click(filter, R.id.ll_brand_2);
        AppDriver.click(filter, R.id.tv_confirm);
        returnResult(home, filter);
        // Fast charging plus the second brand leaves two stations: cs0002 and the server's cs0009.
        assertEquals("[39.9265,116.4262, 39.9335,116.4455]", markers(home).toString());
        assertEquals("普天", text(tapStation(home, new LatLng(39.9265, 116.4262)), R.id.tv_stub_belong));
        mapButton(home, R.drawable.ic_select_selected).performClick();
        Activity again = AppDriver.next(home);
        // Reopened, the filter screen still shows the fast option in the selected red, and the map
        // button has switched to the selected picture.
        assertEquals(again.getResources().getColor(R.color.common_red), ((TextView) again.findViewById(R.id.charge_fast)).getCurrentTextColor());
        AppDriver.click(again, R.id.tv_cancel);
        AppDriver.click(again, R.id.tv_confirm);
        // tv_cancel followed by tv_confirm brings back all nine stations and the unselected
        // button.
        returnResult(home, again);
        assertEquals(9, markers(home).size());
        assertNotNull(mapButton(home, R.drawable.ic_select_unselect));
    }

    @Test
    public void searchingAPlaceCentresTheMapOnIt() {
        HomeActivity home = openMapTab();
        tab(home).findViewById(R.id.ll_search).performClick();
        Activity search = AppDriver.next(home);
        AppDriver.type(search, R.id.key_et, "雍和宫");
        AppDriver.idle();
        RecyclerView results = search.findViewById(R.id.rv_result);
        // While typing, the first row is a suggestion with its district; tapping search_tv swaps
        // the list for search results, whose first row is the bare place name.
        assertEquals("雍和宫-东城区", text(row(results, 0), R.id.tv_address));
        AppDriver.click(search, R.id.search_tv);
        assertEquals("雍和宫", text(row(results, 0), R.id.tv_address));
        row(results, 0).findViewById(R.id.ll_search).performClick();
        returnResult(home, search);
        later(300);
        assertEquals("雍和宫", ((TextView) tab(home).findViewById(R.id.key_et)).getText().toString());
        // The map view's content description reports its centre to five decimals. The place's
        // marker is listed unrounded in the sorted marker set.
        assertTrue(map(home).getContentDescription().toString().startsWith("map centre 39.95500,116.42406"));
        assertTrue(markers(home).contains("39.954999,116.424062"));
    }

    @Test
    public void locateMeAsksForThePermissionThenCentresOnMe() {
        // Location is denied at first, so opening the tab must request it; the request is then
        // granted and the result delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("etrip.location", "39.9402,116.4105");
        HomeActivity home = openMapTab();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        later(300);
        // After the grant, both the map centre and "my location" are the position set just before
        // the tab opened.
        assertTrue(map(home).getContentDescription().toString(), map(home).getContentDescription().toString()
                .matches("map centre 39.94020,116.41050 .*my location 39.94020,116.41050"));

        System.setProperty("etrip.location", "39.9218,116.4075");
        // The locate button reads the position again: after the property changes, both values
        // follow the new point.
        mapButton(home, R.drawable.ic_position).performClick();
        later(300);
        assertTrue(map(home).getContentDescription().toString()
                .matches("map centre 39.92180,116.40750 .*my location 39.92180,116.40750"));
    }

    @Test
    public void stationDetailShowsPricesCommentsCallAndShare() {
        HomeActivity home = openMapTab();
        tapStation(home, CS0001).findViewById(R.id.tv_confirm).performClick();
        FragmentActivity detail = (FragmentActivity) AppDriver.next(home);
        AppDriver.waitFor("the station's details", () -> text(detail.getWindow().getDecorView(), R.id.tv_station_zhanname).equals("东四十条充电站"));
        View page = detail.getWindow().getDecorView();
        assertEquals("公用", text(page, R.id.tv_station_type));
        assertEquals("0.8元/度", text(page, R.id.tv_station_fuwufei));
        assertEquals("充电很顺利，车位也好找", text(page, R.id.tv_station_pinglun));
        assertEquals("顺利充电", ((TextView) ((ViewGroup) page.findViewById(R.id.fl_station_layout)).getChildAt(0)).getText().toString());

        AppDriver.click(detail, R.id.ll_station_chongjianfei);
        // The price dialog lists three rows; the first price reads 0.50.
        RecyclerView prices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_station_dialog);
        assertEquals(3, prices.getAdapter().getItemCount());
        assertEquals("0.50", text(row(prices, 0), R.id.tv_jiage));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_station_dialog).performClick();
        AppDriver.click(detail, R.id.tv_station_youhuihuodong);
        // The promotion dialog is new, so the test waits until the latest dialog's list is no
        // longer the price list.
        AppDriver.waitFor("the promotions", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_station_dialog) != prices);
        View promotion = row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_station_dialog), 0);
        assertEquals("新用户首充立减", text(promotion, R.id.tv_youhui_label2));

        AppDriver.click(detail, R.id.iv_station_photo);
        // Tapping the photo goes through the app's confirm dialog and then an AlertDialog before
        // the call permission is asked for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) call = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:400-000-0000", call.getDataString());

        AppDriver.click(detail, R.id.iv_station_share);
        AlertDialog platforms = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(platforms).clickOnItem(0);
        // Picking the first share platform ends with the share-failed toast, and the test waits
        // for it before going on.
        AppDriver.waitFor("the share's end", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.click(detail, R.id.tv_station_morecomment);
        // "More comments" switches the pager to item 1, the comments tab.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.ac_station_vp)).getCurrentItem());
        AppDriver.waitFor("the comments tab", () -> find(detail.getWindow().getDecorView(), "充电很顺利，车位也好找", R.id.swipe_target));
    }

    @Test
    public void commentWithTagsAndAPhotoIsStoredAndListed() throws Exception {
        AppDriver.login("13800000001");
        HomeActivity home = openMapTab();
        tapStation(home, CS0001).findViewById(R.id.tv_comment).performClick();
        FragmentActivity detail = (FragmentActivity) AppDriver.next(home);
        AppDriver.waitFor("the comments tab", () -> find(detail.getWindow().getDecorView(), "充电很顺利，车位也好找", R.id.swipe_target));
        AppDriver.click(detail, R.id.bt_station_comment);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        // Built through a controller, unlike AppDriver.start, so the screen can be paused and
        // resumed after the photo is picked.
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class, asked).setup();
        CommentActivity comment = controller.get();

        AppDriver.type(comment, R.id.et_ac_comment, "晚上不用排队");
        // Tags are chosen by tapping the flow layout's children with matching text; the stored
        // remark joins them with a comma in tap order.
        clickText(comment.findViewById(R.id.flow_ac_comment), "不用排队");
        clickText(comment.findViewById(R.id.flow_ac_comment), "停车免费");
        AppDriver.photoOnDevice();
        AppDriver.pickPhoto(comment, comment.findViewById(R.id.iv_answer_takephoto));
        // Pauses and resumes the comment screen, as happens on return from picking a photo.
        controller.pause().resume();
        AppDriver.click(comment, R.id.bt_station_comment);
        AppDriver.waitFor("the comment's post", comment::isFinishing);

        // The new comment comes back first among cs0001's comments, ahead of the one that was
        // already there.
        JSONObject stored = StandInServer.get().state().where("comments", "objectCode", "cs0001").get(0);
        assertEquals("晚上不用排队", stored.getString("content"));
        assertEquals("不用排队,停车免费", stored.getString("remark"));
        assertTrue(stored.getString("images"), stored.getString("images").contains("/upload/"));
        // Hands the comment screen's result back to the detail page, which then lists the new
        // comment.
        shadowOf(detail).receiveResult(asked, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        AppDriver.waitFor("the new comment listed", () -> find(detail.getWindow().getDecorView(), "晚上不用排队", R.id.swipe_target));
    }

    @Test
    public void navigateOpensTheGuidanceToTheStation() {
        HomeActivity home = openMapTab();
        // The popup's tv_cancel button starts route planning to the station.
        tapStation(home, CS0001).findViewById(R.id.tv_cancel).performClick();
        Activity planning = AppDriver.next(home);
        // The planning screen finishes itself once it has started the guidance screen.
        AppDriver.waitFor("the route", planning::isFinishing);
        Activity guide = AppDriver.next(planning);
        String route = ((TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // The guidance screen shows the route as text, from the fixed position to CS0001.
        assertTrue(route, route.contains("我的位置 (39.93000, 116.42500)\n→ 充电站 (39.93300, 116.41800)"));
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    // ---- helpers

    /** Home, map tab, once the server's station changes are in cs.db and the move to my position has ended. */
    static HomeActivity openMapTab() {
        // The tag of the map tab's fragment is the id of its radio button, written as a string.
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.rb_home_map);
        StubHelper stubs = new StubHelper(home);
        // The shipped database starts at version 1, and applying the server's one change list
        // brings it to 2.
        AppDriver.waitFor("the server's station changes", () -> stubs.getVersion() == 2);
        // Gives the move to the user's position 300 ms to end, so later marker reads and taps see
        // a settled map.
        later(300);
        return home;
    }

    static View tab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_map)).getView();
    }

    static TextureMapView map(HomeActivity home) {
        return tab(home).findViewById(R.id.bmapView);
    }

    static Set<String> markers(HomeActivity home) {
        // The bounds cover nearly the whole globe, so every marker counts. Markers that share a
        // position merge into one entry.
        LatLngBounds all = new LatLngBounds.Builder().include(new LatLng(-80, -179)).include(new LatLng(80, 179)).build();
        Set<String> shown = new TreeSet<>();
        for (Marker m : map(home).getMap().getMarkersInBounds(all)) {
            shown.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return shown;
    }

    /** The button over the map that shows the given picture. */
    static ImageView mapButton(HomeActivity home, int drawable) {
        TextureMapView map = map(home);
        for (int i = 0; i < map.getChildCount(); i++) {
            Drawable bg = map.getChildAt(i).getBackground();
            // Compares the drawable's source resource id, which is how the filter button's state
            // is read. Returns null when no child shows that picture.
            if (bg != null && shadowOf(bg).getCreatedFromResId() == drawable) {
                return (ImageView) map.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the station's marker and returns the quick-info popup once the server's reply is in it. */
    static View tapStation(HomeActivity home, LatLng station) {
        tap(home, station);
        View popup = AppDriver.popup();
        // The popup opens before the server replies; it is returned only once the station name is
        // filled in.
        AppDriver.waitFor("the station's info", () -> text(popup, R.id.tv_stub_name).length() > 0);
        return popup;
    }

    static void tap(HomeActivity home, LatLng at) {
        TextureMapView map = map(home);
        // Projects the point to screen pixels and sends a down and an up at the same time and
        // place, which the map takes as a tap rather than a drag.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    static void returnResult(Activity to, Activity from) {
        // Fails unless the screen has finished. Its result is delivered with the intent that
        // started it, and idle() then runs the handlers.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.idle();
    }

    static View row(RecyclerView list, int position) {
        // 1080 by 1920 is the test screen, 360 by 640 dp at xxhdpi's factor of 3. Without this
        // layout pass the list creates no rows, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView and clicked when its text matches exactly, so each
            // match gets clicked.
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                group.getChildAt(i).performClick();
            }
        }
    }

    /** Whether a shown text view under the view of the given id holds the text. */
    static boolean find(View root, String text, int within) {
        View scope = root.findViewById(within);
        // Returns false when no view has that id.
        return scope != null && holds(scope, text);
    }

    private static boolean holds(View v, String text) {
        // Any hidden view cuts off its whole subtree, so text inside a gone layout never counts as
        // shown.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
