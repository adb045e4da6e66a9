// Part of the stand-in backend (test scope): the endpoints of the app's shell part - the daily push
// picture, the car brands and models and the user's choice of car, and paying an event (money by
// WeChat or Alipay, or points).
// Tables (seed/shell.json): publishPics, carBrands (each with its motorcycleTypes); orders (shared with
// mine) get a row per payment; activities are discovery's (shell.json adds one paid with points, and a
// user with no car and no profile yet).
// A money order stays unpaid: no pay app answers here, so nothing ever marks it paid.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import static com.solranex.etrip.server.Req.obj;

public class ShellEndpoints {

    static void register(StandInServer server) {
        server.post("getPublishPicForApp.do", req -> {
            // The newest picture whose day range holds today; an empty picUrl hides the overlay.
            String today = req.state.now().substring(0, 10);
            for (JSONObject pic : req.state.table("publishPics")) {
                if (pic.getString("startDay").compareTo(today) <= 0 && pic.getString("endDay").compareTo(today) >= 0) {
                    return req.ok(obj("picUrl", pic.getString("picUrl"), "outUrl", pic.getString("outUrl"),
                            "activityCode", pic.getString("activityCode"), "title", pic.getString("title"),
                            "content", pic.getString("content"), "isPayEnabled", pic.getIntValue("isPayEnabled")));
                }
            }
            return req.ok(obj("picUrl", "", "outUrl", "", "activityCode", "", "title", "", "content", "", "isPayEnabled", 0));
        });
        server.post("getBrandsAndMotorcycleType.do", req -> req.ok(obj("brands", req.state.table("carBrands"))));
        server.post("addUserCarTypeForApp.do", req -> {
            JSONObject user = req.user();
            JSONObject type = motorcycleType(req, req.need("motorcycleTypeCode"));
            if (type == null) {
                return req.fail(Req.CODE_ERROR, "车型不存在");
            }
            if (user.getIntValue("isSelectedCarType") == 1) {
                return req.fail(Req.CODE_ERROR, "车型已设置，不能修改");
            }
            long purchase;
            try {
                purchase = Long.parseLong(req.need("purchaseTime"));
            } catch (NumberFormatException e) {
                return req.fail(Req.CODE_ERROR, "购车时间不正确");
            }
            user.put("isSelectedCarType", 1);
            user.put("motorcycleTypeCode", type.getString("motorcycleTypeCode"));
            user.put("carTypeName", type.getString("brandsName") + type.getString("motorcycleTypeName"));
            user.put("batteryName", type.getString("batteryName"));
            user.put("maxMileage", type.getString("maxMileage"));
            user.put("fastCharge", type.getString("fastCharge"));
            user.put("trickleCharge", type.getString("trickleCharge"));
            user.put("purchaseTimeMonth", new SimpleDateFormat("yyyy-MM").format(purchase));
            user.put("carCardNumber", req.param("carCardNumber", ""));
            return req.ok(obj("addScore", CommonEndpoints.award(req, user, "carType")));
        });
        server.postEncrypted("payWxForActivity.do", req -> {
            JSONObject order = newOrder(req, "1");
            if (order == null) {
                return req.ok(obj("appid", "", "partnerid", "", "prepayid", "", "packageValue", "", "noncestr", "",
                        "timestamp", "", "sign", ""));
            }
            String nonce = req.state.newCode();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return req.ok(obj("appid", "WECHAT_APP_ID", "partnerid", "etrip", "prepayid", order.getString("orderSerial"),
                    "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                    "sign", sign(order.getString("orderSerial") + nonce + timestamp)));
        });
        server.postEncrypted("alipayForActivity.do", req -> {
            JSONObject order = newOrder(req, "0");
            if (order == null) {
                return req.ok(obj("alipaySign", ""));
            }
            String info = "service=\"" + req.param("service", "") + "\"&out_trade_no=\"" + order.getString("orderSerial")
                    + "\"&subject=\"" + order.getString("activityTitle") + "\"&body=\"" + req.param("detail", "")
                    + "\"&total_fee=\"" + String.format("%.2f", order.getDoubleValue("total")) + "\"";
            // Alipay reads sign_type "RSA" as an RSA signature, Base64-encoded, over the info
            // string, but this stub puts the uppercase hex of Java's String.hashCode there, so a
            // real Alipay SDK would not accept the order string.
            return req.ok(obj("alipaySign", info + "&sign=\"" + sign(info) + "\"&sign_type=\"RSA\""));
        });
        server.post("purchaseByScoresForApp.do", req -> {
            JSONObject user = req.user();
            JSONObject activity = req.state.find("activities", "activityCode", req.need("activityCode"));
            int number = req.intParam("exchangeNum", 0);
            if (activity == null || expired(req, activity)) {
                return req.fail(Req.CODE_ERROR, "该活动已过期");
            }
            if (number <= 0) {
                return req.fail(Req.CODE_ERROR, "支付数量不能为0");
            }
            int cost = activity.getIntValue("points") * number;
            int score = user.getIntValue("score");
            if (score < 100 || score < cost) {
                return req.fail(Req.CODE_ERROR, "积分不足");
            }
            user.put("score", score - cost);
            req.state.table("scoreRecords").add(0, obj("userCode", user.getString("userCode"), "type", "exchange",
                    "score", -cost, "desc", "积分兑换活动", "createTime", req.state.now()));
            JSONObject order = order(req, user, activity, number, "3");
            order.put("price", 0.0);
            order.put("total", 0.0);
            order.put("costPoints", cost);
            order.put("isPaied", "1");
            order.put("payTime", req.state.now());
            return req.ok();
        });
    }

    /**
     * An unpaid order for the event at the requested count, or null when the event is unknown or over
     * (the app then says it cannot be paid). With useScore "1" the points discount applies.
     */
    private static JSONObject newOrder(Req req, String payType) {
        JSONObject user = req.user();
        JSONObject activity = req.state.find("activities", "activityCode", req.need("activityCode"));
        int number;
        try {
            number = Integer.parseInt(req.need("numbers").trim());
        } catch (NumberFormatException e) {
            throw new Fail(Req.CODE_ERROR, "支付数量不正确");
        }
        if (number <= 0) {
            throw new Fail(Req.CODE_ERROR, "支付数量不能为0");
        }
        if (activity == null || expired(req, activity)) {
            return null;
        }
        JSONObject order = order(req, user, activity, number, payType);
        double price = activity.getDoubleValue("price");
        double total = price * number;
        int points = activity.getIntValue("points") * number;
        int score = user.getIntValue("score");
        if ("1".equals(req.param("useScore")) && activity.getDoubleValue("discount") > 0 && score >= 100 && score >= points) {
            double reduce = (price - activity.getDoubleValue("discountPrice")) * number;
            total -= reduce;
            // Kept as the multiplier OrderListAdapter reads: the list shows price x count x discount paid.
            order.put("discount", price > 0 ? activity.getDoubleValue("discountPrice") / price : 0);
            order.put("costPoints", points);
        }
        order.put("price", price);
        order.put("total", total);
        return order;
    }

    private static JSONObject order(Req req, JSONObject user, JSONObject activity, int number, String payType) {
        String serial = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", req.state.nextId());
        JSONObject order = obj("orderSerial", serial, "userCode", user.getString("userCode"),
                "activityCode", activity.getString("activityCode"), "isPaied", "0",
                "activityTitle", activity.getString("activityTitle"), "activityPic", activity.getString("activityPic"),
                "payTime", "", "payType", payType, "numbers", number, "price", 0.0, "discount", 0,
                "total", 0.0, "costPoints", 0, "createTime", req.state.now());
        req.state.table("orders").add(0, order);
        return order;
    }

    private static boolean expired(Req req, JSONObject activity) {
        String end = activity.getString("endTime");
        try {
            return end != null && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static JSONObject motorcycleType(Req req, String code) {
        for (JSONObject brand : req.state.table("carBrands")) {
            JSONArray types = brand.getJSONArray("motorcycleTypes");
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                if (code.equals(type.getString("motorcycleTypeCode"))) {
                    JSONObject found = Req.copy(type);
                    found.put("brandsName", brand.getString("brandsName"));
                    return found;
                }
            }
        }
        return null;
    }

    /** A stand-in signature: a digest of the order fields (no pay platform checks it here). */
    private static String sign(String text) {
        return Integer.toHexString(text.hashCode()).toUpperCase();
    }
}
