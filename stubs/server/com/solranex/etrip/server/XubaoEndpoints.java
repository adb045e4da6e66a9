// Part of the stand-in backend (test scope): the endpoints of the app's xubao part (car-insurance
// renewal) - the FAQ, the car-owner info upload, an order's progress, its quote for payment and its
// issued policy, the service package, and the WeChat / Alipay pay requests. Tables: insurances,
// insurancePays, insuranceFaqs (seed/xubao.json), read with the shared users table, whose
// insuranceCode / insuranceStatus follow the user's order.
// An order's status: "0" owner info submitted, "1" quoted (to pay), "2" paid, "3" policy issued.
// No pay app or pay server is reachable here, so a pay request records an unpaid payment and
// answers with what the SDK needs; nothing marks it paid.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.solranex.etrip.server.Req.obj;

/**
 * Registers handlers that keep insurance orders in the shared state. The owner-info post creates
 * or fills an order at status 0 and copies its code and status onto the user row. Lookups build a
 * quote from the stored fees, taking 15% or 25% off the commercial fees for preferential types 1
 * and 2 and valuing points at 100 per yuan. The two pay posts add an unpaid row at the front of
 * insurancePays and sign their reply with the class's fixed merchant values.
 */
public class XubaoEndpoints {

    /** The merchant the stand-in signs pay orders for. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "STANDIN-PARTNER";
    private static final String ALIPAY_PARTNER = "STANDIN-ALIPAY-PARTNER";
    private static final String SIGN_KEY = "stand-in-merchant-key";
    /** Points needed before any can be used, and points per yuan. */
    private static final int MIN_POINTS = 100;
    private static final int POINTS_PER_YUAN = 100;

