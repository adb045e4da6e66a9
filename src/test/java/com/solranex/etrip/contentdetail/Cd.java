package com.solranex.etrip.contentdetail;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;

/** Steps the content-detail tests share: open a detail page as the user does, find shown text, write a comment. */
final class Cd {
    private Cd() {
    }

    /** The first shown TextView under root whose text contains part, or null. */
    static TextView text(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof android.widget.EditText) && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text (scrolling its list down to it). */
    static TextView shown(Activity activity, String part) {
        AppDriver.waitFor("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> scrolledTo(root(activity), part) != null);
        return text(root(activity), part);
    }

    /** The nearest clickable view around v. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            assertNotNull("nothing to tap", v.getParent());
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the nearest clickable view holding the text. */
    static void tap(Activity activity, String part) {
        clickable(shown(activity, part)).performClick();
        AppDriver.idle();
    }

    /** The row view of the list that holds the text (the list must show it). */
    static View row(Activity activity, String part) {
        View v = shown(activity, part);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Writes the text in the bottom box and taps send. */
    static void send(Activity activity, String text) {
        AppDriver.type(activity, R.id.comment_et, text);
        AppDriver.click(activity, R.id.tv_send);
    }

    /** The soft keyboard opening: the screen's root loses half the display's height. */
    static void keyboard(Activity activity, int rootId) {
        View root = activity.findViewById(rootId);
        int screen = activity.getWindowManager().getDefaultDisplay().getHeight();
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom() - screen / 2);
    }

    /** Home's discovery tab: taps the recommended card holding the text and returns the screen it opens. */
    static Activity fromFeed(String card) {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        Fragment discovery = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_discovery));
        // the page is looked up again after the scrolling: a new topic list rebuilds the pages meanwhile
        AppDriver.waitFor("\"" + card + "\" in the recommend feed", () -> scrolledTo(page(discovery), card) != null
                && text(page(discovery), card) != null);
        clickable(text(page(discovery), card)).performClick();
        AppDriver.idle();
        return next(home);
    }

    /** The shown text under root, scrolling root's list (swipe_target or rv_self) down to it. */
    static TextView scrolledTo(View root, String part) {
        if (root == null || text(root, part) != null) {
            return text(root, part);
        }
        RecyclerView list = root.findViewById(R.id.swipe_target);
        list = list != null ? list : root.findViewById(R.id.rv_self);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount() && text(root, part) == null; i++) {
            list.scrollToPosition(i);
            AppDriver.idle();
        }
        return text(root, part);
    }

    private static View page(Fragment discovery) {
        Fragment page = discovery.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_kancar_vp + ":0");
        return page == null ? null : page.getView();
    }

    /** Home's self-drive tab, list tab i (0 around, 1 routes, 2 clubs, 3 notes): taps the card with the text. */
    static Activity fromSelfDrive(int tab, String card) {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.rb_home_selfdriving);
        ((TabLayout) home.findViewById(R.id.tl_tab)).getTabAt(tab).select();
        AppDriver.idle();
        ViewPager pager = home.findViewById(R.id.vp_content);
        View list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        AppDriver.waitFor("\"" + card + "\" on the self-drive tab", () -> scrolledTo(list, card) != null);
        RecyclerView rows = list.findViewById(R.id.rv_self);
        for (int i = rows.getAdapter().getItemCount() - 1; i >= 0 && (i == rows.getAdapter().getItemCount() - 1 || lastText(list, card) == null); i--) {
            rows.scrollToPosition(i);
            AppDriver.idle();
        }
        clickable(lastText(list, card)).performClick();
        AppDriver.idle();
        return next(home);
    }

    /** The screen activity started, created and resumed, passing over permission requests. */
    static Activity next(Activity activity) {
        Intent intent = awaitStarted(activity);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return AppDriver.start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until activity has started a screen (not a permission request) and returns its intent. */
    static Intent awaitStarted(Activity activity) {
        Intent[] found = new Intent[1];
        AppDriver.waitFor("a screen started from " + activity.getClass().getSimpleName(), () -> (found[0] = AppDriver.started(activity)) != null);
        return found[0];
    }

    /** Lets the screen draw frames for a while, as a display would (drawer and scroll animations run on them). */
    static void frames(Activity activity) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        for (int i = 0; i < 40; i++) {
            AppDriver.later(20);
            root(activity).draw(canvas);
        }
    }

    /** The last shown TextView under root whose text contains part (the list's row rather than its header), or null. */
    static TextView lastText(View root, String part) {
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = lastText(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return text(root instanceof ViewGroup ? null : root, part);
    }
}
