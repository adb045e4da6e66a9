/*
 * Drives the map tab through the edge cases of its station features, reusing MapTabTest's helpers
 * to open the tab, tap markers and read what the map shows. setUp starts the server, fixes the
 * user's position and grants permissions before each test. The tests then go from the map through
 * the station popup to the detail and comment screens. The server's tables are reached through
 * StandInServer.get().state(): a test can seed rows before the app asks for them, and check
 * afterwards that nothing was stored.
 */
package com.solranex.etrip.charge;

import static com.solranex.etrip.AppDriver.later;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.charge.MapTabTest.find;
import static com.solranex.etrip.charge.MapTabTest.map;
import static com.solranex.etrip.charge.MapTabTest.markers;
import static com.solranex.etrip.charge.MapTabTest.openMapTab;
import static com.solranex.etrip.charge.MapTabTest.tapStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.charge.CommentActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.server.StandInServer;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Branches the map tab's jobs rest on: clusters, missing station details, comment paging, login and text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChargeBranchTest {
    @Before
    public void setUp() {
        StandInServer.start();
        // The position the app takes as the user's own: MapTabTest's route starts at 39.93000,
        // 116.42500, and its "my location" follows this property when it changes.
        System.setProperty("etrip.location", "39.93,116.425");
        // Granted up front so that no permission request stops the home screen from opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void zoomedOutStationsGroupIntoAClusterThatZoomsInWhenTapped() {
        HomeActivity home = openMapTab();
        TextureMapView map = map(home);
        // Zooming out to level 12 merges nearby stations; later(300) gives the animated zoom 300
        // ms before the markers are read.
        map.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
        later(300);
        Marker cluster = null;
        // Scans a box from 39,116 to 41,117 that holds the stations. A marker without an icon
        // counts as the cluster, and if there are several, the last one found is kept.
        for (Marker m : map.getMap().getMarkersInBounds(new LatLngBounds.Builder().include(new LatLng(39, 116)).include(new LatLng(41, 117)).build())) {
            if (m.getIcon() == null) cluster = m;
        }
        // Fewer than the nine positions the unzoomed tab shows means stations were merged. On
        // failure the map's content description is printed to show what it held.
        assertTrue(map.getContentDescription().toString(), cluster != null && markers(home).size() < 9);
        MapTabTest.tap(home, cluster.getPosition());
        // Tapping the cluster zooms in one level, from 12 to 13, and centres the map on the
        // cluster's latitude.
        assertEquals(13f, map.getMap().getMapStatus().zoom, 0);
        assertEquals(cluster.getPosition().latitude, map.getMap().getMapStatus().target.latitude, 1e-9);
        later(300);
        assertTrue(markers(home).size() > 1);
    }

    @Test
    public void aStationWithoutPhoneCommentsOrPromotionHidesThem() {
        HomeActivity home = openMapTab();
        View popup = tapStation(home, new LatLng(39.929, 116.439));
        assertEquals("东中街绿能充电站", text(popup, R.id.tv_stub_name));
        assertEquals("点评(0)", text(popup, R.id.tv_comment));
        popup.findViewById(R.id.tv_confirm).performClick();
        Activity detail = AppDriver.next(home);
        View page = detail.getWindow().getDecorView();
        // The detail page fills its fields from the server's reply, so the test waits for the name
        // before checking which parts are hidden.
        AppDriver.waitFor("the details", () -> text(page, R.id.tv_station_zhanname).equals("东中街绿能充电站"));
        assertEquals(View.GONE, page.findViewById(R.id.iv_station_photo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_pinglun).getVisibility());
        assertEquals("暂无活动", text(page, R.id.tv_station_youhuihuodong));
        // The promotion row shows the placeholder text and is also disabled.
        assertFalse(page.findViewById(R.id.tv_station_youhuihuodong).isEnabled());
        ((ViewPager) detail.findViewById(R.id.ac_station_vp)).setCurrentItem(1);
        // Item 1 of the detail pager is the comments tab; with no rows it shows the empty-list
        // view.
        AppDriver.waitFor("no comments", () -> page.findViewById(R.id.ll_nocontent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentsLoadPageByPage() {
        // Puts eleven comments at the head of the server's comments table under cs0002, the
        // station tapped below.
        List<JSONObject> comments = StandInServer.get().state().table("comments");
        for (int i = 1; i <= 11; i++) {
            comments.add(0, Req.obj("commentCode", "cs2comment" + i, "objectCode", "cs0002", "userCode", "u0000000000000000000000000000002",
                    "content", "第" + i + "条", "images", "", "remark", "", "createTime", "2018-03-" + (10 + i) + " 10:00:00"));
        }
        HomeActivity home = openMapTab();
        tapStation(home, new LatLng(39.9265, 116.4262)).findViewById(R.id.tv_comment).performClick();
        Activity detail = AppDriver.next(home);
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // Pages hold ten rows. With these eleven comments, page 1 gives 10, page 2 adds 1 (making
        // 11), and page 3 finds none.
        AppDriver.waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        later(200);
        long t = System.currentTimeMillis();
        // As the label says, the tab refreshes a second time from its pull-down; waiting 300 ms of
        // real time lets that refresh finish before load-more starts.
        AppDriver.waitFor("the tab's second refresh (its pull-down runs one too)", () -> System.currentTimeMillis() > t + 300);
        SwipeToLoadLayout pull = detail.findViewById(R.id.refresh_layout);
        pull.setLoadingMore(true);
        later(200);
        AppDriver.waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        pull.setLoadingMore(true);
        later(200);
        // The third request returns nothing, so the no-more toast appears and the count stays at
        // eleven.
        AppDriver.waitFor("the end", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void commentingNeedsLoginAndText() {
        HomeActivity home = openMapTab();
        tapStation(home, MapTabTest.CS0001).findViewById(R.id.tv_comment).performClick();
        Activity detail = AppDriver.next(home);
        AppDriver.waitFor("the comments", () -> find(detail.getWindow().getDecorView(), "充电很顺利，车位也好找", R.id.swipe_target));
        AppDriver.click(detail, R.id.bt_station_comment);
        // With no user logged in, the comment button starts LoginActivity instead of the comment
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        AppDriver.login("13800000001");
        AppDriver.click(detail, R.id.bt_station_comment);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        // Robolectric only records started intents, so the comment screen is launched here from
        // the intent the detail page sent.
        CommentActivity comment = AppDriver.start(CommentActivity.class, asked);
        // Three spaces count as no content, so the post is refused with the empty-content toast
        // and the screen stays open.
        AppDriver.type(comment, R.id.et_ac_comment, "   ");
        AppDriver.click(comment, R.id.bt_station_comment);
        assertEquals("内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        // The server still holds only the one earlier comment for cs0001, which proves nothing was
        // posted.
        assertEquals(1, StandInServer.get().state().where("comments", "objectCode", "cs0001").size());
    }
}
