// Part of the stand-in backend (test scope): the endpoints of the app's discovery part - topics and
// the topics a user follows, the content feed of a topic (posts, questions, articles, events), posting
// and asking, the question list and search, guides, the event centre and the sign-up check of an event.
// Tables (seed/discovery.json): topics, userTopics, posts, questions, articles, activities.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static com.solranex.etrip.server.Req.obj;

public class DiscoveryEndpoints {

    static void register(StandInServer server) {
        server.post("getTopicList.do", req -> {
            List<JSONObject> topics = new ArrayList<>();
            for (JSONObject topic : req.state.where("topics", "classType", req.param("classType", "1"))) {
                topics.add(topicView(req, topic, false));
            }
            return req.ok(obj("topicList", topics));
        });
        server.post("getTopicDetail.do", req -> {
            JSONObject topic = req.state.find("topics", "topicCode", req.need("topicCode"));
            if (topic == null) {
                return req.fail(Req.CODE_ERROR, "话题不存在");
            }
            return req.ok(topicView(req, topic, true));
        });
        server.post("getUserTopicList.do", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject topic : followedTopics(req)) {
                list.add(obj("topicCode", topic.getString("topicCode"), "topicName", topic.getString("topicName")));
            }
            return req.ok(obj("userTopicList", list));
        });
        server.post("doSingleAttendOrCancel.do", req -> {
            JSONObject user = req.user();
            String topicCode = req.need("topicCode");
            if (req.state.find("topics", "topicCode", topicCode) == null) {
                return req.fail(Req.CODE_ERROR, "话题不存在");
            }
            List<JSONObject> follows = ownFollows(req, user);
            follows.removeIf(f -> topicCode.equals(f.getString("topicCode")));
            if ("1".equals(req.param("actionType", "1"))) {
                follows.add(obj("userCode", user.getString("userCode"), "topicCode", topicCode));
            }
            saveFollows(req, user, follows);
            return req.ok();
        });
        server.post("doAttendOrCancel.do", req -> {
            JSONObject user = req.user();
            List<JSONObject> follows = new ArrayList<>();
            for (String code : req.param("topicCodes", "").split(",")) {
                if (req.state.find("topics", "topicCode", code) != null) {
                    follows.add(obj("userCode", user.getString("userCode"), "topicCode", code));
                }
            }
            saveFollows(req, user, follows);
            return req.ok();
        });
        server.post("getTopicOfContentList.do", req -> {
            String topicCode = req.param("topicCode", "");
            boolean recommend = "1".equals(req.param("isQueryRecommend", ""));
            int condition = req.intParam("conditionType", 1);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : feed(req)) {
                boolean inTopic = topicCode.isEmpty() ? (!recommend || item.getIntValue("isRecommend") == 1)
                        : topicCode.equals(item.getString("topicCode"));
                boolean matches = condition == 2 ? item.getIntValue("isEssence") == 1
                        : condition != 3 || item.getIntValue("type") == 3;
                if (inTopic && matches) {
                    items.add(item);
                }
            }
            return req.ok(obj("contentList", req.page(items)));
        });
        server.post("publishMyPosts.do", req -> {
            JSONObject user = req.user();
            if (req.param("content", "").trim().isEmpty()) {
                return req.fail(Req.CODE_ERROR, "帖子内容不能为空");
            }
            String postsCode = req.state.newCode();
            req.state.table("posts").add(0, obj("postsCode", postsCode, "userCode", user.getString("userCode"),
                    "topicCode", req.param("topicCode", ""), "content", req.param("content").trim(),
                    "images", req.param("images", ""), "isEssence", 0, "isRecommend", 0, "viewNum", 0,
                    "createTime", req.state.now()));
            return req.ok(obj("postsCode", postsCode, "addScore", CommonEndpoints.award(req, user, "post")));
        });
        server.post("addQuestionForApp.do", req -> {
            JSONObject user = req.user();
            if (req.param("title", "").trim().isEmpty()) {
                return req.fail(Req.CODE_ERROR, "问题内容不能为空");
            }
            String questionCode = req.state.newCode();
            req.state.table("questions").add(0, obj("questionCode", questionCode, "userCode", user.getString("userCode"),
                    "topicCode", req.param("topicCode", ""), "title", req.param("title").trim(),
                    "images", req.param("images", ""), "isEssence", 0, "isRecommend", 0, "viewNum", 0,
                    "createTime", req.state.now()));
            return req.ok(obj("questionCode", questionCode, "addScore", CommonEndpoints.award(req, user, "question")));
        });
        server.post("getQuestionsForApp.do", req -> req.ok(obj("questions", questionPage(req, ""))));
        server.post("searchQuestionForApp.do", req -> req.ok(obj("questions", questionPage(req, req.param("keyword", "").trim()))));
        server.post("app/getQuestionBaseInfoForApp.do", req -> {
            JSONObject question = req.state.find("questions", "questionCode", req.need("questionCode"));
            if (question == null) {
                return req.fail(Req.CODE_ERROR, "问题不存在");
            }
            question.put("viewNum", question.getIntValue("viewNum") + 1);
            JSONObject view = questionView(req, question);
            view.put("comments", commentItems(req, req.page(req.state.where("comments", "objectCode", question.getString("questionCode")))));
            return req.ok(view);
        });
        server.post("getCommunityArticleForApp.do", req -> {
            List<JSONObject> articles = new ArrayList<>();
            for (JSONObject article : req.page(req.state.where("articles", "articleType", req.param("articleType", "2")))) {
                JSONObject view = Req.copy(article);
                view.put("collectNum", String.valueOf(collectCount(req.state, article.getString("articleCode"))));
                view.put("viewNum", String.valueOf(article.getIntValue("viewNum")));
                view.put("currentUserCollected", CommonEndpoints.collected(req, article.getString("articleCode")));
                articles.add(view);
            }
            return req.ok(obj("articles", articles));
        });
        server.post("addArticleViewForApp.do", req -> {
            JSONObject article = req.state.find("articles", "articleCode", req.need("articleCode"));
            if (article != null) {
                article.put("viewNum", article.getIntValue("viewNum") + 1);
            }
            return req.ok();
        });
        server.post("getAllActivityListForApp.do", req -> {
            List<JSONObject> activities = new ArrayList<>();
            for (JSONObject activity : req.page(req.state.table("activities"))) {
                activities.add(obj("activityCode", activity.getString("activityCode"),
                        "activityTitle", activity.getString("activityTitle"), "activityPic", activity.getString("activityPic"),
                        "startTime", String.valueOf(millis(activity.getString("startTime"))),
                        "endTime", String.valueOf(millis(activity.getString("endTime"))),
                        "endTimeMillis", remaining(activity), "hits", String.valueOf(activity.getIntValue("hits")),
                        "status", activityStatus(activity)));
            }
            return req.ok(obj("activitys", activities));
        });
        server.post("checkUserPaiedForApp.do", req -> {
            // What signing up for an event takes (vo.CheckPayVo): "0" in isPayEnabled while it runs, and
            // how often the user has paid for it already (paid rows of shell's orders).
            JSONObject user = req.user();
            JSONObject activity = req.state.find("activities", "activityCode", req.need("activityCode"));
            if (activity == null) {
                return req.fail(Req.CODE_ERROR, "活动不存在");
            }
            int times = 0;
            for (JSONObject order : req.state.where("orders", "activityCode", activity.getString("activityCode"))) {
                if (user.getString("userCode").equals(order.getString("userCode")) && "1".equals(order.getString("isPaied"))) {
                    times++;
                }
            }
            boolean open = "0".equals(activity.getString("isPayEnabled")) && activityStatus(activity) == 0;
            return req.ok(obj("isPaied", times == 0 ? "0" : "1", "times", String.valueOf(times),
                    "isPayEnabled", open ? "0" : "1", "activityCode", activity.getString("activityCode"),
                    "activityTitle", activity.getString("activityTitle"), "activityPic", activity.getString("activityPic"),
                    "price", activity.getDoubleValue("price"), "discountPrice", activity.getDoubleValue("discountPrice"),
                    "points", activity.getIntValue("points"), "discount", activity.getDoubleValue("discount"),
                    "currentPoints", user.getIntValue("score")));
        });
        server.post("addActivityHitsForApp.do", req -> {
            JSONObject activity = req.state.find("activities", "activityCode", req.need("activityCode"));
            if (activity != null) {
                activity.put("hits", activity.getIntValue("hits") + 1);
            }
            return req.ok();
        });
    }

    /**
     * Every post, question, article and event as a row of the content feed (vo.TopicOfContentListItem),
     * newest first. type: 1 article, 2 post, 3 question, 4 event. Also for other parts' lists of content.
     */
    public static List<JSONObject> feed(Req req) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : req.state.table("articles")) {
            items.add(feedItem(req, row, 1));
        }
        for (JSONObject row : req.state.table("posts")) {
            items.add(feedItem(req, row, 2));
        }
        for (JSONObject row : req.state.table("questions")) {
            items.add(feedItem(req, row, 3));
        }
        for (JSONObject row : req.state.table("activities")) {
            items.add(feedItem(req, row, 4));
        }
        items.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return items;
    }

    /** One post, question, article or event (type 2, 3, 1, 4) as vo.TopicOfContentListItem reads it. */
    public static JSONObject feedItem(Req req, JSONObject row, int type) {
        String code = row.getString(type == 1 ? "articleCode" : type == 2 ? "postsCode" : type == 3 ? "questionCode" : "activityCode");
        JSONObject topic = req.state.find("topics", "topicCode", row.getString("topicCode"));
        JSONObject author = req.state.find("users", "userCode", row.getString("userCode"));
        List<JSONObject> comments = req.state.where("comments", "objectCode", code);
        JSONObject item = obj("type", type, "articleType", row.getIntValue("articleType"), "objectCode", code,
                "topicCode", row.getString("topicCode"), "topicName", topic == null ? "" : topic.getString("topicName"),
                "title", type == 1 ? row.getString("articleTitle") : type == 2 ? row.getString("content")
                        : type == 3 ? row.getString("title") : row.getString("activityTitle"),
                "images", type == 1 ? row.getString("picsUrl") : type == 4 ? row.getString("activityPic") : row.getString("images"),
                "userIcon", author == null ? "" : author.getString("userIcon"),
                "userNickName", author == null ? "" : author.getString("userNickname"),
                "carTypeName", author == null ? "" : author.getString("carTypeName"),
                "createTime", millis(row.getString("createTime")), "isEssence", row.getIntValue("isEssence"),
                "isRecommend", row.getIntValue("isRecommend"), "commentNum", comments.size(),
                "commentPraiseNum", commentPraises(req.state, comments),
                "viewNum", String.valueOf(row.getIntValue(type == 4 ? "hits" : "viewNum")),
                "collectNum", String.valueOf(collectCount(req.state, code)));
        if (type == 4) {
            item.put("activityHits", String.valueOf(row.getIntValue("hits")));
            item.put("activityStatus", activityStatus(row));
            item.put("startTime", millis(row.getString("startTime")));
            item.put("endTime", millis(row.getString("endTime")));
            item.put("endTimeMills", remaining(row));
        }
        return item;
    }

    /** A question as vo.QuestionItem (and the question pages' VOs) read it, without its comments. */
    public static JSONObject questionView(Req req, JSONObject question) {
        JSONObject topic = req.state.find("topics", "topicCode", question.getString("topicCode"));
        JSONObject author = req.state.find("users", "userCode", question.getString("userCode"));
        List<JSONObject> comments = req.state.where("comments", "objectCode", question.getString("questionCode"));
        return obj("questionCode", question.getString("questionCode"), "title", question.getString("title"),
                "images", question.getString("images"), "topicCode", question.getString("topicCode"),
                "topicName", topic == null ? "" : topic.getString("topicName"),
                "userCode", question.getString("userCode"),
                "userIcon", author == null ? "" : author.getString("userIcon"),
                "userNickname", author == null ? "" : author.getString("userNickname"),
                "carTypeName", author == null ? "" : author.getString("carTypeName"),
                "carTypePic", author == null ? "" : author.getString("carTypePic"),
                "createTime", millis(question.getString("createTime")), "commentNum", comments.size(),
                "commentPraiseNum", commentPraises(req.state, comments), "viewNum", question.getIntValue("viewNum"));
    }

    /** Comments as vo.CommentItem reads them: authors, times in ms, agree/against counts and the current user's marks. */
    static List<JSONObject> commentItems(Req req, List<JSONObject> comments) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject comment : comments) {
            JSONObject author = CommonEndpoints.author(req, comment.getString("userCode"));
            items.add(CommonEndpoints.putVotes(req, obj("commentCode", comment.getString("commentCode"),
                    "content", comment.getString("content"), "images", comment.getString("images"),
                    "createTime", millis(comment.getString("createTime")), "userIcon", author.getString("userIcon"),
                    "userNickname", author.getString("userNickname"), "carTypeName", author.getString("carTypeName")),
                    comment.getString("commentCode")));
        }
        return items;
    }

    /** The page of questions, newest first, whose title holds the keyword ("" for all), each with its first answer. */
    private static List<JSONObject> questionPage(Req req, String keyword) {
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject question : req.state.table("questions")) {
            if (question.getString("title").contains(keyword)) {
                matches.add(question);
            }
        }
        matches.sort((a, b) -> Long.compare(millis(b.getString("createTime")), millis(a.getString("createTime"))));
        List<JSONObject> questions = new ArrayList<>();
        for (JSONObject question : req.page(matches)) {
            JSONObject view = questionView(req, question);
            List<JSONObject> comments = req.state.where("comments", "objectCode", question.getString("questionCode"));
            view.put("comments", commentItems(req, comments.isEmpty() ? comments : comments.subList(0, 1)));
            questions.add(view);
        }
        return questions;
    }

    /** A topic as vo.TopicItemVO ("1"/"0" isAttention) or vo.TopicDetailVO (int isAttention) reads it. */
    private static JSONObject topicView(Req req, JSONObject topic, boolean detail) {
        boolean followed = false;
        JSONObject user = req.userOrNull();
        if (user != null) {
            for (JSONObject follow : ownFollows(req, user)) {
                followed |= topic.getString("topicCode").equals(follow.getString("topicCode"));
            }
        }
        JSONObject view = Req.copy(topic);
        view.put("isAttention", detail ? (Object) (followed ? 1 : 0) : followed ? "1" : "0");
        return view;
    }

    /** The topics the user follows; for a visitor, or a user who never chose, the default ones. */
    private static List<JSONObject> followedTopics(Req req) {
        JSONObject user = req.userOrNull();
        List<JSONObject> topics = new ArrayList<>();
        if (user == null) {
            topics.addAll(req.state.where("topics", "isDefault", "1"));
            return topics;
        }
        for (JSONObject follow : ownFollows(req, user)) {
            JSONObject topic = req.state.find("topics", "topicCode", follow.getString("topicCode"));
            if (topic != null) {
                topics.add(topic);
            }
        }
        return topics;
    }

    /** The user's follows; a user without any row yet starts from the default topics. */
    private static List<JSONObject> ownFollows(Req req, JSONObject user) {
        List<JSONObject> follows = req.state.where("userTopics", "userCode", user.getString("userCode"));
        if (follows.isEmpty() && !"1".equals(user.getString("topicsChosen"))) {
            for (JSONObject topic : req.state.where("topics", "isDefault", "1")) {
                follows.add(obj("userCode", user.getString("userCode"), "topicCode", topic.getString("topicCode")));
            }
        }
        return follows;
    }

    private static void saveFollows(Req req, JSONObject user, List<JSONObject> follows) {
        req.state.table("userTopics").removeIf(f -> user.getString("userCode").equals(f.getString("userCode")));
        req.state.table("userTopics").addAll(follows);
        user.put("topicsChosen", "1");
    }

    static int commentPraises(State state, List<JSONObject> comments) {
        int n = 0;
        for (JSONObject comment : comments) {
            n += CommonEndpoints.praiseCount(state, comment.getString("commentCode"), "3");
        }
        return n;
    }

    private static int collectCount(State state, String objectCode) {
        return state.where("collections", "objectCode", objectCode).size();
    }

    /** 1 not started yet, 0 running, 2 over. */
    static int activityStatus(JSONObject activity) {
        long now = System.currentTimeMillis();
        return now < millis(activity.getString("startTime")) ? 1 : now <= millis(activity.getString("endTime")) ? 0 : 2;
    }

    /** Milliseconds left until the event ends (0 when over). */
    private static long remaining(JSONObject activity) {
        return Math.max(0, millis(activity.getString("endTime")) - System.currentTimeMillis());
    }

    /** A time as the state writes it (yyyy-MM-dd HH:mm:ss, or already ms: a number or digits) in ms; others give 0. */
    static long millis(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        if (time == null || time.toString().isEmpty()) {
            return 0;
        }
        if (time.toString().matches("\\d+")) {
            return Long.parseLong(time.toString());
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.toString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
