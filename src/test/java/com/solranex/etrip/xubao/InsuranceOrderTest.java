/*
 * Tests the renewal insurance screens against the server's seeded accounts and orders. Most tests
 * log in through fromMineTab, and which screen the mine tab's insurance entry opens depends on
 * that account's order: the pay screen in toPay, the progress screen, or the policy screen in
 * issuedPolicy. The upload test fills four photo slots through the picker's result path and checks
 * the server's insurance row, its uploads and the user's status. setUp grants read storage to
 * every test, and tearDown resets the static paySuccess flag.
 */
package com.solranex.etrip.xubao;

import static com.solranex.etrip.AppDriver.click;
import static com.solranex.etrip.AppDriver.login;
import static com.solranex.etrip.AppDriver.mineTab;
import static com.solranex.etrip.AppDriver.next;
import static com.solranex.etrip.AppDriver.start;
import static com.solranex.etrip.AppDriver.state;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.type;
import static com.solranex.etrip.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.xubao.DianZiBaoDanActivity;
import com.solranex.etrip.activity.xubao.InsurancePackageActivity;
import com.solranex.etrip.activity.xubao.InsuranceSureActivity;
import com.solranex.etrip.activity.xubao.InsuranceToPayActivity;
import com.solranex.etrip.activity.xubao.PolicyStateActivity;
import com.solranex.etrip.activity.xubao.XieYiActivity;
import com.solranex.etrip.activity.xubao.XuBaoDrivingCardActivity;
import com.solranex.etrip.activity.xubao.XuBaoUploadActivity;
import com.solranex.etrip.server.StandInServer;
import java.io.ByteArrayOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Owner info, the order's progress, paying a quote, and the issued policy. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceOrderTest {
    /**
     * These are seeded order codes. Their suffixes do not follow the declaration order: the issued
     * order ends in 2 and the paid one in 3.
     */
    static final String QUOTED = "XB0000000000000000000000000000001";
    static final String PAID = "XB0000000000000000000000000000003";
    static final String ISSUED = "XB0000000000000000000000000000002";

    @Before
    public void setUp() {
        StandInServer.start();
        // Read storage is granted before any screen starts, for every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The pay test waits for this flag to turn true, so it is reset after each test.
        InsuranceToPayActivity.paySuccess = false; // static: it would steer other tests' pay-success screens
    }

    /** Four photos and a phone go up; the server keeps them on a new order and the user goes home. */
    @Test
    public void ownerInfoIsStoredOnANewOrder() {
        login("13800000001");
        XuBaoUploadActivity upload = uploadScreen("XB9");
        click(upload, R.id.example_driving_card);
        // The example link only opens a sample screen. The upload screen has not finished, so the
        // test goes on filling it.
        assertTrue(next(upload) instanceof XuBaoDrivingCardActivity);
        fillAndSubmit(upload, "13912345678");
        Dialog done = waitForDialog();
        assertEquals("提交成功", dialogText(done, R.id.tv_dialog_title));

        JSONObject order = state().find("insurances", "insuranceCode", "XB9");
        assertEquals("13912345678", order.getString("phone"));
        // drivingLicenseMain holds all four photo URLs, comma-separated. The last URL's file name,
        // the part after its final '/', must be a key in the server's uploads; for example,
        // ".../upload/a.png" gives "a.png".
        String[] photos = order.getString("drivingLicenseMain").split(",");
        assertEquals(4, photos.length);
        assertNotNull(state().uploads.get(photos[3].substring(photos[3].lastIndexOf('/') + 1)));
        // Submitting also sets the user's insuranceStatus to "0".
        assertEquals("0", state().find("users", "mobile", "13800000001").getString("insuranceStatus"));

        done.findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(next(upload) instanceof HomeActivity);
        assertTrue(upload.isFinishing());
    }

    /** The mine tab's insurance entry of a paid order tells the policy is being issued and shows its progress up to the payment. */
    @Test
    public void mineTabShowsThePaidOrdersProgress() {
        HomeActivity home = mineTab("13800000013", "等待出单");
        assertEquals("保单出具中", text(home, R.id.tv_minefragment_safestate));
        click(home, R.id.rl_minefragment_safeall);
        Activity progress = next(home);
        assertTrue(progress instanceof PolicyStateActivity);
        waitFor("the progress", () -> progress.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        assertEquals("赵等", text(progress, R.id.tv_user));
        // The two tv2 fields show the paid order's dates as stored on the server. In the third
        // row, only the tv3_3 variant is visible.
        assertEquals("2024-03-05", text(progress, R.id.tv2_1));
        assertEquals("2024-03-07", text(progress, R.id.tv2_3));
        assertEquals(View.GONE, progress.findViewById(R.id.tv3_1).getVisibility());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tv3_3).getVisibility());
    }

    /** The quote is shown; a WeChat pay with points reaches the server decrypted and the order stays unpaid. */
    @Test
    public void quotePaidByWechatWithPointsStaysUnpaid() {
        InsuranceToPayActivity pay = toPay();
        assertEquals("京A·D1234", text(pay, R.id.tv_topay_chepaihao));
        assertEquals("王小明", text(pay, R.id.tv_topay_name));
        assertEquals("¥3863.80", text(pay, R.id.tv_topay_totle));
        // The button's amount is 5.00 below the total (3863.80 − 3858.80). The payment row later
        // records it with two decimals as 3858.80, while the button prints 3858.8.
        assertEquals("支付（¥3858.8）", text(pay, R.id.bt_pay));
        click(pay, R.id.cb_topay);
        click(pay, R.id.bt_pay);
        // The pay request is the first row of insurancePays. Only row 0 is read, so the seeded
        // state must hold no earlier payments.
        waitFor("the pay request", () -> !state().table("insurancePays").isEmpty());
        JSONObject payment = state().table("insurancePays").get(0);
        assertEquals("wx", payment.getString("payType"));
        assertEquals(QUOTED, payment.getString("insuranceCode"));
        assertEquals("u0000000000000000000000000000011", payment.getString("userCode"));
        assertEquals("1", payment.getString("useScore"));
        assertEquals("3858.80", payment.getString("amount"));
        assertEquals("unpaid", payment.getString("status"));
        // Waiting on the static flag shows the reply was handled. After that, the order's status
        // is still "1" and the pay screen stays open.
        waitFor("the decrypted reply handed to WeChat", () -> InsuranceToPayActivity.paySuccess);
        assertEquals("1", state().find("insurances", "insuranceCode", QUOTED).getString("status"));
        assertFalse(pay.isFinishing());
    }

    /** The agreement link of the pay screen opens the agreement of the quote's subsidy type. */
    @Test
    public void agreementLinkOpensTheAgreement() {
        InsuranceToPayActivity pay = toPay();
        TextView link = pay.findViewById(R.id.tv_topay_xieyi);
        // The first clickable span in the agreement text is taken as the link and invoked
        // directly, because a tap on part of a text is not simulated. The page name carries the
        // subsidy type, 15 here.
        ClickableSpan[] spans = ((Spannable) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Activity agreement = next(pay);
        assertTrue(agreement instanceof XieYiActivity);
        assertEquals("http://static.app.example/h5/insurance/xie-15.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_xieyi)).getLastLoadedUrl());
    }

    /** The mine tab's insurance entry of an issued policy shows the policy. */
    @Test
    public void mineTabShowsTheIssuedPolicy() {
        InsuranceSureActivity sure = issuedPolicy();
        assertEquals("中国人保", text(sure, R.id.tv_topay_title));
        assertEquals("皖A·E5678", text(sure, R.id.tv_pay_chepaihao));
        assertEquals("2024-02-10", text(sure, R.id.tv_pay_jiaostartdate));
        assertEquals("2025-02-09", text(sure, R.id.tv_pay_shangenddate));
        // The rv_topay_shangyexian list holds three items for this policy.
        assertEquals(3, ((RecyclerView) sure.findViewById(R.id.rv_topay_shangyexian)).getAdapter().getItemCount());
    }

    /** The policy's package detail lists the server's service package. */
    @Test
    public void policyPackageListsTheServices() {
        InsuranceSureActivity sure = issuedPolicy();
        click(sure, R.id.tv_pay_detail);
        Activity pack = next(sure);
        assertTrue(pack instanceof InsurancePackageActivity);
        RecyclerView list = pack.findViewById(R.id.rv_package);
        // The adapter is only set once the package has arrived, so the count waits until it is
        // non-null.
        waitFor("the package", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("¥0.00", text(pack, R.id.tv_money));
    }

    /** The policy's electronic-policy entry shows its images. */
    @Test
    public void electronicPolicyShowsTheImages() {
        InsuranceSureActivity sure = issuedPolicy();
        click(sure, R.id.tv_todianzibaodan);
        Activity bills = next(sure);
        assertTrue(bills instanceof DianZiBaoDanActivity);
        // This policy's electronic policy has two images.
        assertEquals(2, ((RecyclerView) bills.findViewById(R.id.rv_dianzibaodan)).getAdapter().getItemCount());
    }

    // ---- shared steps (also used by InsuranceRulesTest)

    /** The upload screen as the calculator opens it, with the quote's code. */
    static XuBaoUploadActivity uploadScreen(String insuranceCode) {
        return start(XuBaoUploadActivity.class, new Intent().putExtra("insuranceCode", insuranceCode));
    }

    /** Picks a photo for each of the four slots through the picker, types the phone and submits. */
    static void fillAndSubmit(XuBaoUploadActivity upload, String phone) {
        int[] slots = {R.id.upload_1, R.id.upload_2, R.id.upload_3, R.id.upload_4};
        // The slots are clicked in order. Each click starts a picker for a result, and the reply
        // carries PNG bytes under cutImg.
        for (int slot : slots) {
            click(upload, slot);
            // getNextStartedActivityForResult removes the request it returns, so each pass sees
            // its own slot's picker. receiveResult answers that same intent.
            Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
            shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cutImg", photo()));
        }
        type(upload, R.id.phone_et, phone);
        click(upload, R.id.upload_btn);
    }

    private static byte[] photo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is a blank 40×30 ARGB image. Only a valid PNG is needed, not any particular
        // content.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Dialog waitForDialog() {
        // The current latest dialog is captured first, so a dialog left over from earlier steps
        // cannot satisfy the wait; only a new one that is showing counts. A null before is fine,
        // since any new dialog differs from it.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the mine tab and, once the profile is loaded, its insurance entry. */
    static Activity fromMineTab(String mobile, String nickname) {
        HomeActivity home = mineTab(mobile, nickname);
        click(home, R.id.rl_minefragment_safeall);
        // The activity returned depends on the account's order: pay, progress or policy screen.
        return next(home);
    }

    /** The quoted order of 13800000011 (800 points) on the pay screen, loaded. */
    static InsuranceToPayActivity toPay() {
        Activity pay = fromMineTab("13800000011", "续保车主");
        assertTrue(pay instanceof InsuranceToPayActivity);
        // Two conditions are awaited before returning: the quote's scroll view is shown and the
        // plate field is filled.
        waitFor("the quote", () -> pay.findViewById(R.id.sv_topay).getVisibility() == View.VISIBLE
                && text(pay, R.id.tv_topay_chepaihao).length() > 0);
        return (InsuranceToPayActivity) pay;
    }

    private static InsuranceSureActivity issuedPolicy() {
        // For this account, the entry opens the policy screen. A filled plate field marks that the
        // policy has loaded.
        Activity sure = fromMineTab("13800000012", "安心出行");
        assertTrue(sure instanceof InsuranceSureActivity);
        waitFor("the policy", () -> text(sure, R.id.tv_pay_chepaihao).length() > 0);
        return (InsuranceSureActivity) sure;
    }
}
