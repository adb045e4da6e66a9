/*
 * Fills the fragment's station info panel from a JSON reply: the body is parsed into StubMsgVO,
 * and its charging_station fields set the name, distance, carrier, charger counts, hours, phone,
 * promotion and comment count. The distance is computed locally between the fragment's stored
 * coordinates and the clicked station, and the carrier id picks an icon. onFail leaves the panel
 * unchanged, and onAfter cancels the current toast.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StationMsgItem;
import com.solranex.etrip.vo.StubMsgVO;

class StationInfoCallback2 extends JsonResultCallback {
    final StubMapFragment fragment;
    final StubMapFragment.StubClusterItem station;

    StationInfoCallback2(StubMapFragment stubMapFragment, StubMapFragment.StubClusterItem stubClusterItem) {
        this.fragment = stubMapFragment;
        this.station = stubClusterItem;
    }

    @Override // com.solranex.etrip.http.JsonResultCallback
    public void onSuccess(String str) {
        // The reply is parsed with fastjson into StubMsgVO; a reply without a charging_station
        // object leaves every view as it was.
        StationMsgItem charging_station = JSON.parseObject(str, StubMsgVO.class).getCharging_station();
        if (charging_station != null) {
            this.fragment.stubNameView.setText(charging_station.getTitle());
            // DistanceUtil.getDistance returns metres between the fragment's stored position and
            // the station.
            double distance = DistanceUtil.getDistance(new LatLng(this.fragment.myLatitude, this.fragment.myLongitude), new LatLng(this.station.getStub().getLatitude(), this.station.getStub().getLongitude()));
            // From 1000 m up, the value is shown in km with one decimal, so 1534.7 becomes "
            // 1.5km"; below that it is truncated to whole metres, so 812.9 becomes "  812m". The
            // leading spaces are part of the text.
            if (distance >= 1000.0d) {
                this.fragment.distanceView.setText("  " + String.format("%.1f", Double.valueOf(distance / 1000.0d)) + "km");
            } else {
                this.fragment.distanceView.setText("  " + ((int) distance) + "m");
            }
            this.fragment.belongView.setText(charging_station.getCarrierName());
            // Counts get the counter suffix 个; the comment label reads, for example, 点评(12).
            this.fragment.fastNumberView.setText(charging_station.getFastNum() + "个");
            this.fragment.slowNumberView.setText(charging_station.getSlowNum() + "个");
            this.fragment.openTimeView.setText(charging_station.getOpenTime());
            this.fragment.phoneView.setText(charging_station.getCarrPhone());
            this.fragment.cutoffView.setText(charging_station.getPromotionalCampaign() + "");
            this.fragment.commentView.setText("点评(" + charging_station.getCommentsNum() + ")");
            // The carrier id picks the icon: ids 1 and 68 share icon_p1, 6 and 76 share icon_p3,
            // 3, 10, 17 and 58 each have their own, and any other id falls back to icon_p0. Each
            // case returns because nothing follows the switch.
            switch (this.station.getStub().getCarr_id()) {
                case 1:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p1));
                    return;
                case 3:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p5));
                    return;
                case 6:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p3));
                    return;
                case 10:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p2));
                    return;
                case 17:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p4));
                    return;
                case 58:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p6));
                    return;
                case 68:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p1));
                    return;
                case 76:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p3));
                    return;
                default:
                    this.fragment.belongIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_p0));
                    return;
            }
        }
    }

    /**
     * Failures are ignored, so the panel keeps its previous contents.
     */
    @Override // com.solranex.etrip.http.JsonResultCallback
    public void onFail(int i, String str) {
    }

    @Override // com.solranex.etrip.http.JsonResultCallback
    public void onAfter(int i) {
        // Cancels any toast ToastUtils is showing; the int argument is not used.
        ToastUtils.cancel();
    }
}
