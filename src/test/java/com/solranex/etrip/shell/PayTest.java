package com.solranex.etrip.shell;

import static com.solranex.etrip.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.PayFailActivity;
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.PaySuccessActivity;
import com.solranex.etrip.activity.mine.OrderActivity;
import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an event's fee by Alipay or WeChat, or with points, from the event page's sign-up button. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String TRIP = "e0000000000000000000000000000001";
    private static final String CHARGE_DAY = "e0000000000000000000000000000003";
    private static final String USER = "u0000000000000000000000000000001";
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.get().state();
        AppDriver.login("13800000001");
    }

    /** The event page as the push picture opens it, signed up for: the pay screen that the server's check leads to. */
    private Activity signUp(String activityCode) {
        Intent intent = new Intent().putExtra("code", activityCode).putExtra("isPayEnabled", 0)
                .putExtra("url", StandInServer.get().baseUrl() + "upload/promo.html").putExtra("title", "活动");
        HuoDongActivity event = AppDriver.start(HuoDongActivity.class, intent);
        AppDriver.click(event, R.id.tv_pay);
        AppDriver.waitFor("the pay screen", () -> shadowOf(event).peekNextStartedActivity() != null);
        return AppDriver.next(event);
    }

    private List<JSONObject> orders(String activityCode) {
        return state.where("orders", "activityCode", activityCode);
    }

    /** Two places paid by Alipay; no Alipay app answers, so the failure screen shows and the order stays unpaid. */
    @Test
    public void alipayForTwoPlacesEndsUnpaid() {
        PayMoneyActivity pay = (PayMoneyActivity) signUp(TRIP);
        assertEquals("¥ 199.00", text(pay, R.id.total_price));
        AppDriver.click(pay, R.id.add);
        assertEquals("¥ 398.00", text(pay, R.id.total_price));
        AppDriver.click(pay, R.id.ll_pay_ali);
        AppDriver.click(pay, R.id.tv_pay);
        AppDriver.waitFor("the pay result", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = AppDriver.next(pay);
        assertTrue(result instanceof PayFailActivity);
        assertEquals("支付失败", text(result, R.id.tv_title));
        JSONObject order = orders(TRIP).get(0);
        assertEquals(USER, order.getString("userCode"));
        assertEquals(2, order.getIntValue("numbers"));
        assertEquals(398.0, order.getDoubleValue("total"), 0.001);
        assertEquals("0", order.getString("isPaied"));
    }

    /** An Alipay answer of paid (9000, given by the test) shows the success screen, whose button opens my orders. */
    @Test
    public void paidAlipayResultShowsSuccessAndLeadsToMyOrders() throws Exception {
        PayMoneyActivity pay = (PayMoneyActivity) signUp(TRIP);
        Field field = PayMoneyActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        ((Handler) field.get(pay)).obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        AppDriver.idle();
        assertTrue(pay.isFinishing());
        Activity success = AppDriver.next(pay);
        assertTrue(success instanceof PaySuccessActivity);
        assertEquals("支付成功", text(success, R.id.tv_title));
        AppDriver.click(success, R.id.see_detail);
        assertEquals(OrderActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** With enough points the discount applies; the encrypted WeChat order reaches the server readable and stays unpaid; an ended event can't be paid. */
    @Test
    public void pointsDiscountWechatOrderStaysUnpaidAndAnEndedEventIsRefused() {
        state.find("users", "userCode", USER).put("score", 600);
        PayMoneyActivity pay = (PayMoneyActivity) signUp(TRIP);
        assertEquals("¥ 179.00", text(pay, R.id.total_price));
        assertEquals("消耗500积分，享9.0折优惠", text(pay, R.id.jifen_shuoming));
        AppDriver.click(pay, R.id.use_jifen_switch);
        assertEquals("¥ 199.00", text(pay, R.id.total_price));
        AppDriver.click(pay, R.id.use_jifen_switch);
        AppDriver.click(pay, R.id.ll_pay_wx);
        AppDriver.click(pay, R.id.tv_pay);
        AppDriver.waitFor("the WeChat order", () -> !orders(TRIP).isEmpty());
        JSONObject order = orders(TRIP).get(0);
        assertEquals("1", order.getString("payType"));
        assertEquals(179.0, order.getDoubleValue("total"), 0.001);
        assertEquals(500, order.getIntValue("costPoints"));
        assertEquals("0", order.getString("isPaied"));

        Intent ended = new Intent().putExtra("code", "e0000000000000000000000000000002").putExtra("price", 10.0)
                .putExtra("activityTitle", "充电站打卡赢积分");
        PayMoneyActivity late = AppDriver.start(PayMoneyActivity.class, ended);
        AppDriver.click(late, R.id.tv_pay);
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("无法支付，该活动已过期"));
        assertTrue(orders("e0000000000000000000000000000002").isEmpty());
    }

    /** An event for points is exchanged; the server takes the points and keeps a paid order. */
    @Test
    public void payAnEventWithPoints() {
        PayJifenActivity pay = (PayJifenActivity) signUp(CHARGE_DAY);
        assertEquals("50积分", text(pay, R.id.total_price));
        AppDriver.click(pay, R.id.tv_pay);
        AppDriver.waitFor("the exchange", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(70, state.find("users", "userCode", USER).getIntValue("score"));
        JSONObject order = orders(CHARGE_DAY).get(0);
        assertEquals("1", order.getString("isPaied"));
        assertEquals(50, order.getIntValue("costPoints"));
    }

    /** More places than the points cover greys the pay button out. */
    @Test
    public void pointsShortOfTheTotalDisablePaying() {
        PayJifenActivity pay = (PayJifenActivity) signUp(CHARGE_DAY);
        AppDriver.click(pay, R.id.add);
        AppDriver.click(pay, R.id.add);
        assertEquals("150积分", text(pay, R.id.total_price));
        assertEquals("现有120积分，共需150积分", text(pay, R.id.jifen_shuoming));
        assertFalse(pay.findViewById(R.id.tv_pay).isClickable());
    }

    /** A typed quantity that the points no longer cover turns points off and shows the full price. */
    @Test
    public void typedQuantityBeyondThePointsShowsTheFullPrice() {
        state.find("users", "userCode", USER).put("score", 600);
        PayMoneyActivity pay = (PayMoneyActivity) signUp(TRIP);
        assertEquals("¥ 179.00", text(pay, R.id.total_price));
        AppDriver.type(pay, R.id.et_number, "2");
        assertEquals("¥ 398.00", text(pay, R.id.total_price));
    }
}
