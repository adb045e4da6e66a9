// Part of the stand-in backend (test scope): the endpoints of the app's selfdriving part - the start
// cities, the theme tags of a city, the destination, trip, club and travel-note lists (paged, and by
// keyword), the ongoing club event, the common tags of a travel note, posting a travel note and sending
// a "where I want to go" wish.
// Tables (seed/selfdriving.json): startPoints, themeTags, noteTags, customRoutes (wishes sent); it reads
// contentdetail's destinations, trips, travelNotes and clubs, discovery's activities and the shared
// users, comments, praises and collections, and adds rows to travelNotes.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.solranex.etrip.server.Req.obj;

public class SelfDrivingEndpoints {

    static void register(StandInServer server) {
        server.post("getStartPointListForApp.do", req -> {
            List<JSONObject> points = new ArrayList<>();
            for (JSONObject row : req.state.table("startPoints")) {
                points.add(obj("spName", row.getString("spName"), "spCode", row.getString("spCode")));
            }
            return req.ok(obj("startPointList", points));
        });
        server.post("getHomeTagsForApp.do", req -> {
            // the theme tags that some destination of the start city carries (all of them for an unknown city)
            String spCode = req.param("spCode", "");
            boolean known = req.state.find("startPoints", "spCode", spCode) != null;
            List<JSONObject> tags = new ArrayList<>();
            for (JSONObject tag : req.state.table("themeTags")) {
                boolean used = !known;
                for (JSONObject dest : req.state.where("destinations", "spCode", spCode)) {
                    used |= split(dest.getString("dtTags")).contains(tag.getString("tagName"));
                }
                if (used) {
                    tags.add(obj("code", tag.getString("code"), "tagName", tag.getString("tagName"),
                            "tagDesc", tag.getString("tagDesc"), "tagPic", tag.getString("tagPic")));
                }
            }
            return req.ok(obj("tagsList", tags));
        });
        server.post("getCommonTagsForApp.do", req -> {
            List<JSONObject> tags = new ArrayList<>();
            for (JSONObject tag : req.state.table("noteTags")) {
                tags.add(obj("code", tag.getString("code"), "tagName", tag.getString("tagName")));
            }
            return req.ok(obj("tagsList", tags));
        });
        server.post("getDestinationList.do", req -> {
            // with dtCode: the other destinations, nearest to it first; else those of the start city
            // (spCode) with the tag, nearest to the city first
            JSONObject near = req.state.find("destinations", "dtCode", req.param("dtCode", ""));
            String spCode = req.param("spCode", "");
            String tag = req.param("tag", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject dest : req.state.table("destinations")) {
                if (near != null ? dest != near
                        : (spCode.isEmpty() || spCode.equals(dest.getString("spCode")))
                        && (tag.isEmpty() || split(dest.getString("dtTags")).contains(tag))) {
                    rows.add(dest);
                }
            }
            JSONObject from = near != null ? near : req.state.find("startPoints", "spCode", spCode);
            if (from != null) {
                double lat = from.getDoubleValue(near != null ? "dtLat" : "lat");
                double lng = from.getDoubleValue(near != null ? "dtLng" : "lng");
                rows.sort(Comparator.comparingDouble(d -> distance(lat, lng, d.getDoubleValue("dtLat"), d.getDoubleValue("dtLng"))));
            }
            return req.ok(obj("destinations", destinationViews(req, req.page(rows))));
        });
        server.post("searchDestination.do", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject dest : req.state.table("destinations")) {
                if (matches(req, dest, "dtName", "dtTags", "dtDesc", "dtAddress")) {
                    rows.add(dest);
                }
            }
            return req.ok(obj("destinations", destinationViews(req, req.page(rows))));
        });
        server.post("getTripsListForApp.do", req -> {
            String start = req.param("startPointCode", "");
            String destination = req.param("destinationCode", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject trip : newest(req.state.table("trips"))) {
                if ((start.isEmpty() || start.equals(trip.getString("startPointCode")))
                        && (destination.isEmpty() || destination.equals(trip.getString("destinationCode")))) {
                    rows.add(obj("tripCode", trip.getString("tripCode"), "title", trip.getString("title"),
                            "picUrl", trip.getString("picUrl"), "mark", trip.getIntValue("mark"),
                            "dayNum", trip.getString("dayNum"), "tags", trip.getString("tags"),
                            "distance", trip.getString("distance"), "route", trip.getString("route")));
                }
            }
            return req.ok(obj("tripsList", req.page(rows)));
        });
        server.post("searchTripRouteForApp.do", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject trip : newest(req.state.table("trips"))) {
                if (matches(req, trip, "title", "tags", "route")) {
                    rows.add(obj("code", trip.getString("tripCode"), "title", trip.getString("title"),
                            "picUrl", trip.getString("picUrl"), "distance", trip.getString("distance"),
                            "dayNum", trip.getString("dayNum"), "tags", trip.getString("tags")));
                }
            }
            return req.ok(obj("tripRouteList", req.page(rows)));
        });
        server.post("getOnGoingTravelActivityForApp.do", req -> {
            // the newest running event of a self-drive club (no data when none runs)
            for (JSONObject activity : newest(req.state.table("activities"))) {
                long now = System.currentTimeMillis();
                long start = DiscoveryEndpoints.millis(activity.getString("startTime"));
                long end = DiscoveryEndpoints.millis(activity.getString("endTime"));
                if (req.state.find("clubs", "clubCode", activity.getString("activityCode")) != null && start <= now && now <= end) {
                    return req.ok(obj("activityCode", activity.getString("activityCode"),
                            "activityTitle", activity.getString("activityTitle"), "activityPic", activity.getString("activityPic"),
                            "startTime", String.valueOf(start), "endTime", String.valueOf(end), "endTimeMillis", end - now,
                            "hits", String.valueOf(activity.getIntValue("hits")), "status", 0));
                }
            }
            return req.ok();
        });
        server.post("getSelfDrivingClubForApp.do", req -> {
            String exclude = req.param("excludeClubCode", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject club : newest(req.state.table("clubs"))) {
                if (!exclude.equals(club.getString("clubCode"))) {
                    rows.add(obj("clubCode", club.getString("clubCode"), "title", club.getString("title"),
                            "summary", club.getString("summary"), "picUrls", club.getString("picUrls")));
                }
            }
            return req.ok(obj("clubList", req.page(rows)));
        });
        server.post("getTravelNotes.do", req -> {
            // the notes of a destination (dtCode) or, without one, of the destinations of a start city
            // (spCode); tnCode is left out
            String dtCode = req.param("dtCode", "");
            String spCode = req.param("spCode", "");
            String exclude = req.param("tnCode", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject note : newest(req.state.table("travelNotes"))) {
                JSONObject dest = req.state.find("destinations", "dtCode", note.getString("tnDestinationCode"));
                boolean inCity = spCode.isEmpty() || dest != null && spCode.equals(dest.getString("spCode"));
                if (!exclude.equals(note.getString("code"))
                        && (dtCode.isEmpty() ? inCity : dtCode.equals(note.getString("tnDestinationCode")))) {
                    rows.add(note);
                }
            }
            return req.ok(obj("notes", noteViews(req, req.page(rows))));
        });
        server.post("searchTravelNotes.do", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject note : newest(req.state.table("travelNotes"))) {
                if (matches(req, note, "tnTitle", "tnSummary", "tnTags", "tnContent")) {
                    rows.add(note);
                }
            }
            return req.ok(obj("notes", noteViews(req, req.page(rows))));
        });
        server.post("subTravelNotes.do", req -> {
            // a user's note on a destination; it is what "been there" of the destination reads
            JSONObject user = req.user();
            String title = req.need("tnTitle").trim();
            String content = req.need("tnContent").trim();
            JSONObject dest = req.state.find("destinations", "dtCode", req.need("dtCode"));
            if (dest == null) {
                return req.fail(Req.CODE_ERROR, "目的地不存在");
            }
            String now = req.state.now();
            req.state.table("travelNotes").add(0, obj("code", req.state.newCode(), "tnTitle", title,
                    "tnImgs", req.param("tnImgs", ""), "tnSummary", content.length() > 60 ? content.substring(0, 60) : content,
                    "tnTags", req.param("tnTags", ""), "tnMark", "3", "tnAuthorCode", user.getString("userCode"),
                    "tnContent", content, "tnDestinationCode", dest.getString("dtCode"),
                    "travelTime", req.param("travelTime", String.valueOf(DiscoveryEndpoints.millis(now))),
                    "isAdminEditor", 0, "viewNum", 0, "createTime", now));
            return req.ok(obj("addScore", CommonEndpoints.award(req, user, "travelNote")));
        });
        server.post("customizedRoute.do", req -> {
            JSONObject user = req.user();
            String content = req.param("crContent", "").trim();
            if (content.isEmpty()) {
                return req.fail(Req.CODE_ERROR, "请输入您想去的地方");
            }
            req.state.table("customRoutes").add(obj("code", req.state.newCode(), "userCode", user.getString("userCode"),
                    "spCode", req.param("spCode", ""), "crContent", content, "createTime", req.state.now()));
            return req.ok();
        });
    }

    /** vo.DestinationListItem rows: the want count is the collections of the destination. */
    private static List<JSONObject> destinationViews(Req req, List<JSONObject> rows) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject dest : rows) {
            String code = dest.getString("dtCode");
            boolean activity = req.state.find("activities", "activityCode", dest.getString("activityCode")) != null;
            views.add(obj("dtCode", code, "dtName", dest.getString("dtName"), "dtTags", dest.getString("dtTags"),
                    "dtDesc", dest.getString("dtDesc"), "dtRmReason", dest.getString("dtRmReason"),
                    "dtPics", dest.getString("dtPics"), "dtLng", dest.getDoubleValue("dtLng"), "dtLat", dest.getDoubleValue("dtLat"),
                    "dtWantNum", req.state.where("collections", "objectCode", code).size(), "hasActivity", activity ? 1 : 0));
        }
        return views;
    }

    /** vo.TravelNotesItem rows, with the author's name and picture. */
    private static List<JSONObject> noteViews(Req req, List<JSONObject> rows) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject note : rows) {
            String code = note.getString("code");
            JSONObject author = CommonEndpoints.author(req, note.getString("tnAuthorCode"));
            List<JSONObject> comments = req.state.where("comments", "objectCode", code);
            views.add(obj("code", code, "tnTitle", note.getString("tnTitle"), "tnImgs", note.getString("tnImgs") == null ? "" : note.getString("tnImgs"),
                    "tnSummary", note.getString("tnSummary"), "tnTags", note.getString("tnTags"), "tnMark", note.getIntValue("tnMark"),
                    "tnAuthorCode", note.getString("tnAuthorCode"),
                    "tnAuthorName", author.getString("userNickname"), "userIcon", author.getString("userIcon"),
                    "createTime", DiscoveryEndpoints.millis(note.getString("createTime")), "viewNum", note.getIntValue("viewNum"),
                    "collectNum", req.state.where("collections", "objectCode", code).size(),
                    "commentNum", comments.size(), "commentPraiseNum", DiscoveryEndpoints.commentPraises(req.state, comments),
                    "praiseNum", 0, "isAdminEditor", note.getIntValue("isAdminEditor")));
        }
        return views;
    }

    /** Whether one of the fields holds the keyWord field (no keyword: nothing matches). */
    private static boolean matches(Req req, JSONObject row, String... fields) {
        String key = req.param("keyWord", "").trim();
        for (String field : fields) {
            String value = row.getString(field);
            if (!key.isEmpty() && value != null && value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("createTime"))).reversed());
        return sorted;
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split(","));
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }
}
