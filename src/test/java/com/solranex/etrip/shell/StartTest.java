/*
 * Robolectric tests for the startup path and the home screen. They cover the launcher's splash,
 * the guide page with its countdown and cached ad, home's tabs, back handling and push picture,
 * the intro pages, and the update prompts. Tests set up their case by writing AppPreferences
 * beforehand (login and its last-used time, guides seen, a trip's start time) or by adding a row
 * to the server's versions table. launch starts LoadingActivity with the package's launch intent
 * and runs the main looper one second ahead, so the splash's next screen has been started when
 * AppDriver.next is called.
 */
package com.solranex.etrip.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.activity.xubao.XuBaoDetailActivity;
import com.solranex.etrip.activity.loginregister.LoadingActivity;
import com.solranex.etrip.activity.loginregister.PolicyGuidActivity;
import com.solranex.etrip.activity.loginregister.WelcomeActivity;
import com.solranex.etrip.fragment.DiscoveryFragment;
import com.solranex.etrip.fragment.MainOntripFragment;
import com.solranex.etrip.fragment.MineFragment;
import com.solranex.etrip.fragment.RankFragment;
import com.solranex.etrip.fragment.SelfDrivingFragment;
import com.solranex.etrip.fragment.StubMapFragment;
import com.solranex.etrip.server.Req;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.LoadingHelper;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import android.app.Dialog;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.Version;

