// Part of the stand-in backend (test scope): the endpoints of the app's charge part.
// Tables (seed/charge.json): stations (one row per charging station, the fields of vo.StationItem plus
// chargingStationCode, latitude, longitude, type), stationUpdates (changes to the app's offline station
// database, by data version), carrierPromotions. Station comments live in the shared "comments" table
// (objectCode = station code, written by addCommentForApp.do); agree/against votes in "agrees".
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.solranex.etrip.server.DiscoveryEndpoints.millis;
import static com.solranex.etrip.server.Req.obj;

public class ChargeEndpoints {

    static void register(StandInServer server) {
        // the map's quick-info popup: vo.StubMsgVO
        server.post("getChargingStationInfoForApp.do", req -> {
            JSONObject station = station(req);
            return req.ok(obj("charging_station", obj("title", station.getString("title"),
                    "carrierName", station.getString("carrierName"), "fastNum", station.getIntValue("fastNum"),
                    "slowNum", station.getIntValue("slowNum"), "openTime", station.getString("openTime"),
                    "carrPhone", station.getString("carrPhone"), "promotionalCampaign", station.getString("promotionalCampaign"),
                    "commentsNum", comments(req, station).size())));
        });
        // the station detail tab: vo.StationVo, with the newest comment
        server.post("getChargingStationInfoDetailForApp.do", req -> {
            JSONObject station = station(req);
            JSONObject item = Req.copy(station);
            item.remove("chargingStationCode");
            item.remove("latitude");
            item.remove("longitude");
            item.remove("type");
            List<JSONObject> comments = comments(req, station);
            item.put("commentsNum", comments.size());
            item.put("comment", comments.isEmpty() ? null : commentView(req, comments.get(0)));
            return req.ok(obj("charging_station", item));
        });
        // the station comments tab: vo.CommentVo, newest first, paged
        server.post("getChargingStationCommentListForApp.do", req -> {
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject row : req.page(comments(req, station(req)))) {
                comments.add(commentView(req, row));
            }
            return req.ok(obj("comments", comments));
        });
        // the carrier's promotions: vo.StationActiveVo
        server.post("getCarrierPromotionForApp.do", req -> {
            List<JSONObject> promotions = new ArrayList<>();
            for (JSONObject row : req.state.where("carrierPromotions", "carrierId", req.need("carrierId"))) {
                promotions.add(obj("source", row.getString("source"), "title", row.getString("title"), "content", row.getString("content")));
            }
            return req.ok(obj("promotions", promotions));
        });
        // changes to the offline station database newer than the app's data version: vo.StubUpdateVO
        server.post("getChargingPileUpdateDataForApp.do", req -> {
            int version = req.intParam("dataVersion", 0);
            int latest = version;
            List<JSONObject> changes = new ArrayList<>();
            for (JSONObject row : req.state.table("stationUpdates")) {
                int rowVersion = row.getIntValue("version");
                if (rowVersion > version) {
                    JSONObject change = Req.copy(row);
                    change.remove("version");
                    changes.add(change);
                    latest = Math.max(latest, rowVersion);
                }
            }
            return req.ok(obj("dbUrl", "", "dataVerison", latest, "charging_station", changes));
        });
    }

    private static JSONObject station(Req req) {
        JSONObject station = req.state.find("stations", "chargingStationCode", req.need("chargingStationCode"));
        if (station == null) {
            throw new Fail(Req.CODE_ERROR, "该充电站不存在");
        }
        return station;
    }

    /** The comments on a station, newest first. */
    private static List<JSONObject> comments(Req req, JSONObject station) {
        return req.state.where("comments", "objectCode", station.getString("chargingStationCode"));
    }

    /** A comment row as vo.CommentsInfo reads it, with its votes and the current user's marks. */
    private static JSONObject commentView(Req req, JSONObject comment) {
        JSONObject author = CommonEndpoints.author(req, comment.getString("userCode"));
        JSONObject view = CommonEndpoints.putVotes(req, obj("commentCode", comment.getString("commentCode"),
                "content", comment.getString("content"), "userIcon", author.getString("userIcon"),
                "userNickname", author.getString("userNickname"), "carTypeName", author.getString("carTypeName"),
                "images", comment.getString("images") == null ? "" : comment.getString("images"),
                "createTime", millis(comment.getString("createTime"))), comment.getString("commentCode"));
        view.put("remark", comment.getString("remark") == null ? "" : comment.getString("remark"));
        return view;
    }
}
