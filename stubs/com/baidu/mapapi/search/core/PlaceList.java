// Part of the Baidu search stand-in (not an SDK class): the small place list from which the POI,
// suggestion, reverse-geocode and route stand-ins answer, since no map server can be reached.
// Coordinates are bd09ll, like the rest of the app's map data.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("天安门", "东长安街", "北京市", "北京市", "东城区", 39.915119, 116.403963),
            new Place("故宫博物院", "景山前街4号", "北京市", "北京市", "东城区", 39.924091, 116.403414),
            new Place("王府井", "王府井大街", "北京市", "北京市", "东城区", 39.914667, 116.417854),
            new Place("北京站", "毛家湾胡同甲13号", "北京市", "北京市", "东城区", 39.910355, 116.433712),
            new Place("东四十条", "东四十条", "北京市", "北京市", "东城区", 39.938210, 116.434570),
            new Place("雍和宫", "雍和宫大街12号", "北京市", "北京市", "东城区", 39.954999, 116.424062),
            new Place("东直门", "东直门外大街", "北京市", "北京市", "东城区", 39.948030, 116.440853),
            new Place("西单", "西单北大街", "北京市", "北京市", "西城区", 39.913716, 116.380287),
            new Place("北京西站", "莲花池东路118号", "北京市", "北京市", "丰台区", 39.901019, 116.328051),
            new Place("北京南站", "永外大街车站路12号", "北京市", "北京市", "丰台区", 39.871339, 116.385488),
            new Place("三里屯", "三里屯路", "北京市", "北京市", "朝阳区", 39.938884, 116.460373),
            new Place("国贸", "建国门外大街1号", "北京市", "北京市", "朝阳区", 39.914889, 116.466214),
            new Place("国家体育场(鸟巢)", "国家体育场南路1号", "北京市", "北京市", "朝阳区", 39.999061, 116.403323),
            new Place("望京", "望京街", "北京市", "北京市", "朝阳区", 40.002453, 116.480712),
            new Place("清华大学", "双清路30号", "北京市", "北京市", "海淀区", 40.009645, 116.333374),
            new Place("北京大学", "颐和园路5号", "北京市", "北京市", "海淀区", 39.998877, 116.316833),
            new Place("中关村", "中关村大街", "北京市", "北京市", "海淀区", 39.989412, 116.316925),
            new Place("海淀公园", "新建宫门路2号", "北京市", "北京市", "海淀区", 39.996505, 116.302245),
            new Place("颐和园", "新建宫门路19号", "北京市", "北京市", "海淀区", 40.005226, 116.282097),
            new Place("首都国际机场", "机场路", "北京市", "北京市", "顺义区", 40.085171, 116.610279),
            new Place("顺义区政府", "府前中街5号", "北京市", "北京市", "顺义区", 40.136250, 116.661830),
            new Place("通州万达广场", "新华西街58号", "北京市", "北京市", "通州区", 39.909960, 116.662300),
            new Place("亦庄", "荣华中路", "北京市", "北京市", "大兴区", 39.801600, 116.513500),
            new Place("天津站", "新纬路1号", "天津市", "天津市", "河北区", 39.142320, 117.218420),
            new Place("外滩", "中山东一路", "上海市", "上海市", "黄浦区", 31.245410, 121.497340),
            new Place("人民广场", "人民大道", "上海市", "上海市", "黄浦区", 31.237670, 121.482870),
            new Place("上海虹桥站", "申贵路1500号", "上海市", "上海市", "闵行区", 31.200550, 121.327020),
            new Place("广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", 23.112260, 113.331080)));

    private PlaceList() {
    }

    /** "北京市" and "北京" name the same city. */
    public static boolean sameCity(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return stripCity(a).equals(stripCity(b));
    }

    private static String stripCity(String city) {
        String s = city.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /** Places whose name or address holds the keyword, those in the city first (any city if null). */
    public static List<Place> find(String keyword, String city, boolean cityOnly) {
        List<Place> inCity = new ArrayList<>();
        List<Place> elsewhere = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return inCity;
        }
        String key = keyword.trim();
        for (Place place : PLACES) {
            if (place.name.contains(key) || place.address.contains(key)) {
                if (city == null || sameCity(city, place.city)) {
                    inCity.add(place);
                } else if (!cityOnly) {
                    elsewhere.add(place);
                }
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    /** The nearest place within maxMetres, or null. */
    public static Place nearest(LatLng point, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place place : PLACES) {
            double d = DistanceUtil.getDistance(point, place.location);
            if (d >= 0 && d <= bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(String name, String address, String province, String city, String district, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.location = new LatLng(latitude, longitude);
        }
    }
}
