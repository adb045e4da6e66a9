// Part of the stand-in backend (test scope): the endpoints of the app's mine part - push switch,
// feedback, notifications, my comments / questions and answers / posts, my collections, my orders,
// my points and the people I invited. Tables: messages, feedback, orders (seed/mine.json), read with
// the shared ones (users, comments, collections, scoreRecords) and the content tables of the other
// parts (questions, posts and whatever table holds a collected or commented object).
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONObject;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.solranex.etrip.server.DiscoveryEndpoints.millis;
import static com.solranex.etrip.server.Req.obj;

public class MineEndpoints {

    /** Tables that hold no commentable or collectable object; skipped when an object is looked up by code. */
    private static final Set<String> NOT_CONTENT = new HashSet<>(Arrays.asList("users", "comments", "praises",
            "agrees", "collections", "scoreRules", "scoreRecords", "devices", "versions", "banners", "messages",
            "feedback", "orders"));
    /** Comment types of "my comments" (article, H5, activity) and of "my self-drive comments". */
    private static final List<String> COMMENT_TYPES = Arrays.asList("3", "4", "5");
    private static final List<String> TRAVEL_COMMENT_TYPES = Arrays.asList("6", "7", "8", "9", "10");
    /** Collection types of the four favourites tabs. */
    private static final List<String> ARTICLE_COLLECTIONS = Arrays.asList("1", "2", "3", "4", "5");
    /** The discovery tables and their code fields, in the order of DiscoveryEndpoints.feedItem's types 1-4. */
    private static final String[][] FEED_TABLES = {{"articles", "articleCode"}, {"posts", "postsCode"},
            {"questions", "questionCode"}, {"activities", "activityCode"}};
    /** Which field of vo.ScoreDetails a scoreRules type counts in; other types count as sysAward. */
    private static final String[][] SCORE_FIELDS = {
            {"1", "openApp"}, {"submitTravel", "submitTravel"}, {"trip", "submitTravel"}, {"post", "pushPosts"},
            {"question", "addQuestion"}, {"answer", "answerQuestion"}, {"chargeComment", "chargeComment"},
            {"8", "shareQAA"}, {"9", "shareQAA"}, {"10", "shareQAA"}, {"4", "shareTravel"}, {"dayTask", "dayTask"},
            {"elecTopYesterday", "elecTopYesterday"}, {"elecTopDay", "elecTopDay"}, {"inventUser", "inventUser"},
            {"inventUserSubmitTravel", "inventUserSubmitTravel"}};

