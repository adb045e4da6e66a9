/*
 * Robolectric tests of the followed-topics editor. Each test starts the server, drives
 * EditHomePageItemActivity through AppDriver's start, click and waitFor helpers, and finds topic
 * labels with find, which searches the view tree for an exact text. Each outcome is checked on
 * screen and in the server's userTopics table, which followedOnServer reads. The first test
 * reaches the editor from the home screen's add button, follows a topic on the pager's second
 * page, deletes another in edit mode and backs out. The second test trims the server's table down
 * to one topic before the editor opens.
 */
package com.solranex.etrip.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.server.StandInServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the followed topics from the discovery tab's "+". */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Before
    public void setUp() {
        // The server starts before anything else because both tests read its userTopics state, and
        // the second test edits that state before any screen opens.
        StandInServer.start();
        AppDriver.login("13800000001");
    }

    /** The text view showing exactly this text under root, or null. */
    private static TextView find(View root, String text) {
        // The search is depth-first and checks the root before its children. contentEquals
        // compares the label's CharSequence as it is, so a styled label still matches, while a
        // label that only contains the text does not.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in child order wins, and later duplicates are never reached.
                // When nothing under root matches, the result is null, including for a root that
                // is neither a TextView nor a ViewGroup.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> followedOnServer() {
        List<String> codes = new ArrayList<>();
        // The server's state is read fresh on each call, so the result reflects what the app's
        // requests have changed. The codes come back in the table's row order, and the List.of
        // assertions depend on that order.
        for (JSONObject row : StandInServer.get().state().where("userTopics", "userCode", "u0000000000000000000000000000001")) {
            codes.add(row.getString("topicCode"));
        }
        return codes;
    }

    /** Follow a brand topic, delete another in edit mode, and leave: the server keeps the new list. */
    @Test
    public void followUnfollowAndSaveTopics() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.iv_add_tab);
        EditHomePageItemActivity edit = (EditHomePageItemActivity) AppDriver.next(home);
        View grid = edit.findViewById(R.id.home_item_recyclerview);
        // The grid fills from the server after the screen opens, so the test waits for one known
        // followed topic before asserting on the default one.
        AppDriver.waitFor("the followed topics", () -> find(grid, "北汽新能源") != null);
        assertNotNull(find(grid, "推荐"));

        ((ViewPager) edit.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The search runs over the whole pager rather than a single page, because the brand page's
        // views sit under it once it has been built.
        View pages = edit.findViewById(R.id.vp_content);
        AppDriver.waitFor("the brand topics", () -> find(pages, "比亚迪") != null);
        View brandRow = (View) find(pages, "比亚迪").getParent();
        // The label's direct parent may not hold the follow button, so the loop climbs ancestors
        // until one contains id_is_followed.
        while (brandRow.findViewById(R.id.id_is_followed) == null) {
            brandRow = (View) brandRow.getParent();
        }
        TextView follow = brandRow.findViewById(R.id.id_is_followed);
        follow.performClick();
        // A successful follow shows up in two places: the topic appears in the followed grid, and
        // the button switches to the followed string.
        AppDriver.waitFor("the follow", () -> find(grid, "比亚迪") != null);
        assertEquals(edit.getString(R.string.topic_detail_attentioned), follow.getText().toString());

        AppDriver.click(edit, R.id.edit_tv);
        View charging = (View) find(grid, "充电攻略").getParent();
        assertEquals(View.VISIBLE, charging.findViewById(R.id.del_item).getVisibility());
        // The delete badge is only checked for visibility after edit mode is switched on.
        charging.findViewById(R.id.del_item).performClick();
        AppDriver.waitFor("the unfollow", () -> find(grid, "充电攻略") == null);

        // Backing out is what sends the list. Once the activity is finishing, the test checks
        // result code 10086, the is_topic_changed extra, and that the server holds exactly three
        // codes, in row order.
        edit.onBackPressed();
        AppDriver.waitFor("the save", edit::isFinishing);
        assertEquals(10086, shadowOf(edit).getResultCode());
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("is_topic_changed", false));
        assertEquals(List.of("t0000000000000000000000000000001", "t0000000000000000000000000000003",
                "t0000000000000000000000000000004"), followedOnServer());
    }

    /** The last followed topic can't be deleted; the server keeps it. */
    @Test
    public void theLastTopicStays() {
        // removeIf filters the whole table for every user, so only rows whose topic code is the
        // one kept remain.
        StandInServer.get().state().table("userTopics").removeIf(row -> !"t0000000000000000000000000000001".equals(row.getString("topicCode")));
        // The editor is started directly, without passing through the home screen.
        EditHomePageItemActivity edit = AppDriver.start(EditHomePageItemActivity.class);
        View grid = edit.findViewById(R.id.home_item_recyclerview);
        AppDriver.waitFor("the followed topic", () -> find(grid, "自驾游") != null);
        AppDriver.click(edit, R.id.edit_tv);
        ((View) find(grid, "自驾游").getParent()).findViewById(R.id.del_item).performClick();
        assertEquals("不能再删啦", ShadowToast.getTextOfLatestToast());
        // Pending work runs before the final checks, so a delete request that still went out would
        // show up on screen or on the server.
        AppDriver.idle();
        assertNotNull(find(grid, "自驾游"));
        assertEquals(List.of("t0000000000000000000000000000001"), followedOnServer());
    }
}