    static void register(StandInServer server) {
        server.post("getFAQOnInsuranceForApp.do", req -> req.ok(obj("faqs", req.state.table("insuranceFaqs"))));
        server.post("addCarOwnerInfoForApp.do", req -> {
            JSONObject user = req.user();
            String code = req.need("insuranceCode");
            String phone = req.need("phone").trim();
            String licence = req.need("drivingLicenseMain");
            if (phone.length() != 11) {
                return req.fail(Req.CODE_ERROR, "请输入11位手机号");
            }
            JSONObject order = req.state.find("insurances", "insuranceCode", code);
            if (order != null && (!order.getString("userCode").equals(user.getString("userCode"))
                    || !"0".equals(order.getString("status")) || !order.getString("drivingLicenseMain").isEmpty())) {
                return req.fail(Req.CODE_ERROR, "该保单已提交过车主信息");
            }
            if (order == null) {
                order = obj("insuranceCode", code, "userCode", user.getString("userCode"), "status", "0",
                        "submitTime", req.state.now(), "quoteTime", "", "payTime", "", "policyTime", "");
                req.state.table("insurances").add(order);
            }
            order.put("phone", phone);
            order.put("drivingLicenseMain", licence);
            setStatus(req, order, "0");
            return req.ok();
        });
        server.post("getInsuranceOrderForApp.do", req -> {
            JSONObject order = order(req, req.need("insuranceCode"));
            String status = order.getString("status");
            switch (req.param("insuranceStatus", "")) {
                case "1":
                    if ("0".equals(status)) {
                        return req.fail(Req.CODE_ERROR, "保单正在报价中，请稍后查看");
                    }
                    return req.ok(quote(req, order));
                case "3":
                    if (!"3".equals(status)) {
                        return req.fail(Req.CODE_ERROR, "保单尚未出具");
                    }
                    JSONObject policy = quote(req, order);
                    for (String field : new String[]{"insuranceForceStart", "insuranceForceEnd",
                            "insuranceCommercialStart", "insuranceCommercialEnd"}) {
                        policy.put(field, String.valueOf(millis(order.getString(field), "yyyy-MM-dd")));
                    }
                    policy.put("elecInsuranceBillList", order.getJSONArray("elecInsuranceBillList"));
                    return req.ok(policy);
                default:
                    // The progress: the time of each step done so far, in order.
                    List<String> nodes = new ArrayList<>();
                    for (String field : new String[]{"submitTime", "quoteTime", "payTime", "policyTime"}) {
                        String time = order.getString(field);
                        if (time != null && !time.isEmpty()) {
                            nodes.add(String.valueOf(millis(time, "yyyy-MM-dd HH:mm:ss")));
                        }
                    }
                    return req.ok(obj("insuranceUserName", userName(req, order), "nodeList", nodes));
            }
        });
        server.post("getInsurancePackageForApp.do", req -> {
            JSONObject pack = order(req, req.need("insuranceCode")).getJSONObject("insurancePackage");
            return req.ok(obj("insurancePackage", pack == null ? new JSONArray() : pack.getJSONArray("content")));
        });
        server.postEncrypted("payWxForInsurance.do", req -> {
            JSONObject payment = payment(req, "wx");
            if (payment == null) {
                return req.ok(obj("isPaied", "1"));
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + payment.getString("payCode");
            String nonce = req.state.newCode();
            // WeChat's app-pay signature: the fields sorted by name, then the merchant key, MD5, upper case.
            String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY).toUpperCase(Locale.ROOT);
            return req.ok(obj("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", prepayId,
                    "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign));
        });
        server.postEncrypted("alipayForInsurance.do", req -> {
            JSONObject payment = payment(req, "ali");
            if (payment == null) {
                return req.ok(obj("isPaied", "1"));
            }
            String orderInfo = "partner=\"" + ALIPAY_PARTNER + "\"&seller_id=\"" + ALIPAY_PARTNER + "\""
                    + "&out_trade_no=\"" + payment.getString("payCode") + "\""
                    + "&subject=\"" + req.param("detail", "保单支付") + "\""
                    + "&body=\"" + payment.getString("insuranceCode") + "\""
                    + "&total_fee=\"" + payment.getString("amount") + "\""
                    + "&notify_url=\"" + req.server.baseUrl() + "alipayNotify.do\""
                    + "&service=\"" + req.param("service", "mobile.securitypay.pay") + "\""
                    + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            String sign = md5(orderInfo + SIGN_KEY);
            return req.ok(obj("alipaySign", orderInfo + "&sign=\"" + sign + "\"&sign_type=\"MD5\""));
        });
    }

    /** The order of that code, or fail(1). */
    private static JSONObject order(Req req, String code) {
        JSONObject order = req.state.find("insurances", "insuranceCode", code);
        if (order == null) {
            throw new Fail(Req.CODE_ERROR, "保单不存在");
        }
        return order;
    }

    /** Moves the order to status and the owner's user row with it. */
    private static void setStatus(Req req, JSONObject order, String status) {
        order.put("status", status);
        JSONObject owner = req.state.find("users", "userCode", order.getString("userCode"));
        if (owner != null) {
            owner.put("insuranceCode", order.getString("insuranceCode"));
            owner.put("insuranceStatus", status);
        }
    }

    private static String userName(Req req, JSONObject order) {
        String name = order.getString("carOwnerName");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        JSONObject owner = req.state.find("users", "userCode", order.getString("userCode"));
        return owner == null ? "" : owner.getString("userNickname");
    }

    /** A quoted order as vo.InsuranceOneVo reads it: fees, subsidy, total and what points can take off. */
    private static JSONObject quote(Req req, JSONObject order) {
        double force = number(order.getString("insuranceForce"));
        double tax = number(order.getString("carShipTax"));
        double commercial = 0;
        JSONArray details = order.getJSONArray("insuranceDetailList");
        for (int i = 0; i < details.size(); i++) {
            commercial += number(details.getJSONObject(i).getString("insuranceFee"));
        }
        int type = order.getIntValue("preferentialType");
        double discount = commercial * (type == 1 ? 0.15 : type == 2 ? 0.25 : 0);
        JSONObject owner = req.state.find("users", "userCode", order.getString("userCode"));
        int points = owner == null ? 0 : owner.getIntValue("score");
        int scoreCost = order.getIntValue("scoreCost");
        JSONObject pack = order.getJSONObject("insurancePackage");
        return obj("companyCode", order.getString("companyCode"), "carCardNumber", order.getString("carCardNumber"),
                "carOwnerName", order.getString("carOwnerName"), "identityCardNo", order.getString("identityCardNo"),
                "insuranceForce", money(force), "carShipTax", money(tax), "forceTotal", money(force + tax),
                "insuranceDetailList", details, "commercialTotal", money(commercial),
                "preferentialType", type, "evyDiscount", money(discount),
                "insuranceFeeShould", money(force + tax + commercial),
                "insuranceFeePaied", money(force + tax + commercial - discount),
                "insurancePackage", pack == null ? obj("title", "", "content", new JSONArray()) : pack,
                "currentPoints", points, "scoreCost", scoreCost,
                "isScorePay", points >= MIN_POINTS && points >= scoreCost ? "1" : "0",
                "discountMoney", money((double) scoreCost / POINTS_PER_YUAN));
    }

    /**
     * Records an unpaid payment of the user's quoted order (fields userCode, insuranceCode, useScore);
     * null when the order is already paid. Using points needs enough of them.
     */
    private static JSONObject payment(Req req, String payType) {
        JSONObject user = req.user();
        JSONObject order = order(req, req.need("insuranceCode"));
        if (!order.getString("userCode").equals(user.getString("userCode"))) {
            throw new Fail(Req.CODE_ERROR, "保单不存在");
        }
        String status = order.getString("status");
        if ("2".equals(status) || "3".equals(status)) {
            return null;
        }
        if (!"1".equals(status)) {
            throw new Fail(Req.CODE_ERROR, "保单正在报价中，暂不能支付");
        }
        JSONObject quote = quote(req, order);
        double amount = number(quote.getString("insuranceFeePaied"));
        boolean useScore = "1".equals(req.param("useScore"));
        if (useScore) {
            if (!"1".equals(quote.getString("isScorePay"))) {
                throw new Fail(Req.CODE_ERROR, "积分不足，无法抵扣");
            }
            amount -= number(quote.getString("discountMoney"));
        }
        JSONObject payment = obj("payCode", req.state.newCode(), "insuranceCode", order.getString("insuranceCode"),
                "userCode", user.getString("userCode"), "payType", payType, "useScore", useScore ? "1" : "0",
                "scoreCost", useScore ? quote.getIntValue("scoreCost") : 0, "amount", money(amount),
                "status", "unpaid", "createTime", req.state.now());
        req.state.table("insurancePays").add(0, payment);
        return payment;
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static long millis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            throw new Fail(Req.CODE_ERROR, "日期有误: " + time);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
