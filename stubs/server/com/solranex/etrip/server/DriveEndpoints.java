// Part of the stand-in backend (test scope): the endpoints of the app's drive part - starting and
// ending a trip, the trip detail and history, the last trip, the weekly reports, the day rankings
// (consumption, top speed, mileage), the hot cars and the car-model averages.
// Tables (seed/drive.json): travels (one row per finished trip, newest first; a seed row gives only the
// readings and "daysAgo", and is worked out like a submitted trip on first use), driveStarts (the
// running trip of a user, from addStartParams until addEndTestParams), driveModels (battery capacity of
// each car model, by motorcycleTypeCode; the models themselves are shell's carBrands), rankActivities.
// A user's totals (testNum, totalMileage, totalElectricity and their evaluations) come from the stored trips.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.solranex.etrip.server.Req.obj;

public class DriveEndpoints {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] LOADS = {"a", "b", "c", "d"};

    static void register(StandInServer server) {
        server.post("addStartParams.do", req -> {
            JSONObject user = req.user();
            JSONObject start = obj("userCode", user.getString("userCode"),
                    "startMileage", number(req.param("startMileage")), "startLifeMileage", number(req.param("startLifeMileage")),
                    "startElectricity", number(req.param("startElectricity")),
                    "startlat", number(req.param("startlat")), "startlng", number(req.param("startlng")),
                    "load", req.param("load", "a"), "startTime", System.currentTimeMillis());
            if (start.getDoubleValue("startElectricity") <= 0 || start.getDoubleValue("startElectricity") > 100) {
                return req.fail(Req.CODE_ERROR, "剩余电量应在1-100之间");
            }
            req.state.table("driveStarts").removeIf(s -> user.getString("userCode").equals(s.getString("userCode")));
            req.state.table("driveStarts").add(start);
            return req.ok();
        });
        server.post("addEndTestParams.do", req -> {
            JSONObject user = req.user();
            String userCode = user.getString("userCode");
            JSONObject start = req.state.find("driveStarts", "userCode", userCode);
            if (start == null) {
                return req.fail(Req.CODE_ERROR, "没有进行中的行程");
            }
            long now = System.currentTimeMillis();
            long costTime = (long) number(req.param("costTime"));
            JSONObject in = Req.copy(start);
            in.put("endMileage", number(req.param("endMileage")));
            in.put("endLifeMileage", number(req.param("endLifeMileage")));
            in.put("endElectricity", number(req.param("endElectricity")));
            in.put("runningMileage", number(req.param("runningMileage")));
            in.put("endlat", number(req.param("endlat")));
            in.put("endlng", number(req.param("endlng")));
            in.put("openAc", (int) number(req.param("openAc")));
            in.put("openAcTime", (int) number(req.param("openAcTime")));
            in.put("perSpeed", number(req.param("perSpeed")));
            in.put("maxSpeed", number(req.param("maxSpeed")));
            in.put("costTime", costTime > 0 ? costTime : now - start.getLongValue("startTime"));
            in.put("dottingSet", req.param("dottingSet", ""));
            in.put("endTime", now);
            List<JSONObject> travels = travels(req.state);
            JSONObject travel = travel(req.state, user, in, start.getLongValue("startTime"), travels);
            travels.add(0, travel);
            req.state.table("driveStarts").remove(start);
            String today = day(now);
            travel.put("rankElectricityNum", rankOf(req, "1", "", today, userCode));
            travel.put("rankHightSpeed", rankOf(req, "2", "", today, userCode));
            travel.put("rankMileage", rankOf(req, "3", "", today, userCode));
            JSONObject inviter = req.state.find("users", "userCode", user.getString("invitedBy"));
            if (inviter != null && mine(req.state, userCode).size() == 1) {
                // the first trip of an invited user earns its inviter points
                CommonEndpoints.award(req, inviter, "inventUserSubmitTravel");
            }
            JSONObject view = Req.copy(travel);
            view.put("addScore", CommonEndpoints.award(req, user, "submitTravel"));
            return req.ok(view);
        });
        server.post("getTravelByCodeForApp.do", req -> {
            JSONObject travel = find(req.state, req.need("travelCode"));
            if (travel == null) {
                return req.fail(Req.CODE_ERROR, "行程不存在");
            }
            return req.ok(travel);
        });
        server.post("getUserTravelListForApp.do", req -> {
            // vo.NewHistoryVo: the user's trips, newest first, as vo.TravelItem
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject travel : req.page(mine(req.state, req.user().getString("userCode")))) {
                items.add(obj("travelCode", travel.getString("travelCode"), "updateTime", travel.getString("endTime"),
                        "mileage", String.valueOf(travel.getDoubleValue("mileage")), "costTime", travel.getString("costTime"),
                        "costHundredElectricity", String.valueOf(travel.getDoubleValue("costHundredElectricity")),
                        "costElectricityNum", String.valueOf(travel.getDoubleValue("costElectricityNum")),
                        "elecCostPercentHigh", travel.getString("startElectricity") + "%",
                        "elecCostPercentLow", travel.getString("endElectricity") + "%"));
            }
            return req.ok(obj("travels", items));
        });
        server.post("getLasedTravelInfoForApp.do", req -> {
            // vo.LastHistoryVo: the end readings of the user's last trip start the next one
            List<JSONObject> mine = mine(req.state, req.user().getString("userCode"));
            if (mine.isEmpty()) {
                return req.fail(Req.CODE_ERROR, "暂无行程");
            }
            JSONObject last = mine.get(0);
            return req.ok(obj("travels", obj("travelCode", last.getString("travelCode"),
                    "totalMile", (int) last.getDoubleValue("endMileage"), "leftMile", (int) last.getDoubleValue("endLifeMileage"),
                    "pickedLeftElectricity", (int) last.getDoubleValue("endElectricity"),
                    "costHundredElectricity", last.getDoubleValue("costHundredElectricity"))));
        });
        server.post("getUserTravelNumsForApp.do", req -> {
            // the travellers' counter: trips before today, and those plus today's finished and running trips
            String today = day(System.currentTimeMillis());
            int before = 0;
            int todays = 0;
            for (JSONObject travel : travels(req.state)) {
                if (day(travel.getLongValue("createTime")).compareTo(today) < 0) {
                    before++;
                } else {
                    todays++;
                }
            }
            int end = before + todays + req.state.table("driveStarts").size();
            return req.ok(obj("startNum", String.valueOf(before), "endNum", String.valueOf(end)));
        });
        server.post("getWeeklyListForApp.do", req -> req.ok(obj("weeklys", weeklys(req, req.user()))));
        server.post("getDayRankingListForApp.do", req -> {
            // vo.RankListVO: today's ranking of rankType (1 consumption, 2 top speed, 3 mileage), of one
            // car model if a code is given; page 1 starts with the current user's own row
            String type = req.param("rankType", "1");
            String model = req.param("carVehicleCode", req.param("carTypeCode", ""));
            String today = day(System.currentTimeMillis());
            List<JSONObject> ranking = ranking(req, type, model, today);
            List<JSONObject> ranks = new ArrayList<>();
            JSONObject user = req.userOrNull();
            if (user != null && req.intParam("page", 1) <= 1) {
                JSONObject own = null;
                for (JSONObject row : ranking) {
                    if (user.getString("userCode").equals(row.getString("userCode"))) {
                        own = row;
                    }
                }
                ranks.add(own != null ? own : rankRow(user, null, "0", "0", "0", "0", 0, today));
            }
            ranks.addAll(req.page(ranking));
            double sum = 0;
            for (JSONObject row : ranking) {
                sum += row.getDoubleValue("hundredElectricity");
            }
            for (int i = 0; i < ranks.size(); i++) {
                ranks.set(i, praiseView(req, ranks.get(i), type));
            }
            return req.ok(obj("ranks", ranks, "average", obj("eclctricityAvg", ranking.isEmpty() ? "0" : fmt2(sum / ranking.size()),
                    "sDate", today, "eDate", today)));
        });
        server.post("getTopThreeElectrictyForApp.do", req -> {
            // vo.RankHotCarListVO: the three models driven most in the last 7 days, with their lowest consumption
            List<JSONObject> models = models(req, System.currentTimeMillis());
            models.sort(Comparator.comparingInt((JSONObject m) -> -m.getIntValue("count")));
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject m : models.subList(0, Math.min(3, models.size()))) {
                hot.add(obj("carVehiclesName", m.getString("name"), "carVehiclesCode", m.getString("code"),
                        "eclctricityMin", fmt2(m.getDoubleValue("min"))));
            }
            return req.ok(obj("topThreeElectricties", hot));
        });
        server.post("getTopAvgElectrictyForApp.do", req -> {
            // vo.RankCarListVO: the models by their average consumption of the last 7 days, lowest first
            long now = System.currentTimeMillis();
            List<JSONObject> models = models(req, now);
            models.sort(Comparator.comparingDouble((JSONObject m) -> m.getDoubleValue("avg")));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                JSONObject m = models.get(i);
                rows.add(obj("rankNo", String.valueOf(i + 1), "carVehiclesCode", m.getString("code"),
                        "carVehiclesName", m.getString("model"), "brandsName", m.getString("brand"),
                        "eclctricityAvg", fmt2(m.getDoubleValue("avg")), "logo", m.getString("logo")));
            }
            return req.ok(obj("avgElectricties", req.page(rows), "sDate", day(now - 6 * DAY), "eDate", day(now)));
        });
        server.post("getRankActivityForApp.do", req -> {
            List<JSONObject> activities = req.state.table("rankActivities");
            return req.ok(obj("activity", activities.isEmpty() ? null : activities.get(activities.size() - 1)));
        });
    }

    /** All finished trips, newest first; seed rows are worked out on first use. */
    static List<JSONObject> travels(State state) {
        List<JSONObject> travels = state.table("travels");
        boolean seeded = false;
        for (JSONObject row : travels) {
            if (row.containsKey("daysAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -row.getIntValue("daysAgo"));
                String[] hm = row.getString("startAt").split(":");
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                row.put("createTime", c.getTimeInMillis());
                seeded = true;
            }
        }
        if (seeded) {
            travels.sort(Comparator.comparingLong((JSONObject t) -> -t.getLongValue("createTime")));
            // oldest first, so that each seed row is worked out after the trips before it
            for (int i = travels.size() - 1; i >= 0; i--) {
                JSONObject row = travels.get(i);
                if (row.containsKey("daysAgo")) {
                    JSONObject in = Req.copy(row);
                    in.put("costTime", row.getLongValue("minutes") * 60000);
                    in.put("dottingSet", obj("nodes", new JSONArray(java.util.Arrays.asList(
                            obj("mLatitude", row.getDoubleValue("startlat"), "mLongitude", row.getDoubleValue("startlng")),
                            obj("mLatitude", row.getDoubleValue("endlat"), "mLongitude", row.getDoubleValue("endlng"))))).toJSONString());
                    JSONObject user = state.find("users", "userCode", row.getString("userCode"));
                    travels.set(i, travel(state, user, in, row.getLongValue("createTime"), travels.subList(i + 1, travels.size())));
                }
            }
        }
        return travels;
    }

    /**
     * A finished trip as vo.HistoryItem reads it, worked out from its start and end readings (in),
     * the user's car model and the trips before it (earlier).
     */
    static JSONObject travel(State state, JSONObject user, JSONObject in, long startTime, List<JSONObject> earlier) {
        JSONObject model = model(state, user);
        double volume = model.getDoubleValue("volume");
        double rated = model.getDoubleValue("maxMileage");
        double mileage = in.getDoubleValue("endMileage") - in.getDoubleValue("startMileage");
        if (mileage <= 0) {
            mileage = in.getDoubleValue("runningMileage");
        }
        mileage = Math.max(0, mileage);
        double startE = in.getDoubleValue("startElectricity");
        double endE = in.getDoubleValue("endElectricity");
        double percent = Math.max(0, startE - endE);
        double cost = round(percent / 100 * volume, 2);
        double hundred = mileage > 0 ? round(cost / mileage * 100, 2) : 0;
        double standard = round(volume / rated * 100, 2);
        double theory = percent > 0 ? round(mileage / percent * 100, 1) : rated;
        long costTime = in.getLongValue("costTime");
        int acTime = in.getIntValue("openAcTime");
        int load = Math.max(0, java.util.Arrays.asList(LOADS).indexOf(in.getString("load")));
        double perSpeed = in.getDoubleValue("perSpeed");
        int degree = degree(in.getDoubleValue("startlat"), startTime);

        // the share of each cause in the consumption above the rated one
        double degreePart = Math.abs(degree - 20) * 0.8;
        double acPart = in.getIntValue("openAc") == 0 || costTime <= 0 ? 0 : Math.min(1, acTime * 60000.0 / costTime) * 15;
        double loadPart = load * 3 + 1;
        double speedPart = Math.max(0, perSpeed - 60) * 0.5 + 1;
        double otherPart = 5;
        double parts = degreePart + acPart + loadPart + speedPart + otherPart;

        String userCode = user == null ? "" : user.getString("userCode");
        String modelCode = model.getString("code");
        int sameBetter = 0;
        int same = 0;
        double sameSum = 0;
        double sameTheory = 0;
        int charges = 0;
        double lastEnd = -1;
        for (int i = earlier.size() - 1; i >= 0; i--) {
            JSONObject t = earlier.get(i);
            if (modelCode.equals(t.getString("motorcycleTypeCode")) && t.getDoubleValue("mileage") > 0) {
                same++;
                sameSum += t.getDoubleValue("costHundredElectricity");
                sameTheory += t.getDoubleValue("theoryMileage");
                if (t.getDoubleValue("costHundredElectricity") > hundred) {
                    sameBetter++;
                }
            }
            if (userCode.equals(t.getString("userCode"))) {
                if (lastEnd >= 0 && t.getDoubleValue("startElectricity") > lastEnd) {
                    charges++;
                }
                lastEnd = t.getDoubleValue("endElectricity");
            }
        }
        if (lastEnd >= 0 && startE > lastEnd) {
            charges++;
        }
        double ratio = standard > 0 ? hundred / standard : 1;
        double health = rated > 0 ? theory / rated : 1;
        double batteryMax = round(theory * standard / 100, 1);
        JSONObject t = new JSONObject(true);
        t.put("travelCode", state.newCode());
        t.put("userCode", userCode);
        t.put("motorcycleTypeCode", modelCode);
        t.put("motorcycleTypeName", model.getString("name"));
        t.put("motorcycleTypeVolume", volume);
        t.put("carBrandsImg", model.getString("logo"));
        t.put("createTime", startTime);
        t.put("endTime", String.valueOf(in.containsKey("endTime") ? in.getLongValue("endTime") : startTime + costTime));
        t.put("costTime", costTime);
        t.put("startMileage", in.getDoubleValue("startMileage"));
        t.put("endMileage", in.getDoubleValue("endMileage"));
        t.put("startLifeMileage", in.getDoubleValue("startLifeMileage"));
        t.put("endLifeMileage", in.getDoubleValue("endLifeMileage"));
        t.put("startElectricity", trim(startE));
        t.put("endElectricity", trim(endE));
        t.put("mileage", round(mileage, 1));
        t.put("costElectricityPercent", percent);
        t.put("costElectricityNum", cost);
        t.put("costHundredElectricity", hundred);
        t.put("hundredPerPower", standard);
        t.put("cpHundredElectricity", same > 0 ? round(sameSum / same, 2) : hundred);
        t.put("theoryMileage", theory);
        t.put("mileageMax", theory);
        t.put("cpMaxMileage", same > 0 ? round(sameTheory / same, 1) : theory);
        t.put("maxMileage", rated);
        t.put("mileageMaxDiff", trim(round(theory - rated, 1)));
        t.put("costHundredElectricityDiff", trim(round(hundred - standard, 2)));
        t.put("standardLoss", trim(standard));
        t.put("degree", String.valueOf(degree));
        t.put("openAc", in.getIntValue("openAc"));
        t.put("openAcTime", acTime);
        t.put("load", LOADS[load]);
        t.put("perSpeed", round(perSpeed, 1));
        t.put("maxSpeed", round(in.getDoubleValue("maxSpeed"), 1));
        t.put("degreeFactor", round(degreePart / parts * 100, 1));
        t.put("acFactor", round(acPart / parts * 100, 1));
        t.put("loadFactor", round(loadPart / parts * 100, 1));
        t.put("speedFactor", round(speedPart / parts * 100, 1));
        t.put("otherFactor", round(otherPart / parts * 100, 1));
        t.put("electricityLevel", ratio <= 1 ? "1" : ratio <= 1.2 ? "2" : "3");
        t.put("evaluateContent", ratio <= 1 ? "本次电耗低于标称电耗，驾驶习惯很棒，继续保持！"
                : ratio <= 1.2 ? "本次电耗略高于标称电耗，平稳驾驶可以更省电。" : "本次电耗明显偏高，建议减少急加速、合理使用空调。");
        t.put("batteryStatus", health >= 0.85 ? "1" : health >= 0.7 ? "2" : "3");
        t.put("batteryComment", health >= 0.85 ? "电池状态良好" : health >= 0.7 ? "电池续航略低于标称值，注意保养" : "电池续航明显偏低，建议检测电池");
        t.put("batteryMax", trim(batteryMax));
        t.put("batteryMaxDiff", trim(round(volume - batteryMax, 1)));
        t.put("batteryOverDegree", 0);
        t.put("safeMiles", round(endE / 100 * theory * 0.9, 1));
        t.put("underSafePerLimit", String.valueOf(rated > 0 ? Math.max(0, (int) Math.round((rated - theory) / rated * 100)) : 0));
        t.put("overcomeElectricityNum", String.valueOf(same > 0 ? sameBetter * 100 / same : 100));
        t.put("dischargeTimes", charges);
        t.put("chargeDischargeNum", charges);
        t.put("dottingSet", in.getString("dottingSet") == null ? "" : in.getString("dottingSet"));
        t.put("rankElectricityNum", 0);
        t.put("rankHightSpeed", 0);
        t.put("rankMileage", 0);
        return t;
    }

    /** The user's car model: code, name (brand and model), brand, model, logo, battery volume (kWh), rated range (km). */
    private static JSONObject model(State state, JSONObject user) {
        String code = user == null ? "" : user.getString("motorcycleTypeCode");
        String carTypeName = user == null ? "" : user.getString("carTypeName");
        for (JSONObject brand : state.table("carBrands")) {
            JSONArray types = brand.getJSONArray("motorcycleTypes");
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                String name = brand.getString("brandsName") + type.getString("motorcycleTypeName");
                if (type.getString("motorcycleTypeCode").equals(code) || name.equals(carTypeName)) {
                    JSONObject spec = state.find("driveModels", "motorcycleTypeCode", type.getString("motorcycleTypeCode"));
                    return obj("code", type.getString("motorcycleTypeCode"), "name", name,
                            "brand", brand.getString("brandsName"), "model", type.getString("motorcycleTypeName"),
                            "logo", spec == null ? "" : spec.getString("logo"),
                            "volume", spec == null ? 30.0 : spec.getDoubleValue("volume"),
                            "maxMileage", number(type.getString("maxMileage")) > 0 ? number(type.getString("maxMileage")) : 200.0);
                }
            }
        }
        double rated = user == null ? 0 : number(user.getString("maxMileage"));
        return obj("code", "", "name", carTypeName == null ? "" : carTypeName, "brand", "", "model", "", "logo", "",
                "volume", 30.0, "maxMileage", rated > 0 ? rated : 200.0);
    }

    private static JSONObject find(State state, String travelCode) {
        for (JSONObject travel : travels(state)) {
            if (travelCode.equals(travel.getString("travelCode"))) {
                return travel;
            }
        }
        return null;
    }

    private static List<JSONObject> mine(State state, String userCode) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject travel : travels(state)) {
            if (userCode.equals(travel.getString("userCode"))) {
                mine.add(travel);
            }
        }
        return mine;
    }

    /** Puts the user's totals from the stored trips, and their standing among all drivers, in the user's view. */
    static void addToUser(Req req, JSONObject user) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (JSONObject t : travels(req.state)) {
            double[] sum = totals.computeIfAbsent(t.getString("userCode"), k -> new double[3]);
            sum[0]++;
            sum[1] += t.getDoubleValue("mileage");
            sum[2] += t.getDoubleValue("costElectricityNum");
        }
        double[] own = totals.get(user.getString("userCode"));
        if (own == null) {
            return;
        }
        int moreMileage = 0;
        int worse = 0;
        for (double[] other : totals.values()) {
            if (other[1] < own[1]) {
                moreMileage++;
            }
            if (other[1] > 0 && own[1] > 0 && other[2] / other[1] > own[2] / own[1]) {
                worse++;
            }
        }
        int others = Math.max(1, totals.size() - 1);
        user.put("testNum", String.valueOf((int) own[0]));
        user.put("totalMileage", trim(round(own[1], 1)));
        user.put("totalElectricity", trim(round(own[2], 2)));
        user.put("totalMileageEvaluate", "累计里程超过" + moreMileage * 100 / others + "%的车友");
        user.put("totalElectricityEvaluate", "平均电耗低于" + worse * 100 / others + "%的车友");
    }

    /**
     * The day's ranking of one type, best first, one row per driver (vo.RankItemVO): 1 the lowest
     * consumption per 100 km, 2 the highest top speed, 3 the most kilometres that day.
     */
    private static List<JSONObject> ranking(Req req, String type, String modelCode, String dayKey) {
        Map<String, List<JSONObject>> byUser = new LinkedHashMap<>();
        for (JSONObject t : travels(req.state)) {
            if (dayKey.equals(day(t.getLongValue("createTime"))) && t.getDoubleValue("mileage") > 0
                    && (modelCode.isEmpty() || modelCode.equals(t.getString("motorcycleTypeCode")))) {
                byUser.computeIfAbsent(t.getString("userCode"), k -> new ArrayList<>()).add(t);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byUser.entrySet()) {
            JSONObject best = e.getValue().get(0);
            double mileage = 0;
            for (JSONObject t : e.getValue()) {
                mileage += t.getDoubleValue("mileage");
                if ("1".equals(type) ? t.getDoubleValue("costHundredElectricity") < best.getDoubleValue("costHundredElectricity")
                        : t.getDoubleValue("maxSpeed") > best.getDoubleValue("maxSpeed")) {
                    best = t;
                }
            }
            JSONObject user = req.state.find("users", "userCode", e.getKey());
            if (user != null) {
                rows.add(rankRow(user, "3".equals(type) ? e.getValue().get(0) : best, "",
                        fmt2(best.getDoubleValue("costHundredElectricity")), trim(best.getDoubleValue("maxSpeed")),
                        trim(round(mileage, 1)), e.getValue().size(), dayKey));
            }
        }
        Comparator<JSONObject> order = "1".equals(type) ? Comparator.comparingDouble(r -> r.getDoubleValue("hundredElectricity"))
                : "2".equals(type) ? Comparator.comparingDouble(r -> -r.getDoubleValue("hightSpeed"))
                : Comparator.comparingDouble(r -> -r.getDoubleValue("totalMileage"));
        rows.sort(order);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rankNo", String.valueOf(i + 1));
        }
        return rows;
    }

    private static JSONObject rankRow(JSONObject user, JSONObject travel, String rankNo, String hundred, String speed,
                                      String mileage, int trips, String dayKey) {
        return obj("userCode", user.getString("userCode"), "userIcon", user.getString("userIcon"),
                "userNickname", user.getString("userNickname"), "carTypeName", user.getString("carTypeName"),
                "rankNo", rankNo, "hundredElectricity", hundred, "hightSpeed", speed, "totalMileage", mileage,
                "testNum", String.valueOf(trips), "travelCode", travel == null ? "" : travel.getString("travelCode"),
                "dailyCode", "d" + dayKey.replace("-", "") + user.getString("userCode"));
    }

    /** A rank row with the praise count and mark of the current user: trips (types 1, 2) or the day (3). */
    private static JSONObject praiseView(Req req, JSONObject row, String type) {
        JSONObject view = Req.copy(row);
        String praiseType = "3".equals(type) ? "2" : "1";
        String objectCode = "3".equals(type) ? row.getString("dailyCode") : row.getString("travelCode");
        view.put("praiseNum", CommonEndpoints.praiseCount(req.state, objectCode, praiseType));
        view.put("currentUserPraised", CommonEndpoints.praised(req, objectCode, praiseType));
        return view;
    }

    private static int rankOf(Req req, String type, String model, String dayKey, String userCode) {
        for (JSONObject row : ranking(req, type, model, dayKey)) {
            if (userCode.equals(row.getString("userCode"))) {
                return Integer.parseInt(row.getString("rankNo"));
            }
        }
        return 0;
    }

    /** The car models driven in the 7 days up to now: code, name, brand, model, logo, count, min and avg per 100 km. */
    private static List<JSONObject> models(Req req, long now) {
        String from = day(now - 6 * DAY);
        Map<String, JSONObject> models = new LinkedHashMap<>();
        for (JSONObject t : travels(req.state)) {
            String code = t.getString("motorcycleTypeCode");
            if (code.isEmpty() || t.getDoubleValue("mileage") <= 0 || day(t.getLongValue("createTime")).compareTo(from) < 0) {
                continue;
            }
            JSONObject m = models.get(code);
            if (m == null) {
                JSONObject model = model(req.state, obj("motorcycleTypeCode", code));
                m = obj("code", code, "name", model.getString("name"), "brand", model.getString("brand"),
                        "model", model.getString("model"), "logo", model.getString("logo"), "count", 0, "sum", 0.0,
                        "min", Double.MAX_VALUE);
                models.put(code, m);
            }
            double hundred = t.getDoubleValue("costHundredElectricity");
            m.put("count", m.getIntValue("count") + 1);
            m.put("sum", m.getDoubleValue("sum") + hundred);
            m.put("min", Math.min(m.getDoubleValue("min"), hundred));
            m.put("avg", m.getDoubleValue("sum") / m.getIntValue("count"));
        }
        return new ArrayList<>(models.values());
    }

    /** vo.WeekItem for each week (Monday to Sunday) with trips of the user, oldest first. */
    private static List<JSONObject> weeklys(Req req, JSONObject user) {
        String userCode = user.getString("userCode");
        JSONObject model = model(req.state, user);
        String modelCode = model.getString("code");
        double standard = model.getDoubleValue("volume") / model.getDoubleValue("maxMileage") * 100;
        List<JSONObject> all = travels(req.state);
        List<JSONObject> mine = mine(req.state, userCode);
        List<Long> mondays = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            long monday = monday(mine.get(i).getLongValue("createTime"));
            if (!mondays.contains(monday)) {
                mondays.add(monday);
            }
        }
        SimpleDateFormat range = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        List<JSONObject> weeks = new ArrayList<>();
        for (long monday : mondays) {
            Calendar sunday = Calendar.getInstance();
            sunday.setTimeInMillis(monday);
            sunday.add(Calendar.DAY_OF_MONTH, 6);
            double mileage = 0;
            double cost = 0;
            double max = 0;
            double min = Double.MAX_VALUE;
            double speedSum = 0;
            double top = 0;
            int count = 0;
            int charges = 0;
            JSONArray hundreds = new JSONArray();
            JSONArray mileages = new JSONArray();
            JSONArray factors = new JSONArray();
            int topDays = 0;
            for (int d = 0; d < 7; d++) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(monday);
                c.add(Calendar.DAY_OF_MONTH, d);
                String dayKey = day(c.getTimeInMillis());
                double ownSum = 0;
                double dayMileage = 0;
                double[] f = new double[4];
                int own = 0;
                double sameSum = 0;
                int same = 0;
                for (JSONObject t : all) {
                    if (!dayKey.equals(day(t.getLongValue("createTime"))) || t.getDoubleValue("mileage") <= 0) {
                        continue;
                    }
                    if (modelCode.equals(t.getString("motorcycleTypeCode"))) {
                        same++;
                        sameSum += t.getDoubleValue("costHundredElectricity");
                    }
                    if (userCode.equals(t.getString("userCode"))) {
                        own++;
                        double hundred = t.getDoubleValue("costHundredElectricity");
                        ownSum += hundred;
                        dayMileage += t.getDoubleValue("mileage");
                        cost += t.getDoubleValue("costElectricityNum");
                        max = Math.max(max, hundred);
                        min = Math.min(min, hundred);
                        speedSum += t.getDoubleValue("perSpeed");
                        top = Math.max(top, t.getDoubleValue("maxSpeed"));
                        charges += isCharged(all, t) ? 1 : 0;
                        f[0] += t.getDoubleValue("degreeFactor");
                        f[1] += t.getDoubleValue("acFactor");
                        f[2] += t.getDoubleValue("loadFactor");
                        f[3] += t.getDoubleValue("speedFactor");
                    }
                }
                count += own;
                mileage += dayMileage;
                if (own > 0 && rankOf(req, "1", "", dayKey, userCode) <= 10) {
                    topDays++;
                }
                hundreds.add(obj("cPerElectricity", same > 0 ? round(sameSum / same, 2) : 0,
                        "oPerElectricity", own > 0 ? round(ownSum / own, 2) : 0));
                mileages.add(obj("mileage", round(dayMileage, 1)));
                factors.add(obj("degreeFactor", own > 0 ? round(f[0] / own, 1) : 0, "acFactor", own > 0 ? round(f[1] / own, 1) : 0,
                        "loadFactor", own > 0 ? round(f[2] / own, 1) : 0, "speedFactor", own > 0 ? round(f[3] / own, 1) : 0));
            }
            double avg = mileage > 0 ? round(cost / mileage * 100, 2) : 0;
            // how many of the other drivers of that week used more per 100 km
            Map<String, double[]> others = new LinkedHashMap<>();
            for (JSONObject t : all) {
                long at = t.getLongValue("createTime");
                if (at >= monday && at < monday + 7 * DAY && !userCode.equals(t.getString("userCode"))) {
                    double[] sum = others.computeIfAbsent(t.getString("userCode"), k -> new double[2]);
                    sum[0] += t.getDoubleValue("mileage");
                    sum[1] += t.getDoubleValue("costElectricityNum");
                }
            }
            int worse = 0;
            for (double[] o : others.values()) {
                if (o[0] > 0 && o[1] / o[0] * 100 > avg) {
                    worse++;
                }
            }
            weeks.add(obj("timeIntervalStr", range.format(new Date(monday)) + "-" + range.format(sunday.getTime()).substring(5),
                    "testNum", count, "exceedPeople", others.isEmpty() ? 0.0 : round(worse * 100.0 / others.size(), 1),
                    "enterTopTimes", topDays, "totalMileage", round(mileage, 1), "dischargeTimes", charges,
                    "costElectricity", round(cost, 2), "maxHundredElectricity", max, "perHundredElectricity", avg,
                    "lowHundredElectricity", count > 0 ? min : 0, "perSpeed", count > 0 ? round(speedSum / count, 1) : 0,
                    "hightSpeed", top, "evaluateContent", count == 0 ? "" : avg <= standard
                            ? "本周电耗控制得很好，继续保持！" : "本周电耗偏高，平稳驾驶、合理使用空调可以更省电。",
                    "hundredElectricitys", hundreds, "mileages", mileages, "factors", factors));
        }
        return weeks;
    }

    /** Whether the car was charged before this trip: it starts fuller than the user's trip before it ended. */
    private static boolean isCharged(List<JSONObject> all, JSONObject trip) {
        JSONObject before = null;
        for (JSONObject t : all) {
            if (t.getString("userCode").equals(trip.getString("userCode")) && t.getLongValue("createTime") < trip.getLongValue("createTime")
                    && (before == null || t.getLongValue("createTime") > before.getLongValue("createTime"))) {
                before = t;
            }
        }
        return before != null && trip.getDoubleValue("startElectricity") > before.getDoubleValue("endElectricity");
    }

    /** The day's mean temperature from the latitude and the month (as getCityDegreeForApp works it out). */
    private static int degree(double lat, long at) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        int month = c.get(Calendar.MONTH) + 1;
        double season = Math.cos(2 * Math.PI * (month - 7) / 12.0) * (lat >= 0 ? 1 : -1);
        return (int) Math.round(28 - 0.45 * Math.abs(lat - 15) + 0.35 * Math.abs(lat) * (season - 0.3));
    }

    private static long monday(long at) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    static String day(long at) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(at));
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    private static String fmt2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A number without a needless ".0": 85.0 -> "85", 85.5 -> "85.5". */
    private static String trim(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
