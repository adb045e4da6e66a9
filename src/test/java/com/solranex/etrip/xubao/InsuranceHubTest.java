/*
 * Robolectric tests of the insurance hub, run with no login. The first test reaches the hub
 * through the home screen's discovery header. Every other test uses fromHub, which starts the hub
 * directly and taps one tile. Each test checks the activity started next: its type, its title, or
 * the URL its WebView was last asked to load. The promo test also works the share dialog, the
 * calculator test calls its WebViewClient directly, and the FAQ test waits for the server's
 * questions to fill the list.
 */
package com.solranex.etrip.xubao;

import static com.solranex.etrip.AppDriver.click;
import static com.solranex.etrip.AppDriver.idle;
import static com.solranex.etrip.AppDriver.next;
import static com.solranex.etrip.AppDriver.start;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.xubao.InsuranceClassActivity;
import com.solranex.etrip.activity.xubao.InsuranceQuestionsActivity;
import com.solranex.etrip.activity.xubao.InsuranceServiceActivity;
import com.solranex.etrip.activity.xubao.XuBaoDetailActivity;
import com.solranex.etrip.activity.xubao.XuBaoH5CounterActivity;
import com.solranex.etrip.activity.xubao.XuBaoProcessActivity;
import com.solranex.etrip.activity.xubao.XuBaoUploadActivity;
import com.solranex.etrip.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The insurance hub, reached from the discovery tab, and the pages its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceHubTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /** The discovery feed's insurance shortcut opens the hub. */
    @Test
    public void discoveryShortcutOpensTheHub() {
        HomeActivity home = start(HomeActivity.class);
        // The shortcut's view only exists once the discovery header is built, so the wait is on
        // finding the id, not on the activity itself.
        waitFor("the discovery header", () -> home.findViewById(R.id.ll_insurance) != null);
        click(home, R.id.ll_insurance);
        Activity hub = next(home);
        assertTrue(hub instanceof InsuranceServiceActivity);
        assertEquals("车险服务", text(hub, R.id.tv_title));
    }

    /** The hub banner opens the promo page; share ends in the share error (no app), "go" opens the calculator. */
    @Test
    public void promoPageSharesAndGoesToCalculator() {
        Activity detail = fromHub(R.id.iv_banner);
        assertTrue(detail instanceof XuBaoDetailActivity);
        assertEquals("http://static.app.example/h5/insurance/detailPage-app.html", loadedUrl(detail, R.id.wv_main));
        // The storage permission is granted up front. The test then picks the share dialog's
        // second item (index 1) and expects the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Idling lets the share attempt run to its end, so the toast exists before it is read.
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.go);
        // "go" replaces the promo page: the calculator is started and the detail page finishes.
        assertTrue(next(detail) instanceof XuBaoH5CounterActivity);
        assertTrue(detail.isFinishing());
    }

    /** The calculator page's link to the upload page opens the owner-info screen with the quote's code. */
    @Test
    public void calculatorHandsTheQuoteToUpload() {
        Activity counter = fromHub(R.id.ll_calculator);
        WebView web = counter.findViewById(R.id.wv_main);
        assertEquals("http://static.app.example/h5/insurance/chexian.html", shadowOf(web).getLastLoadedUrl());
        // The page's navigation is simulated by calling the client's URL hook directly. The upload
        // screen must receive the query's insuranceCode value, XB9, as its extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://static.insurance-app.example/h5/insurance/upload.html?insuranceCode=XB9");
        Activity upload = next(counter);
        assertTrue(upload instanceof XuBaoUploadActivity);
        assertEquals("XB9", upload.getIntent().getStringExtra("insuranceCode"));
        assertTrue(counter.isFinishing());
    }

    /** The process tile shows the renewal process page. */
    @Test
    public void processPage() {
        Activity process = fromHub(R.id.ll_process);
        assertTrue(process instanceof XuBaoProcessActivity);
        assertEquals("续保流程", text(process, R.id.tv_title));
        assertEquals("http://static.app.example/h5/insurance/process.html", loadedUrl(process, R.id.web_view));
    }

    /** The classes tile shows the insurance classes page. */
    @Test
    public void classesPage() {
        Activity classes = fromHub(R.id.ll_class);
        assertTrue(classes instanceof InsuranceClassActivity);
        assertEquals("http://static.app-host.example/h5/insurance/automobile.html", loadedUrl(classes, R.id.web_view));
    }

    /** The FAQ tile lists the server's questions with their answers. */
    @Test
    public void faqListsTheServersQuestions() {
        Activity faq = fromHub(R.id.ll_questions);
        assertTrue(faq instanceof InsuranceQuestionsActivity);
        ListView list = faq.findViewById(R.id.lv_questions);
        // Polls until the adapter holds the server's four questions. Row index 2, the third
        // question, is then inflated fresh through getView with a null convertView.
        waitFor("the questions", () -> list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("积分可以抵扣保费吗？", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().startsWith("可以。积分满100分"));
    }

    /**
     * Each call starts a new hub. The tile's click is expected to start the activity that next
     * returns.
     */
    private static Activity fromHub(int tile) {
        InsuranceServiceActivity hub = start(InsuranceServiceActivity.class);
        click(hub, tile);
        return next(hub);
    }

    /**
     * Reads Robolectric's record of the last URL passed to the WebView. No page is fetched, so
     * this checks which page would load, not its content.
     */
    private static String loadedUrl(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }
}
