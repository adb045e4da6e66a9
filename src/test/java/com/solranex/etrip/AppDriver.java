package com.solranex.etrip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import com.solranex.etrip.util.AppPreferences;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Drives the app as a user would: starts screens, waits for the stand-in server's replies, follows started screens. */
public final class AppDriver {
    private AppDriver() {
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClassName("com.solranex.etrip", cls.getName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper's due work, including the replies that okhttp delivered meanwhile. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies come from the server's thread), at most 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity started (or null), passing over the system's permission requests. */
    public static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null); // a permission request, not a screen
        return intent;
    }

    /** The screen that {@code from} started last, created and resumed with the intent it was started with. */
    public static Activity next(Activity from) {
        Intent intent = started(from);
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the app's own login screen; seeded accounts use the password 123456. */
    public static void login(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, "123456");
        click(login, R.id.login_txt);
        waitFor("login", login::isFinishing);
    }

    /** The stand-in server's state. */
    public static State state() {
        return StandInServer.get().state();
    }

    /** Lets the app's postDelayed steps due within ms run (e.g. the lists' 200 ms refresh and load-more delays). */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text contains part, or null. */
    public static TextView find(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until root shows the text; returns the TextView holding it. */
    public static TextView waitText(View root, String part) {
        waitFor("\"" + part + "\"", () -> find(root, part) != null);
        return find(root, part);
    }

    public static TextView waitText(Activity activity, String part) {
        return waitText(activity.getWindow().getDecorView(), part);
    }

    /** The view with this id that holds the text under root (a list row), once shown. */
    public static View row(View root, String part, int id) {
        View view = waitText(root, part);
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the nearest clickable view around the shown text under root, as a finger on it would. */
    public static void tap(View root, String part) {
        View view = find(root, part);
        assertNotNull("no \"" + part + "\"", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Waits until the screen shows the text, then taps it. */
    public static void tap(Activity activity, String part) {
        waitText(activity, part);
        tap(activity.getWindow().getDecorView(), part);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }

    /** Logs in (unless mobile is null), opens home's mine tab with its guide seen and waits for the profile. */
    public static HomeActivity mineTab(String mobile, String nickname) {
        if (mobile != null) {
            login(mobile);
        }
        AppPreferences.saveFirstOpenMine(RuntimeEnvironment.getApplication());
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rb_home_mine);
        waitFor("the profile", () -> nickname.equals(text(home, R.id.tv_minefragment_nickname)));
        return home;
    }

    /** Puts a photo in the device's Pictures folder and lets the app read storage, so the picker lists it. */
    public static void photoOnDevice() throws Exception {
        ImageSelection.selectedNames.clear(); // static; the form of an earlier test was never destroyed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3388CC);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "trip.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The add cell of a form's image grid. */
    public static View addCell(Activity form) {
        return ((GridView) form.findViewById(R.id.gv_images)).getChildAt(0).findViewById(R.id.iv_img);
    }

    /** Taps the add-photo cell, picks the device's first photo in the app's picker and confirms. */
    public static void pickPhoto(Activity form, View addCell) {
        addCell.performClick();
        idle();
        Activity picker = next(form);
        GridView grid = picker.findViewById(R.id.gv_pick_images);
        waitFor("picker grid", () -> grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(picker, R.id.tv_pick_done);
    }

    /** Taps the avatar entry, picks and crops the device's first photo in the app's one-photo picker and hands it back. */
    public static ChooseSinglePicActivity pickAvatar(Activity form, int entry) {
        click(form, entry);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ChooseSinglePicActivity picker = start(ChooseSinglePicActivity.class, pick.intent);
        GridView grid = picker.findViewById(R.id.gv_pick_images);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        click(picker, R.id.tv_pick_clip_ok);
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }
}
