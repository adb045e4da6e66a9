// Part of the stand-in backend (test scope): the endpoints of the app's contentdetail part - the detail
// of a post, an article, an event, a destination, a self-drive club, a travel note and a trip, the
// trips related to a trip, setting the best answer of a question, and the weather of a place.
// Tables (seed/contentdetail.json): destinations, trips, travelNotes, clubs, cities; it also reads
// discovery's posts, articles, activities and questions and the shared comments, praises and collections.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.solranex.etrip.server.Req.obj;

/**
 * Registers the detail endpoints. Each looks up one row by its code and fails with a message when
 * the row is absent. It then builds the view from that row plus counts of comments, comment
 * praises and collections taken from the shared tables. The post, travel-note and trip details
 * also add one to the stored viewNum on every call.
 */
public class ContentDetailEndpoints {

    static void register(StandInServer server) {
        server.post("app/getPostsDetail.do", req -> {
            // vo.ArticleDetailVO: a post of discovery's posts table
            JSONObject post = req.state.find("posts", "postsCode", req.need("postsCode"));
            if (post == null) {
                return req.fail(Req.CODE_ERROR, "帖子不存在");
            }
            post.put("viewNum", post.getIntValue("viewNum") + 1);
            String code = post.getString("postsCode");
            JSONObject author = CommonEndpoints.author(req, post.getString("userCode"));
            return req.ok(obj("title", post.getString("content"), "content", post.getString("content"),
                    "userIcon", author.getString("userIcon"), "userNickname", author.getString("userNickname"),
                    "carTypeName", author.getString("carTypeName"), "createTime", ms(post.getString("createTime")),
                    "images", post.getString("images"), "commentNum", String.valueOf(commentCount(req, code)),
                    "commentPraiseNum", String.valueOf(commentPraises(req, code)),
                    "currentUserCollected", CommonEndpoints.collected(req, code)));
        });
        server.post("app/getArticleDetail.do", req -> {
            // vo.H5ArticleDetailVO: an article of discovery's articles table
            JSONObject article = req.state.find("articles", "articleCode", req.need("articleCode"));
            if (article == null) {
                return req.fail(Req.CODE_ERROR, "文章不存在");
            }
            String code = article.getString("articleCode");
            return req.ok(obj("articleCode", code, "articleTitle", article.getString("articleTitle"),
                    "articleSummary", article.getString("articleSummary"), "tags", article.getString("tags"),
                    "articleContent", article.getString("content"), "articleUrl", article.getString("articleUrl"),
                    "picsUrl", article.getString("picsUrl"), "isEssence", article.getString("isEssence"),
                    "articleType", article.getString("articleType"), "viewNum", article.getString("viewNum"),
                    "commentNum", commentCount(req, code), "commentPraiseNum", commentPraises(req, code),
                    "collectNum", String.valueOf(req.state.where("collections", "objectCode", code).size()),
                    "currentUserCollected", CommonEndpoints.collected(req, code)));
        });
        server.post("getActivityDetailForApp.do", req -> {
            // vo.ActivityDetailVO: an event of discovery's activities table; isPayEnabled "0" while sign-up is open
            JSONObject activity = req.state.find("activities", "activityCode", req.need("activityCode"));
            if (activity == null) {
                return req.fail(Req.CODE_ERROR, "活动不存在");
            }
            String code = activity.getString("activityCode");
            boolean open = "0".equals(activity.getString("isPayEnabled")) && DiscoveryEndpoints.activityStatus(activity) == 0;
            return req.ok(obj("activityCode", code, "activityTitle", activity.getString("activityTitle"),
                    "activityContent", activity.getString("activityContent"), "activityUrl", activity.getString("activityUrl"),
                    "activityPic", activity.getString("activityPic"), "commentNum", commentCount(req, code),
                    "commentPraiseNum", commentPraises(req, code), "isPayEnabled", open ? "0" : "1"));
        });
        server.post("getDestinationDetail.do", req -> {
            // vo.DestinationDetailVO; "want to go" is a collection, "been there" a travel note of the user there
            JSONObject dest = req.state.find("destinations", "dtCode", req.need("dtCode"));
            if (dest == null) {
                return req.fail(Req.CODE_ERROR, "目的地不存在");
            }
            String code = dest.getString("dtCode");
            int wants = req.state.where("collections", "objectCode", code).size();
            JSONObject user = req.userOrNull();
            boolean beenThere = false;
            for (JSONObject note : req.state.where("travelNotes", "tnDestinationCode", code)) {
                beenThere |= user != null && user.getString("userCode").equals(note.getString("tnAuthorCode"));
            }
            JSONObject view = obj("dtCode", code, "dtName", dest.getString("dtName"), "dtTags", dest.getString("dtTags"),
                    "dtDesc", dest.getString("dtDesc"), "dtPics", dest.getString("dtPics"),
                    "dtLng", dest.getString("dtLng"), "dtLat", dest.getString("dtLat"),
                    "dtAddress", dest.getString("dtAddress"), "dtWantNum", String.valueOf(wants),
                    "dtRmReason", dest.getString("dtRmReason"), "collectNum", String.valueOf(wants),
                    "commentNum", String.valueOf(commentCount(req, code)),
                    "commentPraiseNum", String.valueOf(commentPraises(req, code)), "praiseNum", "0",
                    "currentUserCollected", CommonEndpoints.collected(req, code) ? 1 : 0,
                    "currentUserBeenThere", beenThere ? 1 : 0, "hasActivity", "0");
            JSONObject activity = req.state.find("activities", "activityCode", dest.getString("activityCode"));
            if (activity != null) {
                view.put("hasActivity", "1");
                view.put("activity", obj("activityCode", activity.getString("activityCode"),
                        "activityTitle", activity.getString("activityTitle"), "activityPic", activity.getString("activityPic"),
                        "startTime", ms(activity.getString("startTime")), "endTime", ms(activity.getString("endTime")),
                        "endTimeMillis", Math.max(0, DiscoveryEndpoints.millis(activity.getString("endTime")) - System.currentTimeMillis()),
                        "hits", String.valueOf(activity.getIntValue("hits")), "status", DiscoveryEndpoints.activityStatus(activity)));
            }
            return req.ok(view);
        });
        server.post("getSelfDrivingClubDetailForApp.do", req -> {
            // vo.DriveClubDetailVO
            JSONObject club = req.state.find("clubs", "clubCode", req.need("clubCode"));
            if (club == null) {
                return req.fail(Req.CODE_ERROR, "俱乐部活动不存在");
            }
            String code = club.getString("clubCode");
            return req.ok(obj("clubCode", code, "title", club.getString("title"), "summary", club.getString("summary"),
                    "picUrls", club.getString("picUrls"), "commentNum", String.valueOf(commentCount(req, code)),
                    "commentPraiseNum", String.valueOf(commentPraises(req, code)),
                    "isCollection", CommonEndpoints.collected(req, code) ? "1" : "0"));
        });
        server.post("getTravelNoteDetail.do", req -> {
            // vo.TravelNotesDetailVO and vo.OfficeTravelNotesDetailVO
            JSONObject note = req.state.find("travelNotes", "code", req.need("tnCode"));
            if (note == null) {
                return req.fail(Req.CODE_ERROR, "游记不存在");
            }
            note.put("viewNum", note.getIntValue("viewNum") + 1);
            String code = note.getString("code");
            JSONObject author = CommonEndpoints.author(req, note.getString("tnAuthorCode"));
            JSONObject view = Req.copy(note);
            view.put("tnAuthorName", author.getString("userNickname"));
            view.put("userIcon", author.getString("userIcon"));
            view.put("createTime", DiscoveryEndpoints.millis(note.getString("createTime")));
            view.put("collectNum", req.state.where("collections", "objectCode", code).size());
            view.put("commentNum", commentCount(req, code));
            view.put("commentPraiseNum", commentPraises(req, code));
            view.put("praiseNum", 0);
            view.put("currentUserCollected", CommonEndpoints.collected(req, code) ? 1 : 0);
            return req.ok(view);
        });
        server.post("getTripDetailForApp.do", req -> {
            // vo.TravelDetailVO with its stations (vo.NodesPoint)
            JSONObject trip = req.state.find("trips", "tripCode", req.need("tripCode"));
            if (trip == null) {
                return req.fail(Req.CODE_ERROR, "行程不存在");
            }
            trip.put("viewNum", trip.getIntValue("viewNum") + 1);
            String code = trip.getString("tripCode");
            JSONObject view = Req.copy(trip);
            view.put("createTime", ms(trip.getString("createTime")));
            view.put("viewNum", trip.getString("viewNum"));
            view.put("isCollection", CommonEndpoints.collected(req, code) ? "1" : "0");
            view.put("collectNum", String.valueOf(req.state.where("collections", "objectCode", code).size()));
            view.put("commentNum", String.valueOf(commentCount(req, code)));
            view.put("commentPraiseNum", String.valueOf(commentPraises(req, code)));
            view.put("praiseNum", "0");
            if (view.getJSONArray("pointList") == null) {
                view.put("pointList", new JSONArray());
            }
            return req.ok(view);
        });
        server.post("getRelevantTripsForApp.do", req -> {
            // vo.TripsDetailVO: the other trips to the same destination
            String destination = req.param("destinationCode", "");
            String exclude = req.param("excludeTripCode", "");
            List<JSONObject> trips = new ArrayList<>();
            for (JSONObject trip : req.state.where("trips", "destinationCode", destination)) {
                if (!exclude.equals(trip.getString("tripCode"))) {
                    trips.add(obj("tripCode", trip.getString("tripCode"), "title", trip.getString("title"),
                            "picUrl", trip.getString("picUrl"), "mark", trip.getIntValue("mark"),
                            "dayNum", trip.getString("dayNum"), "tags", trip.getString("tags"),
                            "distance", trip.getString("distance"), "route", trip.getString("route")));
                }
            }
            return req.ok(obj("tripsList", trips));
        });
        server.post("setTheBestOfComment.do", req -> {
            // only the asker picks the best answer; it then lists first (isGood 1)
            JSONObject user = req.user();
            JSONObject question = req.state.find("questions", "questionCode", req.need("questionCode"));
            if (question == null) {
                return req.fail(Req.CODE_ERROR, "问题不存在");
            }
            if (!user.getString("userCode").equals(question.getString("userCode"))) {
                return req.fail(Req.CODE_ERROR, "只有提问者可以设置最佳答案");
            }
            List<JSONObject> answers = req.state.where("comments", "objectCode", question.getString("questionCode"));
            JSONObject best = null;
            for (JSONObject answer : answers) {
                if (answer.getString("commentCode").equals(req.need("commentCode"))) {
                    best = answer;
                }
            }
            if (best == null) {
                return req.fail(Req.CODE_ERROR, "该回答已删除");
            }
            for (JSONObject answer : answers) {
                answer.put("isGood", answer == best ? 1 : 0);
            }
            return req.ok();
        });
        server.post("getCityDegreeForApp.do", req -> {
            // the nearest city of the cities table, and the day's temperatures from latitude and month
            double lat = Double.parseDouble(req.param("lat", "39.9"));
            double lng = Double.parseDouble(req.param("lng", "116.4"));
            JSONObject city = null;
            double best = Double.MAX_VALUE;
            for (JSONObject row : req.state.table("cities")) {
                double d = Math.pow(row.getDoubleValue("lat") - lat, 2) + Math.pow(row.getDoubleValue("lng") - lng, 2);
                if (d < best) {
                    best = d;
                    city = row;
                }
            }
            // The temperatures are not weather data. They are a cosine of the current month times
            // the latitude's sign, which peaks in July north of the equator and in January south
            // of it, combined with the latitude. The low and high are always the mean minus and
            // plus 5.
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            double season = Math.cos(2 * Math.PI * (month - 7) / 12.0) * (lat >= 0 ? 1 : -1);
            int mean = (int) Math.round(28 - 0.45 * Math.abs(lat - 15) + 0.35 * Math.abs(lat) * (season - 0.3));
            return req.ok(obj("city", city == null ? "" : city.getString("name"), "degree", String.valueOf(mean),
                    "lowWd", (mean - 5) + "℃", "highWd", (mean + 5) + "℃"));
        });
    }

    private static int commentCount(Req req, String objectCode) {
        return req.state.where("comments", "objectCode", objectCode).size();
    }

    private static int commentPraises(Req req, String objectCode) {
        return DiscoveryEndpoints.commentPraises(req.state, req.state.where("comments", "objectCode", objectCode));
    }

    /** A state time as the ms string the VOs parse. */
    private static String ms(String time) {
        return String.valueOf(DiscoveryEndpoints.millis(time));
    }
}
