package com.solranex.etrip.selfdriving;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps the self-drive tests share: the home screen's self-drive tab and its pages. */
final class SdUi {
    private SdUi() {
    }

    /** Home with the self-drive tab chosen, once its start city, themes and destinations have arrived. */
    static ActivityController<HomeActivity> selfDriveTab() {
        Intent intent = new Intent().setClassName("com.solranex.etrip", HomeActivity.class.getName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        AppDriver.click(home, R.id.rb_home_selfdriving);
        View themes = home.findViewById(R.id.ll_theme_view);
        View destinations = home.findViewById(R.id.ll_destination_view);
        AppDriver.waitFor("themes and destinations", () -> !title(themes, 0).isEmpty() && !title(destinations, 0).isEmpty());
        return controller;
    }

    /** The title shown in slot i of a three-slot row (themes or destinations). */
    static String title(View row, int i) {
        return ((TextView) ((ViewGroup) row).getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps tab i of a tab bar and returns the view of the page it shows. */
    static View tab(Activity activity, int tabsId, int pagerId, int i) {
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(i).select();
        AppDriver.idle();
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps the home destination slot with this name and returns the destination page it opens. */
    static Activity destination(HomeActivity home, String name) {
        ViewGroup row = home.findViewById(R.id.ll_destination_view);
        for (int i = 0; i < 3; i++) {
            if (title(row, i).equals(name)) {
                row.getChildAt(i).performClick();
                AppDriver.idle();
                Activity detail = AppDriver.next(home);
                AppDriver.waitText(detail, "更多路线");
                return detail;
            }
        }
        throw new AssertionError("no destination " + name + " on the self-drive tab");
    }

    /** The TextView holding this text, which must be shown already (no waiting). */
    static TextView shown(View root, String text) {
        TextView t = AppDriver.find(root, text);
        assertNotNull("\"" + text + "\" is not shown", t);
        return t;
    }
}