    static void register(StandInServer server) {
        server.post("app/setCanPush.do", req -> {
            JSONObject user = req.user();
            int actionType = req.intParam("actionType", 0);
            if (actionType != 1 && actionType != 2) {
                return req.fail(Req.CODE_ERROR, "参数错误");
            }
            // actionType 1 turns push on, 2 off; the user row keeps it as isNotPush 0 / 1.
            user.put("isNotPush", actionType == 1 ? 0 : 1);
            return req.ok();
        });
        server.post("addfeedbackForApp.do", req -> {
            JSONObject user = req.user();
            String content = req.param("feedbackContent", "").trim();
            if (content.isEmpty()) {
                return req.fail(Req.CODE_ERROR, "请输入反馈内容");
            }
            req.state.table("feedback").add(0, obj("feedbackCode", req.state.newCode(), "userCode", user.getString("userCode"),
                    "feedbackContent", content, "qq", req.param("qq", ""), "email", req.param("email", ""),
                    "createTime", req.state.now()));
            return req.ok();
        });
        server.post("getUserMessageListForApp.do", req -> {
            JSONObject user = req.user();
            boolean help = req.intParam("actionType", 1) == 4;
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject row : req.state.table("messages")) {
                String to = row.getString("userCode");
                if ((to == null || to.isEmpty() || to.equals(user.getString("userCode")))
                        && (row.getIntValue("actionType") == 4) == help) {
                    JSONObject message = Req.copy(row);
                    message.put("createTime", millis(row.get("createTime")));
                    messages.add(message);
                }
            }
            if (help) {
                messages.addAll(answerMessages(req, user));
            }
            messages.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            return req.ok(obj("messages", req.page(messages)));
        });
        server.post("getMyCommentList.do", req -> req.ok(obj("commentList", req.page(myComments(req, COMMENT_TYPES)))));
        server.post("getMyTravelCommentList.do", req -> req.ok(obj("commentList", req.page(myComments(req, TRAVEL_COMMENT_TYPES)))));
        server.post("app/getMyQuestionAndAnswer.do", req -> {
            String userCode = req.user().getString("userCode");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject question : req.state.where("questions", "userCode", userCode)) {
                JSONObject row = questionView(question);
                row.put("time", row.getLongValue("questionCreateTime"));
                rows.add(row);
            }
            // My answers: comments of type 1 on a question.
            for (JSONObject comment : req.state.where("comments", "userCode", userCode)) {
                JSONObject question = req.state.find("questions", "questionCode", comment.getString("objectCode"));
                if ("1".equals(comment.getString("commentType")) && question != null) {
                    JSONObject row = questionView(question);
                    row.put("commentCode", comment.getString("commentCode"));
                    row.put("commentContent", comment.getString("content"));
                    row.put("time", millis(comment.get("createTime")));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            return req.ok(obj("dataList", req.page(rows)));
        });
        server.post("getRelateToMeForApp.do", req -> {
            // type 1: the questions the user asked; 2: the questions the user answered.
            String userCode = req.user().getString("userCode");
            boolean answered = req.intParam("type", 1) == 2;
            List<JSONObject> matches = new ArrayList<>();
            for (JSONObject question : req.state.table("questions")) {
                boolean related = !answered && userCode.equals(question.getString("userCode"));
                for (JSONObject comment : req.state.where("comments", "objectCode", question.getString("questionCode"))) {
                    related |= answered && userCode.equals(comment.getString("userCode"));
                }
                if (related) {
                    matches.add(question);
                }
            }
            matches.sort((a, b) -> Long.compare(millis(b.get("createTime")), millis(a.get("createTime"))));
            List<JSONObject> questions = new ArrayList<>();
            for (JSONObject question : req.page(matches)) {
                JSONObject view = DiscoveryEndpoints.questionView(req, question);
                // Each question comes with its first answer; in the answers list that is the user's own.
                List<JSONObject> comments = new ArrayList<>(req.state.where("comments", "objectCode", question.getString("questionCode")));
                comments.sort((a, b) -> (answered && userCode.equals(b.getString("userCode")) ? 1 : 0)
                        - (answered && userCode.equals(a.getString("userCode")) ? 1 : 0));
                view.put("comments", DiscoveryEndpoints.commentItems(req, comments.isEmpty() ? comments : comments.subList(0, 1)));
                questions.add(view);
            }
            return req.ok(obj("questions", questions, "havingData", !matches.isEmpty()));
        });
        server.post("getMyPostsList.do", req -> {
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject row : req.state.where("posts", "userCode", req.user().getString("userCode"))) {
                posts.add(obj("postsCode", first(row, "postsCode", "objectCode", "code"), "content", first(row, "content", "title"),
                        "images", first(row, "images", "imgs"), "createTime", millis(row.get("createTime"))));
            }
            posts.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            return req.ok(obj("postsList", req.page(posts)));
        });
        server.post("getMyCollectionsForApp.do", req -> {
            // Articles, posts, questions and events are listed the way the discovery feed shows them.
            List<JSONObject> articles = new ArrayList<>();
            for (JSONObject item : collected(req, ARTICLE_COLLECTIONS, "objectCode")) {
                int type = 0;
                for (int i = 0; i < FEED_TABLES.length; i++) {
                    JSONObject row = req.state.find(FEED_TABLES[i][0], FEED_TABLES[i][1], item.getString("objectCode"));
                    if (row != null) {
                        item = row;
                        type = i + 1;
                    }
                }
                articles.add(type == 0 ? item : DiscoveryEndpoints.feedItem(req, item, type));
            }
            return req.ok(obj("articles", req.page(articles)));
        });
        server.post("getMyCollectRoute.do", req -> req.ok(obj("tripsList", req.page(collected(req, Arrays.asList("6"), "tripCode")))));
        server.post("getMyCollectDestination.do", req -> req.ok(obj("destinations", req.page(collected(req, Arrays.asList("8"), "dtCode")))));
        server.post("getMyCollectNoteList.do", req -> req.ok(obj("notes", req.page(collected(req, Arrays.asList("7"), "code")))));
        server.post("queryActivityOrdersForApp.do", req -> {
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject row : req.state.where("orders", "userCode", req.user().getString("userCode"))) {
                // Only paid orders are listed; an order stays unpaid until a pay SDK says otherwise.
                if ("1".equals(row.getString("isPaied"))) {
                    JSONObject order = Req.copy(row);
                    order.put("payTime", millis(row.get("payTime")));
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> Long.compare(b.getLongValue("payTime"), a.getLongValue("payTime")));
            return req.ok(obj("activityOrders", req.page(orders)));
        });
        server.post("getMyScoresForApp.do", req -> {
            JSONObject user = req.user();
            String today = req.state.now().substring(0, 10);
            JSONObject details = obj("score", String.valueOf(user.getIntValue("score")));
            int todayScore = 0;
            int topDays = 0;
            for (JSONObject record : req.state.where("scoreRecords", "userCode", user.getString("userCode"))) {
                if ("elecTopDay".equals(record.getString("type"))) {
                    topDays++;
                }
                // Only points earned today count; spent points (an exchange) are not earnings.
                if (!record.getString("createTime").startsWith(today) || record.getIntValue("score") <= 0) {
                    continue;
                }
                String field = "sysAward";
                for (String[] typeField : SCORE_FIELDS) {
                    if (typeField[0].equals(record.getString("type"))) {
                        field = typeField[1];
                    }
                }
                todayScore += record.getIntValue("score");
                details.put(field, String.valueOf(details.getIntValue(field) + record.getIntValue("score")));
            }
            details.put("scoreToday", String.valueOf(todayScore));
            details.put("elecTopDaies", String.valueOf(topDays));
            return req.ok(obj("scoreDetails", details));
        });
        server.post("getMyInventsForApp.do", req -> {
            req.user();
            JSONObject inviter = req.state.find("users", "inventCode", req.need("inventCode").toUpperCase());
            List<JSONObject> invited = new ArrayList<>();
            if (inviter != null) {
                for (JSONObject user : req.state.where("users", "invitedBy", inviter.getString("userCode"))) {
                    invited.add(0, obj("userIcon", user.getString("userIcon"), "userNickname", user.getString("userNickname"),
                            "userMobile", user.getString("mobile")));
                }
            }
            return req.ok(obj("body", req.page(invited)));
        });
    }

    /** A notice for each answer other users gave to the user's questions. */
    private static List<JSONObject> answerMessages(Req req, JSONObject user) {
        List<JSONObject> messages = new ArrayList<>();
        for (JSONObject question : req.state.where("questions", "userCode", user.getString("userCode"))) {
            for (JSONObject comment : req.state.where("comments", "objectCode", question.getString("questionCode"))) {
                if (user.getString("userCode").equals(comment.getString("userCode"))) {
                    continue;
                }
                JSONObject author = req.state.find("users", "userCode", comment.getString("userCode"));
                // The list shows the content as "<name>等回答了您的提问" under the question's title.
                messages.add(obj("messageTitle", question.getString("title"),
                        "messageContent", author == null ? "车友" : author.getString("userNickname"),
                        "createTime", millis(comment.get("createTime")), "actionType", 4,
                        "actionCode", question.getString("questionCode")));
            }
        }
        return messages;
    }

    /** The user's comments of the given types, as vo.MyCommentVO, with a summary of the commented object. */
    private static List<JSONObject> myComments(Req req, List<String> types) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : req.state.where("comments", "userCode", req.user().getString("userCode"))) {
            if (!types.contains(comment.getString("commentType"))) {
                continue;
            }
            JSONObject object = findObject(req.state, comment.getString("objectCode"), null);
            rows.add(obj("commentType", comment.getString("commentType"), "content", comment.getString("content"),
                    "createTime", millis(comment.get("createTime")), "objectCode", comment.getString("objectCode"),
                    "objectSummary", object == null ? "" : first(object, "title", "articleTitle", "content", "tnTitle", "dtName", "activityTitle", "summary"),
                    "objectImgs", object == null ? "" : first(object, "images", "picsUrl", "picUrl", "tnImgs", "dtPics", "picUrls", "activityPic")));
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return rows;
    }

    /** A question as the question part of vo.MyAnswerqVO. */
    private static JSONObject questionView(JSONObject question) {
        return obj("questionCode", question.getString("questionCode"), "questionTitle", question.getString("title"),
                "questionImgs", first(question, "images", "imgs"), "questionCreateTime", millis(question.get("createTime")),
                "commentCode", "", "commentContent", "");
    }

    /** The objects the user collected with one of the types, newest first, each with its code under codeField. */
    private static List<JSONObject> collected(Req req, List<String> types, String codeField) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject collection : req.state.where("collections", "userCode", req.user().getString("userCode"))) {
            JSONObject object = types.contains(collection.getString("collectionType"))
                    ? findObject(req.state, collection.getString("objectCode"), codeField) : null;
            if (object != null) {
                JSONObject item = Req.copy(object);
                item.put(codeField, collection.getString("objectCode"));
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The row of a content table that has the code as its own code, or null. A field is the row's own code
     * when it is the given codeField, "code", or the field the table is named after (activityCode in
     * activities); a row that only refers to the code (an event's picture row) counts when none is.
     */
    private static JSONObject findObject(State state, String code, String codeField) {
        JSONObject referring = null;
        for (Map.Entry<String, List<JSONObject>> table : state.tables.entrySet()) {
            if (NOT_CONTENT.contains(table.getKey())) {
                continue;
            }
            for (JSONObject row : table.getValue()) {
                for (Map.Entry<String, Object> field : row.entrySet()) {
                    String name = field.getKey();
                    if (!name.equals("userCode") && !name.equals("objectCode") && code != null && code.equals(field.getValue())) {
                        if (name.equals("code") || name.equals(codeField)
                                || (name.endsWith("Code") && table.getKey().startsWith(name.substring(0, name.length() - 4)))) {
                            return row;
                        }
                        referring = referring == null ? row : referring;
                    }
                }
            }
        }
        return referring;
    }

    /** The first of the fields the row has a non-empty value in, else "". */
    private static String first(JSONObject row, String... fields) {
        for (String field : fields) {
            String value = row.getString(field);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** The whole months from a "yyyy-MM" purchase month to this month, as the car page shows them; other values stay. */
    static String monthsOwned(String purchaseMonth) {
        if (purchaseMonth == null || !purchaseMonth.matches("\\d{4}-\\d{2}")) {
            return purchaseMonth;
        }
        return String.valueOf(Math.max(0, ChronoUnit.MONTHS.between(YearMonth.parse(purchaseMonth), YearMonth.now())));
    }
}