/** The launcher's splash, the launch ad, the home screen and the intro pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch() {
        // The package's own launch intent, so the splash starts as it would from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppDriver.start(LoadingActivity.class, launch);
        // Advances the main looper's clock by one second so work the splash posts with a delay up
        // to that has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    /** A login not used for more than 7 days is cleared to its mobile; the splash goes on to the ad page. */
    @Test
    public void expiredLoginIsClearedToTheMobile() {
        AppDriver.login("13800000001");
        // Last use set 8 days back, one day past the 7-day limit.
        AppPreferences.savePreTime(app, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        Activity splash = launch();
        assertEquals("", AppPreferences.getLoginInfo(app).getToken());
        // The token is cleared but the mobile is kept, so only the password must be entered again.
        assertEquals("13800000001", AppPreferences.getLoginInfo(app).getMobile());
        assertEquals(app.getString(R.string.loading_overdue_note), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.next(splash) instanceof PolicyGuidActivity);
    }

    /** The 3-s countdown leads home; home caches banner #0, which the next launch shows and opens. */
    @Test
    public void countdownLeadsHomeAndTheCachedAdOpensItsLink() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With no cached ad yet, the guide page shows the countdown.
        Activity guide = AppDriver.next(launch());
        TextView skip = guide.findViewById(R.id.tv_skip);
        // The countdown starts at 3.
        assertEquals(app.getString(R.string.policy_time, "3"), skip.getText().toString());
        AppDriver.waitFor("the countdown", guide::isFinishing);
        HomeActivity home = (HomeActivity) AppDriver.next(guide);
        File ad = new File(app.getCacheDir(), "ad.png");
        // Home fetches banner 0 and writes it to ad.png in the cache folder; the second launch
        // depends on that file.
        AppDriver.waitFor("the ad to be cached", ad::exists);
        home.finish();

        // The second launch finds the cached ad and shows its title on the go button.
        guide = AppDriver.next(launch());
        TextView go = guide.findViewById(R.id.tv_go);
        assertEquals("电驾游", go.getText().toString());
        go.performClick();
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StandInServer.get().baseUrl() + "upload/promo.html", web.getStringExtra("url"));
    }

    /** Home gives the daily-open points, shows the push picture (opening its event), switches the 5 tabs, exits on a second back. */
    @Test
    public void homeTabsPushPictureDailyPointsAndExit() {
        AppDriver.login("13800000001");
        // Marks every tab's guide as seen, so no guide covers home and blocks the push picture.
        guidesSeen();
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.waitFor("the daily-open points", () -> ShadowToast.showedToast("打开客户端，奖励您5积分！"));
        // The user starts with 120 points; the daily open adds 5, giving 125.
        assertEquals(125, StandInServer.get().state().find("users", "mobile", "13800000001").getIntValue("score"));
        View overlay = home.findViewById(R.id.rl_home_welcome);
        AppDriver.waitFor("the push picture", () -> overlay.getVisibility() == View.VISIBLE);
        AppDriver.click(home, R.id.iv_home_welcome);
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(HuoDongActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("e0000000000000000000000000000001", event.getStringExtra("code"));
        // Tapping the picture both opens its event and hides the overlay.
        assertEquals(View.GONE, overlay.getVisibility());

        int[] radios = {R.id.rb_home_selfdriving, R.id.rb_home_map, R.id.rb_home_dandr, R.id.rb_home_mine};
        Class<?>[] tabs = {SelfDrivingFragment.class, StubMapFragment.class, RankFragment.class, MineFragment.class};
        FragmentManager fm = home.getSupportFragmentManager();
        for (int i = 0; i < radios.length; i++) {
            AppDriver.click(home, radios[i]);
            // Tabs are tagged by their radio button's id, except the rank tab, whose tag is its id
            // plus 10; the running-trip test uses that id plus 20.
            String tag = String.valueOf(radios[i] == R.id.rb_home_dandr ? radios[i] + 10 : radios[i]);
            Fragment tab = fm.findFragmentByTag(tag);
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(tab) && tab.isVisible());
        }
        // From the mine tab, the first back returns to the discovery tab rather than exiting.
        home.onBackPressed();
        AppDriver.idle();
        assertTrue(fm.findFragmentByTag(String.valueOf(R.id.rb_home_discovery)).isVisible());
        // The next back only warns; the one after that finishes home.
        home.onBackPressed();
        assertEquals(app.getString(R.string.common_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** On the first open a tab shows its guide, which hides the push picture; back closes the guide first. */
    @Test
    public void firstOpenShowsTheTabGuideThatBackCloses() {
        // No guidesSeen here, so the first-open flags are unset and the discovery tab's guide
        // shows.
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.waitFor("the guide", home::isGuideShowing);
        home.onBackPressed();
        assertFalse(home.isGuideShowing());
        assertFalse(home.isFinishing());
        // Closing the guide marks discovery's first open as done.
        assertFalse(AppPreferences.isFirstOpenDiscovery(app));
        assertEquals(View.GONE, home.findViewById(R.id.rl_home_welcome).getVisibility());
    }

    /**
     * Saves the first-open flag of all five tabs so no tab guide appears.
     */
    private void guidesSeen() {
        AppPreferences.saveFirstOpenDiscovery(app);
        AppPreferences.saveFirstOpenSelf(app);
        AppPreferences.saveFirstOpenMap(app);
        AppPreferences.saveFirstOpenRank(app);
        AppPreferences.saveFirstOpenMine(app);
    }

    /** A newer version on the server brings up the update prompt (once storage may be written); update downloads it. */
    @Test
    public void newerVersionShowsTheUpdatePrompt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second row with a higher editionNo than row 0 makes the server report a newer version.
        JSONObject version = Req.copy(StandInServer.get().state().table("versions").get(0));
        version.put("editionNo", "1.3.4");
        version.put("editionTitle", "电驾游 1.3.4");
        version.put("downLoadPath", StandInServer.get().baseUrl() + "upload/etrip-1.3.4.apk");
        StandInServer.get().state().table("versions").add(version);
        AppDriver.start(HomeActivity.class);
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("电驾游 1.3.4", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertEquals("开始下载，可在通知栏查看进度", ShadowToast.getTextOfLatestToast());
        // downloadId holds the id of the download started by confirming; its URI must be the new
        // row's downLoadPath.
        DownloadManager.Request download = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(LoadingHelper.downloadId);
        assertEquals(version.getString("downLoadPath"), shadowOf(download).getUri().toString());
    }

    /** Skip goes home at once; without a cached ad the button opens the insurance promo. */
    @Test
    public void skipGoesHomeAndGoOpensTheInsurancePromo() {
        PolicyGuidActivity guide = AppDriver.start(PolicyGuidActivity.class);
        // Skip finishes the guide and starts home at once, without the countdown.
        AppDriver.click(guide, R.id.tv_skip);
        assertTrue(guide.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide = AppDriver.start(PolicyGuidActivity.class);
        // With no ad cached, go opens the insurance detail instead of a web page.
        AppDriver.click(guide, R.id.tv_go);
        assertEquals(XuBaoDetailActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** While a trip runs, the drive button spins and the drive tab shows the running trip. */
    @Test
    public void runningTripShowsOnTheDriveTab() {
        guidesSeen();
        // A start time one minute ago marks a trip as running.
        AppPreferences.saveStartTime(app, System.currentTimeMillis() - 60000);
        HomeActivity home = AppDriver.start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_home_anim).getVisibility());
        AppDriver.click(home, R.id.view_home_drive);
        // The drive tab's tag is the drive radio button's id plus 20.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 20));
        assertTrue(tab instanceof MainOntripFragment && tab.isVisible());
    }

    /** Four intro pages with a dot per page; the last page's button goes home and marks the intro seen. */
    @Test
    public void introPagesMoveTheDotsAndGoHome() {
        WelcomeActivity welcome = AppDriver.start(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        ViewGroup dots = welcome.findViewById(R.id.dots);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        AppDriver.idle();
        // The current page's dot uses welcom_dotok, and the others use welcom_dotno.
        assertEquals(R.drawable.welcom_dotok, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.welcom_dotno, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(3);
        AppDriver.idle();
        // On the last page the dots are hidden.
        assertEquals(View.GONE, dots.getVisibility());
        // The intro counts as seen only once the last page's button is pressed.
        assertTrue(AppPreferences.isFirstOpen(app));
        AppDriver.click(welcome, R.id.iv_go);
        assertTrue(welcome.isFinishing());
        assertTrue(AppDriver.next(welcome) instanceof HomeActivity);
        assertFalse(AppPreferences.isFirstOpen(app));
    }

    /** A forced update prompt stays up when a request's end hides the loading indicator. */
    @Test
    public void forcedUpdatePromptOutlastsTheLoadingIndicator() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject version = Req.copy(StandInServer.get().state().table("versions").get(0));
        version.put("editionNo", "1.3.4");
        version.put("updateType", Version.UPDATE_FORCE);
        StandInServer.get().state().table("versions").add(version);
        AppDriver.start(HomeActivity.class);
        // The title view is required because a dialog without it, such as the loading indicator,
        // can be the latest dialog before the prompt appears.
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ToastUtils.cancel(); // what each request's end does
        AppDriver.idle();
        // Hiding the indicator must not close a forced prompt.
        assertTrue(prompt.isShowing());
    }
}
