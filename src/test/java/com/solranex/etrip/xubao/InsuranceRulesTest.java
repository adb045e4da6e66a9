/*
 * Robolectric tests of the insurance pay, owner-info upload, progress and calculator screens, run
 * against StandInServer, whose tables each test edits and reads through state(). Each test changes
 * rows before or while a screen is open, then checks the views, toasts and dialogs it shows, the
 * rows it writes and the activity it starts next. The order codes QUOTED and ISSUED and the
 * helpers toPay, uploadScreen, fillAndSubmit, fromMineTab and waitForDialog come from
 * InsuranceOrderTest, so these tests share its seed data. tearDown clears the one static flag the
 * pay screen keeps.
 */
package com.solranex.etrip.xubao;

import static com.solranex.etrip.AppDriver.click;
import static com.solranex.etrip.AppDriver.login;
import static com.solranex.etrip.AppDriver.next;
import static com.solranex.etrip.AppDriver.start;
import static com.solranex.etrip.AppDriver.state;
import static com.solranex.etrip.AppDriver.text;
import static com.solranex.etrip.AppDriver.type;
import static com.solranex.etrip.AppDriver.waitFor;
import static com.solranex.etrip.xubao.InsuranceOrderTest.ISSUED;
import static com.solranex.etrip.xubao.InsuranceOrderTest.QUOTED;
import static com.solranex.etrip.xubao.InsuranceOrderTest.dialogText;
import static com.solranex.etrip.xubao.InsuranceOrderTest.fillAndSubmit;
import static com.solranex.etrip.xubao.InsuranceOrderTest.fromMineTab;
import static com.solranex.etrip.xubao.InsuranceOrderTest.toPay;
import static com.solranex.etrip.xubao.InsuranceOrderTest.uploadScreen;
import static com.solranex.etrip.xubao.InsuranceOrderTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayFailActivity;
import com.solranex.etrip.activity.xubao.InsuranceServiceActivity;
import com.solranex.etrip.activity.xubao.InsuranceToPayActivity;
import com.solranex.etrip.activity.xubao.PolicyStateActivity;
import com.solranex.etrip.activity.xubao.XuBaoDetailActivity;
import com.solranex.etrip.activity.xubao.XuBaoH5CounterActivity;
import com.solranex.etrip.activity.xubao.XuBaoUploadActivity;
import com.solranex.etrip.server.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the insurance jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRulesTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test can reach StandInServer and its tables through
        // state().
        StandInServer.start();
        // The permission is granted to the Robolectric application up front, so any screen that
        // checks it finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        InsuranceToPayActivity.paySuccess = false; // static: it would steer other tests' pay-success screens
    }

    /** Points take money off only from 100 points and only when they cover the order's cost. */
    @Test
    public void pointsDiscountNeedsEnoughPoints() {
        // 60 is under the 100-point floor, so the unusable-points panel shows and the usable one
        // stays hidden.
        state().find("users", "mobile", "13800000011").put("score", 60);
        InsuranceToPayActivity pay = toPay();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_topay_bukeyong).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_topay_keyong).getVisibility());
        assertTrue(text(pay, R.id.tv_bukeyong).matches("当前积分\\d+，满100积分才可抵扣保费"));
        // With no points taken off, the button shows the full quoted price.
        assertEquals("支付（¥3863.8）", text(pay, R.id.bt_pay));

        state().find("users", "mobile", "13800000011").put("score", 300);
        // A new screen is started because the score is read when the quote loads, not on the open
        // one.
        InsuranceToPayActivity again = start(InsuranceToPayActivity.class, new Intent().putExtra("insuranceCode", QUOTED));
        waitFor("the quote", () -> again.findViewById(R.id.ll_topay_bukeyong).getVisibility() == View.VISIBLE);
        // 300 clears the 100-point floor but this order would need 500 points, so the points are
        // still refused.
        assertEquals("当前积分300，本单抵扣需500积分，积分不足", text(again, R.id.tv_bukeyong));
    }

    /** Paying needs the agreement; switching points off pays the full price without them. */
    @Test
    public void payNeedsAgreementAndPointsCanBeSwitchedOff() {
        InsuranceToPayActivity pay = toPay();
        // The agreement box is not yet ticked, so this click only gives the toast and no pay row
        // is written.
        click(pay, R.id.bt_pay);
        assertEquals("请同意协议后再去支付哦~", ShadowToast.getTextOfLatestToast());
        // Switching points off from their default sets the price back to the full amount.
        click(pay, R.id.use_jifen_switch);
        assertEquals("支付（¥3863.8）", text(pay, R.id.bt_pay));
        click(pay, R.id.cb_topay);
        click(pay, R.id.bt_pay);
        // The pay request is sent asynchronously, so the test polls until the server has a row.
        waitFor("the pay request", () -> !state().table("insurancePays").isEmpty());
        assertEquals(1, state().table("insurancePays").size());
        JSONObject payment = state().table("insurancePays").get(0);
        assertEquals("0", payment.getString("useScore"));
        // The stored amount has two decimals ("3863.80") while the button shows one ("3863.8").
        assertEquals("3863.80", payment.getString("amount"));
    }

    /** Alipay without the pay app ends on the pay-fail screen; the order stays unpaid. */
    @Test
    public void alipayWithoutPayAppFails() {
        InsuranceToPayActivity pay = toPay();
        // Alipay is chosen over the default method before paying.
        click(pay, R.id.ll_pay_ali);
        click(pay, R.id.cb_topay);
        click(pay, R.id.bt_pay);
        // The test environment has no Alipay app, so the flow is expected to end on
        // PayFailActivity.
        waitFor("the pay result", () -> lastStarted(pay, PayFailActivity.class));
        JSONObject payment = state().table("insurancePays").get(0);
        assertEquals("ali", payment.getString("payType"));
        assertEquals("unpaid", payment.getString("status"));
        // The pay row stays unpaid and the order keeps status "1", so it can still be paid later.
        assertEquals("1", state().find("insurances", "insuranceCode", QUOTED).getString("status"));
    }

    /** An order paid meanwhile is not paid twice: the pay button shows its progress instead. */
    @Test
    public void paidOrderOpensItsProgress() {
        InsuranceToPayActivity pay = toPay();
        // The order is marked paid on the server after the screen has loaded its quote, so the
        // screen does not know yet.
        state().find("insurances", "insuranceCode", QUOTED).put("status", "2");
        click(pay, R.id.cb_topay);
        click(pay, R.id.bt_pay);
        waitFor("the progress screen", () -> lastStarted(pay, PolicyStateActivity.class));
        // No pay row shows that the screen checked the order's status before asking to pay.
        assertTrue(state().table("insurancePays").isEmpty());
    }

    /** An order still being quoted shows the retry view; retrying after the quote shows it. */
    @Test
    public void unquotedOrderShowsRetry() {
        // Status "0" makes the quote request fail, so the pay screen shows its error view.
        state().find("insurances", "insuranceCode", QUOTED).put("status", "0");
        // The pay screen is started directly here rather than through toPay, so the login is done
        // by hand.
        login("13800000011");
        InsuranceToPayActivity pay = start(InsuranceToPayActivity.class, new Intent().putExtra("insuranceCode", QUOTED));
        waitFor("the error view", () -> pay.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.sv_topay).getVisibility());
        // The status is set to quoted before the retry, so the reload finds a quote.
        state().find("insurances", "insuranceCode", QUOTED).put("status", "1");
        click(pay, R.id.tv_jiazai);
        waitFor("the quote", () -> pay.findViewById(R.id.sv_topay).getVisibility() == View.VISIBLE);
        assertEquals("京A·D1234", text(pay, R.id.tv_topay_chepaihao));
    }

    /** Owner info needs all four photos and the phone; an order that has it already refuses a second one. */
    @Test
    public void ownerInfoIsCompleteAndSentOnce() {
        login("13800000012");
        // The ISSUED order already has owner info, as the kept phone asserted below shows.
        XuBaoUploadActivity upload = uploadScreen(ISSUED);
        type(upload, R.id.phone_et, "13912345678");
        // Only the phone is filled, without the photos, so the screen stops before any upload.
        click(upload, R.id.upload_btn);
        assertEquals("证件信息填写不全", ShadowToast.getTextOfLatestToast());
        assertTrue(state().uploads.isEmpty());

        fillAndSubmit(upload, "13912345678");
        Dialog refused = waitForDialog();
        assertEquals("温馨提示", dialogText(refused, R.id.tv_dialog_title));
        // The order keeps its earlier phone, so the second submission was refused, not stored.
        assertEquals("13800000012", state().find("insurances", "insuranceCode", ISSUED).getString("phone"));
        refused.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(refused.isShowing());
        // Confirming only closes the dialog; the upload screen stays open.
        assertFalse(upload.isFinishing());
    }

    /** A user without an order sees the empty progress, with nothing asked of the server. */
    @Test
    public void noOrderShowsEmptyProgress() {
        // fromMineTab opens the progress entry as a user who has no order.
        Activity progress = fromMineTab("13800000001", "电驾小王");
        assertTrue(progress instanceof PolicyStateActivity);
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tv_noorder).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.ll_user).getVisibility());
    }

    /** Leaving the calculator asks first; it opens the promo page when no hub is open, else returns to the hub. */
    @Test
    public void leavingTheCalculator() {
        XuBaoH5CounterActivity alone = start(XuBaoH5CounterActivity.class);
        // Back only asks for confirmation; the screen stays open until the dialog is confirmed.
        alone.onBackPressed();
        assertFalse(alone.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(alone.isFinishing());
        // Opened with no hub beneath it, the calculator starts the detail screen on leaving.
        assertTrue(next(alone) instanceof XuBaoDetailActivity);

        InsuranceServiceActivity hub = start(InsuranceServiceActivity.class);
        click(hub, R.id.ll_calculator);
        // Opened from the hub, the calculator returns to it, so confirming finishes it without
        // starting anything.
        XuBaoH5CounterActivity counter = (XuBaoH5CounterActivity) next(hub);
        counter.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(counter.isFinishing());
        assertNull(shadowOf(counter).getNextStartedActivity());
    }

    private static boolean lastStarted(Activity activity, Class<? extends Activity> cls) {
        // peekNextStartedActivity leaves the intent queued, so waitFor can call this again and
        // again until the screen appears.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }
}
