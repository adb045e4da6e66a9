package com.solranex.etrip.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.AppPreferences;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

/** Steps the mine tests share: open the mine tab, follow its entries, find shown text. */
final class MineUi {
    private MineUi() {
    }

    /** Logs in (unless mobile is null), opens home's mine tab with its guide seen and waits for the profile. */
    static HomeActivity mineTab(String mobile, String nickname) {
        if (mobile != null) {
            AppDriver.login(mobile);
        }
        AppPreferences.saveFirstOpenMine(RuntimeEnvironment.getApplication());
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.rb_home_mine);
        AppDriver.waitFor("the profile", () -> nickname.equals(text(home, R.id.tv_minefragment_nickname)));
        return home;
    }

    /** Taps an entry of the screen and opens the screen it started. */
    static Activity open(Activity from, int id) {
        AppDriver.click(from, id);
        return AppDriver.next(from);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text contains part, or null. */
    static TextView find(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view shows the text. */
    static TextView shown(View root, String part) {
        AppDriver.waitFor("\"" + part + "\"", () -> find(root, part) != null);
        return find(root, part);
    }

    static TextView shown(Activity activity, String part) {
        return shown(activity.getWindow().getDecorView(), part);
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tap(Activity activity, String part) {
        View view = shown(activity, part);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    /** Lets the lists' 200 ms refresh and load-more delays run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
