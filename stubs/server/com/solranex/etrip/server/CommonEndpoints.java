// Part of the stand-in backend (test scope): the endpoints all parts share - account (login, SMS
// codes, register, password reset), uploads, user info and profile edits, app version, points,
// push device, banners, comments and replies, praise, agree/against and collections - and helpers
// the parts' endpoints may call (award, commentView, praised, praiseCount, collected, putVotes, author).
// Tables: users, versions, banners, scoreRules, scoreRecords, comments, praises, agrees,
// collections, devices (seed/common.json).
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import static com.solranex.etrip.server.Req.obj;

/**
 * Each endpoint reads and writes rows through req.state's find, where and table, so what one
 * request stores is seen by later requests: a token from loginView, an SMS code, a comment or a
 * score record. loginView keys each new token to the user's userCode in state.tokens.
 */
public class CommonEndpoints {

    static void register(StandInServer server) {
        server.post("login.do", req -> {
            JSONObject user = req.state.find("users", "mobile", req.param("username", ""));
            if (user == null || !user.getString("password").equals(req.param("password"))) {
                return req.fail(Req.CODE_ERROR, "手机号或密码错误");
            }
            return req.ok(loginView(req, user));
        });
        server.post("sendSmsForApp.do", req -> {
            String mobile = mobile(req);
            if (req.state.find("users", "mobile", mobile) != null) {
                return req.fail(Req.CODE_ERROR, "该手机号已注册");
            }
            sendSms(req, mobile);
            return req.ok();
        });
        server.post("registerSubmitForApp.do", req -> {
            String mobile = mobile(req);
            checkSms(req, mobile);
            if (req.state.find("users", "mobile", mobile) != null) {
                return req.fail(Req.CODE_ERROR, "该手机号已注册");
            }
            String password = req.param("password", "");
            if (password.length() < 6 || password.length() > 20) {
                return req.fail(Req.CODE_ERROR, "密码应为6-20位");
            }
            JSONObject inviter = null;
            if (!req.param("inventedCode", "").isEmpty()) {
                inviter = req.state.find("users", "inventCode", req.param("inventedCode").toUpperCase());
                if (inviter == null) {
                    return req.fail(Req.CODE_ERROR, "邀请码不存在");
                }
            }
            String userCode = req.state.newCode();
            JSONObject user = obj("userCode", userCode, "mobile", mobile, "password", password,
                    "userNickname", "用户" + mobile.substring(7), "userIcon", "", "userSex", 3, "score", 0,
                    "isSelectedCarType", 0, "isProfiled", "0", "isNotPush", 0,
                    "inventCode", userCode.substring(0, 4).toUpperCase(), "carTypeName", "",
                    "insuranceCode", "", "insuranceStatus", "0",
                    "invitedBy", inviter == null ? "" : inviter.getString("userCode"), "createTime", req.state.now());
            req.state.table("users").add(user);
            if (inviter != null) {
                // an invite code earns points on both sides
                award(req, inviter, "inventUser");
                award(req, user, "invited");
            }
            req.state.smsCodes.remove(mobile);
            return req.ok(loginView(req, user));
        });
        server.post("forgetPwdSendSmsForApp.do", req -> {
            String mobile = mobile(req);
            if (req.state.find("users", "mobile", mobile) == null) {
                return req.fail(Req.CODE_ERROR, "该手机号未注册");
            }
            sendSms(req, mobile);
            return req.ok();
        });
        server.post("forgetPwdVltForApp.do", req -> {
            String mobile = mobile(req);
            checkSms(req, mobile);
            JSONObject user = req.state.find("users", "mobile", mobile);
            if (user == null) {
                return req.fail(Req.CODE_ERROR, "该手机号未注册");
            }
            req.state.smsCodes.remove(mobile);
            return req.ok(loginView(req, user));
        });
        server.post("forgetPwdUptForApp.do", req -> {
            JSONObject user = req.user();
            String password = req.param("newPwd", "");
            if (password.length() < 6 || password.length() > 20) {
                return req.fail(Req.CODE_ERROR, "密码应为6-20位");
            }
            if (!password.equals(req.param("agNewPwd"))) {
                return req.fail(Req.CODE_ERROR, "两次输入的密码不一致");
            }
            user.put("password", password);
            return req.ok();
        });
        server.post("uploadFileForApp.do", req -> {
            if (req.files.isEmpty()) {
                return req.fail(Req.CODE_ERROR, "请选择文件");
            }
            return req.ok(obj("filePath", req.store(req.files.get(0))));
        });
        server.post("multiFileUploadForApp.do", req -> {
            List<String> urls = new ArrayList<>();
            for (Upload file : req.files) {
                urls.add(req.store(file));
            }
            return req.ok(obj("filePath", String.join(",", urls)));
        });
        server.post("getUserInfoForApp.do", req -> {
            JSONObject body = Req.copy(req.user());
            body.remove("password");
            DriveEndpoints.addToUser(req, body);
            // The row keeps the purchase month ("yyyy-MM"); the app shows the months since then ("0" hides it).
            body.put("purchaseTimeMonth", MineEndpoints.monthsOwned(body.getString("purchaseTimeMonth")));
            return req.ok(obj("body", body));
        });
        server.post("getEditUserInfoForApp.do", req -> {
            JSONObject user = req.user();
            if (req.param("userIcon") != null) {
                user.put("userIcon", req.param("userIcon"));
            }
            if (req.param("userNickname") != null) {
                if (req.param("userNickname").isEmpty()) {
                    return req.fail(Req.CODE_ERROR, "昵称不能为空");
                }
                user.put("userNickname", req.param("userNickname"));
            }
            if (req.param("sex") != null) {
                user.put("userSex", req.intParam("sex", 3));
            }
            int addScore = 0;
            if (!"1".equals(user.getString("isProfiled")) && !user.getString("userIcon").isEmpty()
                    && user.getIntValue("userSex") != 3) {
                user.put("isProfiled", "1");
                addScore = award(req, user, "profile");
            }
            return req.ok(obj("addScore", addScore));
        });
        server.post("getAppVersionForApp.do", req -> {
            List<JSONObject> versions = req.state.where("versions", "appType", req.param("appType", "1"));
            if (versions.isEmpty()) {
                return req.fail(Req.CODE_ERROR, "没有版本信息");
            }
            JSONObject version = Req.copy(versions.get(versions.size() - 1));
            int latest = Integer.parseInt(version.getString("editionNo").replace(".", ""));
            String digits = req.param("version", "0").replaceAll("[^0-9]", "");
            int current = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            version.put("isUpdate", latest > current ? 1 : 0);
            version.put("isDownLoad", false);
            return req.ok(version);
        });
        server.post("addScoresForApp.do", req -> req.ok(obj("addScore", award(req, req.user(), req.need("type")))));
        server.post("addUserUmengDeviceForApp.do", req -> {
            String token = req.need("deviceToken");
            req.state.table("devices").removeIf(d -> token.equals(d.getString("deviceToken")));
            JSONObject user = req.userOrNull();
            req.state.table("devices").add(obj("deviceToken", token, "osType", req.param("osType", "0"),
                    "osModel", req.param("osModel", ""), "userCode", user == null ? "" : user.getString("userCode")));
            return req.ok();
        });
        server.post("app/getBanners.do", req -> {
            String use = req.param("bannerUse", "1");
            // the self-drive page (bannerUse 3) reads vo.BannerListVO.dataList, the others vo.BannersVO.banners
            return req.ok(obj(use.equals("3") ? "dataList" : "banners", req.state.where("banners", "bannerUse", use)));
        });
        server.post("addCommentForApp.do", req -> {
            JSONObject user = req.user();
            if (req.param("comment", "").trim().isEmpty()) {
                return req.fail(Req.CODE_ERROR, "评论内容不能为空");
            }
            JSONObject comment = new JSONObject(new LinkedHashMap<String, Object>(req.params));
            comment.remove("token");
            comment.remove("comment");
            comment.put("commentCode", req.state.newCode());
            comment.put("objectCode", req.need("objectCode"));
            comment.put("userCode", user.getString("userCode"));
            comment.put("content", req.param("comment"));
            comment.put("images", req.param("images", ""));
            comment.put("isGood", 0);
            comment.put("createTime", req.state.now());
            comment.put("replys", new JSONArray());
            req.state.table("comments").add(0, comment);
            return req.ok(obj("commentCode", comment.getString("commentCode"), "addScore", award(req, user, "comment")));
        });
        server.post("publishMyReply.do", req -> {
            JSONObject user = req.user();
            JSONObject comment = req.state.find("comments", "commentCode", req.need("commentCode"));
            if (comment == null) {
                return req.fail(Req.CODE_ERROR, "该评论已删除");
            }
            if (req.param("replyContent", "").trim().isEmpty()) {
                return req.fail(Req.CODE_ERROR, "回复内容不能为空");
            }
            JSONObject reply = obj("replyCode", req.state.newCode(), "userCode", user.getString("userCode"),
                    "replyedUserCode", req.param("replyedUserCode", ""), "replyedReplyCode", req.param("replyCode", ""),
                    "grade", req.param("grade", "1"), "content", req.param("replyContent"), "createTime", req.state.now());
            comment.getJSONArray("replys").add(reply);
            return req.ok(obj("replyCode", reply.getString("replyCode"), "addScore", award(req, user, "reply")));
        });
        server.post("app/getCommentsAndReplys.do", req -> {
            String objectCode = req.need("objectCode");
            List<JSONObject> rows = new ArrayList<>(req.state.where("comments", "objectCode", objectCode));
            rows.sort((a, b) -> b.getIntValue("isGood") - a.getIntValue("isGood"));
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject row : req.page(rows)) {
                comments.add(commentView(req, row));
            }
            JSONObject user = req.userOrNull();
            JSONObject question = req.state.find("questions", "questionCode", objectCode);
            boolean owner = user != null && question != null && user.getString("userCode").equals(question.getString("userCode"));
            return req.ok(obj("canSetGood", owner ? 1 : 0, "comments", comments));
        });
        server.post("addPraiseForApp.do", req -> {
            JSONObject user = req.user();
            String objectCode = req.need("objectCode");
            String type = req.need("praiseType");
            boolean praised = praised(req, objectCode, type);
            if (praised) {
                req.state.table("praises").removeIf(p -> objectCode.equals(p.getString("objectCode"))
                        && type.equals(p.getString("praiseType")) && user.getString("userCode").equals(p.getString("userCode")));
            } else {
                req.state.table("praises").add(obj("userCode", user.getString("userCode"), "objectCode", objectCode,
                        "praiseType", type, "createTime", req.state.now()));
            }
            return req.ok(obj("isPraised", praised ? "0" : "1", "praiseNum", praiseCount(req.state, objectCode, type)));
        });
        server.post("addAgreeAgainstForApp.do", req -> {
            JSONObject user = req.user();
            String objectCode = req.need("objectCode");
            for (JSONObject agree : req.state.where("agrees", "objectCode", objectCode)) {
                if (user.getString("userCode").equals(agree.getString("userCode"))) {
                    return req.fail(Req.CODE_ERROR, "亲，你已经评价过了哦");
                }
            }
            req.state.table("agrees").add(obj("userCode", user.getString("userCode"), "objectCode", objectCode,
                    "agreeType", req.param("agreeType", "1"), "createTime", req.state.now()));
            int agree = 0;
            int against = 0;
            for (JSONObject row : req.state.where("agrees", "objectCode", objectCode)) {
                if ("2".equals(row.getString("agreeType"))) {
                    against++;
                } else {
                    agree++;
                }
            }
            return req.ok(obj("agreeNum", agree, "againstNum", against));
        });
        server.post("addCollectionForApp.do", req -> {
            JSONObject user = req.user();
            String objectCode = req.need("objectCode");
            boolean collected = collected(req, objectCode);
            if (collected) {
                req.state.table("collections").removeIf(c -> objectCode.equals(c.getString("objectCode"))
                        && user.getString("userCode").equals(c.getString("userCode")));
            } else {
                req.state.table("collections").add(0, obj("userCode", user.getString("userCode"), "objectCode", objectCode,
                        "collectionType", req.param("collectionType", ""), "createTime", req.state.now()));
            }
            return req.ok(obj("isCollection", collected ? "0" : "1"));
        });
    }

    /** What login, register and the password-reset check return: the fields of vo.LoginVO, with a new token. */
    static JSONObject loginView(Req req, JSONObject user) {
        String token = req.state.newCode();
        req.state.tokens.put(token, user.getString("userCode"));
        return obj("userCode", user.getString("userCode"), "nickname", user.getString("userNickname"),
                "token", token, "mobile", user.getString("mobile"), "isSelectedCarType", user.getIntValue("isSelectedCarType"));
    }

    /**
     * Gives the user the points of a scoreRules type (at most perDay times a day), records it in
     * scoreRecords and returns the points given (0 when the day's limit is reached or the type is unknown).
     */
    public static int award(Req req, JSONObject user, String type) {
        JSONObject rule = req.state.find("scoreRules", "type", type);
        if (rule == null) {
            return 0;
        }
        String today = req.state.now().substring(0, 10);
        int times = 0;
        for (JSONObject record : req.state.where("scoreRecords", "userCode", user.getString("userCode"))) {
            if (type.equals(record.getString("type")) && record.getString("createTime").startsWith(today)) {
                times++;
            }
        }
        if (times >= rule.getIntValue("perDay")) {
            return 0;
        }
        int score = rule.getIntValue("score");
        user.put("score", user.getIntValue("score") + score);
        req.state.table("scoreRecords").add(0, obj("userCode", user.getString("userCode"), "type", type,
                "score", score, "desc", rule.getString("desc"), "createTime", req.state.now()));
        return score;
    }

    /** A row of comments as vo.CommentsItemVO reads it, with its replies as vo.ReplysItemVO, for the current user. */
    public static JSONObject commentView(Req req, JSONObject comment) {
        JSONObject author = author(req, comment.getString("userCode"));
        JSONArray replys = new JSONArray();
        for (Object o : comment.getJSONArray("replys")) {
            JSONObject reply = (JSONObject) o;
            JSONObject replier = author(req, reply.getString("userCode"));
            JSONObject replied = req.state.find("users", "userCode", reply.getString("replyedUserCode"));
            replys.add(obj("replyCode", reply.getString("replyCode"), "userCode", reply.getString("userCode"),
                    "replyedUserCode", reply.getString("replyedUserCode"), "userIcon", replier.getString("userIcon"),
                    "userNickname", replier.getString("userNickname"), "carTypeName", replier.getString("carTypeName"),
                    "replyedUserNickName", replied == null ? "" : replied.getString("userNickname"),
                    "replyedReplyCode", reply.getString("replyedReplyCode"),
                    "priaseNum", String.valueOf(praiseCount(req.state, reply.getString("replyCode"), "4")),
                    "currentUserPriased", praised(req, reply.getString("replyCode"), "4") ? "1" : "0",
                    "content", reply.getString("content"),
                    "createTime", String.valueOf(DiscoveryEndpoints.millis(reply.getString("createTime")))));
        }
        JSONObject view = Req.copy(comment);
        view.put("userIcon", author.getString("userIcon"));
        view.put("userNickname", author.getString("userNickname"));
        view.put("carTypeName", author.getString("carTypeName"));
        view.put("agreeNum", String.valueOf(praiseCount(req.state, comment.getString("commentCode"), "3")));
        view.put("currentUserAgree", praised(req, comment.getString("commentCode"), "3") ? "1" : "0");
        view.put("replyNum", String.valueOf(replys.size()));
        view.put("createTime", String.valueOf(DiscoveryEndpoints.millis(comment.getString("createTime"))));
        view.put("replys", replys);
        return view;
    }

    /** How many praises of praiseType an object has. */
    public static int praiseCount(State state, String objectCode, String praiseType) {
        int n = 0;
        for (JSONObject p : state.where("praises", "objectCode", objectCode)) {
            if (praiseType.equals(p.getString("praiseType"))) {
                n++;
            }
        }
        return n;
    }

    /** Whether the current user (if any) has praised the object with praiseType. */
    public static boolean praised(Req req, String objectCode, String praiseType) {
        JSONObject user = req.userOrNull();
        for (JSONObject p : req.state.where("praises", "objectCode", objectCode)) {
            if (user != null && praiseType.equals(p.getString("praiseType")) && user.getString("userCode").equals(p.getString("userCode"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the current user (if any) has collected the object. */
    public static boolean collected(Req req, String objectCode) {
        JSONObject user = req.userOrNull();
        for (JSONObject c : req.state.where("collections", "objectCode", objectCode)) {
            if (user != null && user.getString("userCode").equals(c.getString("userCode"))) {
                return true;
            }
        }
        return false;
    }

    /** Puts the agree / against counts of a comment and the current user's votes on it into view; returns view. */
    static JSONObject putVotes(Req req, JSONObject view, String commentCode) {
        JSONObject user = req.userOrNull();
        int agree = 0;
        int against = 0;
        boolean userAgree = false;
        boolean userAgainst = false;
        for (JSONObject vote : req.state.where("agrees", "objectCode", commentCode)) {
            boolean mine = user != null && user.getString("userCode").equals(vote.getString("userCode"));
            if ("2".equals(vote.getString("agreeType"))) {
                against++;
                userAgainst |= mine;
            } else {
                agree++;
                userAgree |= mine;
            }
        }
        view.put("agreeNum", agree);
        view.put("againstNum", against);
        view.put("currentUserAgree", userAgree);
        view.put("currentUserAgainst", userAgainst);
        return view;
    }

    /** The user row of userCode, else a stand-in for a deleted user (no icon, "已注销用户", no car). */
    static JSONObject author(Req req, String userCode) {
        JSONObject user = req.state.find("users", "userCode", userCode);
        return user != null ? user : obj("userIcon", "", "userNickname", "已注销用户", "carTypeName", "");
    }

    private static String mobile(Req req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(Req.CODE_ERROR, "请输入正确的手机号");
        }
        return mobile;
    }

    private static void sendSms(Req req, String mobile) {
        // The code is only kept in state.smsCodes and printed to standard output. It is not sent
        // as a text message, so a tester reads it from the server's console. checkSms accepts it
        // until registration or the password-reset check removes it.
        String code = String.format("%06d", new Random().nextInt(1000000));
        req.state.smsCodes.put(mobile, code);
        System.out.println("[stand-in] SMS to " + mobile + ": 验证码 " + code);
    }

    private static void checkSms(Req req, String mobile) {
        String code = req.state.smsCodes.get(mobile);
        if (code == null || !code.equals(req.param("verCode"))) {
            throw new Fail(Req.CODE_ERROR, "验证码错误");
        }
    }
}
