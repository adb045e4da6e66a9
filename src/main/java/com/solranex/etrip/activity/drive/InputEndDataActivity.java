/*
 * Collects a driver's end-of-trip readings: total odometer, remaining charge, remaining range and
 * air-conditioning use. initData pre-fills these from the in-memory trip summary and the start
 * readings stored in preferences, and draws the recorded track on a Baidu map. Tapping a row opens
 * a bottom popup, seeded from the current value, with digit pickers, a ruler wheel or a seek bar;
 * separate listener classes handle confirm and cancel. A cover view is shown while a popup is open
 * and hidden in onDismiss. initData reads the text views that initView looks up, so initView must
 * run first.
 */
package com.solranex.etrip.activity.drive;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.custom.ruler.RulerWheel;
import com.solranex.etrip.database.NodeGPS;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.StartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDismissListener so that onDismiss can hide the cover; the activity itself is passed
 * as the third argument of every BottomPopupWindow it creates.
 */
public class InputEndDataActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    private MapView mapView = null;
    private BaiduMap baiduMap = null;

    /**
     * Set to the last GPS node in initData when the track has more than one node; otherwise both
     * stay 0.
     */
    double savedLatitude = 0;
    double savedLongitude = 0;

    private View coverView;

    private LinearLayout totalMileLayout;
    private LinearLayout leftElectricityLayout;
    private LinearLayout leftMileLayout;
    private LinearLayout acLayout;

    TextView totalMileText;
    TextView leftElectricityText;
    TextView leftMileText;
    TextView acText;

    /**
     * Defaults only: initData overwrites the first three, while windLevel and acTime keep these
     * values until the dialog listeners change them.
     */
    int leftElectricity = 50;
    int totalMileage = 10086;
    int leftMileage = 386;
    int windLevel = 3;
    int acTime = 0;

    /**
     * Display labels for the single-digit pickers, one per value in the 0 to 9 range that each
     * picker is given.
     */
    private static final String[] digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private Button startButton;
    private View dialogView;
    private TextView confirmText;
    private TextView cancelText;
    private TextView messageText;

    BottomPopupWindow popup;

    static final String[] windOrder = new String[]{"6", "5", "4", "0", "1", "2", "3"};
    TextView windTypeText;
    TextView windSizeText;
    /**
     * Package-private and reassigned each time a dialog opens, so listener classes in the same
     * package can reach the pickers of the dialog that is currently open.
     */
    NumberPicker totalMileTensOfThousandsPicker;
    NumberPicker totalMileTenThousandsPicker;
    NumberPicker totalMileThousandsPicker;
    NumberPicker totalMileHundredsPicker;
    NumberPicker totalMileTensPicker;
    NumberPicker totalMileUnitsPicker;
    NumberPicker leftMileHundredsPicker;
    NumberPicker leftMileTensPicker;
    NumberPicker leftMileUnitsPicker;
    RulerWheel electricityRuler;
    TextView electricityPercentText;
    SeekBar windSeekBar;

    RulerWheel acTimeRuler;
    TextView windTimeText;

    /**
     * Upper bound of the air-conditioning time ruler. It defaults to 10 and initData replaces it
     * with the trip length in whole minutes plus 10.
     */
    private int maxAcTime = 10;

    private ArrayList<NodeGPS> nodes;
    LatLng startPoint;
    LatLng endPoint;
    /**
     * Trip distance in whole units after truncation. initData uses it for the prefilled values and
     * isInputValid uses it for the accepted odometer range.
     */
    int travelledMileage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_input_end_data);
    }

    @Override
    protected void initView() {
        // The built-in title is cleared and the custom tv_title view shows the text instead. The
        // navigation click is wired only when an action bar was actually installed.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tv_title)).setText(getString(R.string.end_input_title));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new OpenEndRulerListener(InputEndDataActivity.this));
        }

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Starting zoom of 16 before any data is loaded; initData re-zooms when there is a track
        // to show.
        MapStatusUpdate mapStatusot = MapStatusUpdateFactory.zoomTo(16);
        baiduMap.animateMapStatus(mapStatusot);
        baiduMap.setMyLocationEnabled(true);
        startButton = (Button) findViewById(R.id.start_btn);
        coverView = findViewById(R.id.cover_view);
        totalMileLayout = (LinearLayout) findViewById(R.id.ll_total_mile);
        leftElectricityLayout = (LinearLayout) findViewById(R.id.ll_left_electricity);
        leftMileLayout = (LinearLayout) findViewById(R.id.ll_left_mile);
        acLayout = (LinearLayout) findViewById(R.id.ll_ac);

        totalMileText = (TextView) findViewById(R.id.tv_total_mile);
        leftElectricityText = (TextView) findViewById(R.id.tv_left_electricity);
        leftMileText = (TextView) findViewById(R.id.tv_left_mile);
        acText = (TextView) findViewById(R.id.tv_ac);
    }

    /**
     * Shows the "cancel won't save" confirmation; EndDriveFinishListener receives this activity
     * and handles the answer.
     */
    final void confirmCancel(){
        ToastUtils.showConfirmDialog(InputEndDataActivity.this, getResources()
                .getString(R.string.cancel_wont_save),new EndDriveFinishListener(this));

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back, super is skipped and false is returned, so Android's default back tracking
        // never starts and the activity is not finished here; only the confirmation dialog's
        // listener can act.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                confirmCancel();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {


        MyApplication.TripSummary tripSummary = MyApplication.getInstance().getTripSummary();
        // Milliseconds to whole minutes, truncated, plus a 10-minute margin. For example,
        // 1,530,000 ms is 25.5 min, giving 25 + 10 = 35.
        maxAcTime = (int)(tripSummary.getDurationMillis() / 1000 / 60) + 10;
        // Divides by 1000 and truncates, so 12,700 gives 12.
        travelledMileage= (int)(tripSummary.getDistance() / 1000.0f);
        StartInfo startInfo = AppPreferences.getStartInfo(InputEndDataActivity.this);
        // The stored start values are strings; parseInt throws NumberFormatException if any of
        // them is not an integer.
        totalMileage = Integer.parseInt(startInfo.getStartMileage()) + travelledMileage;
        int startLiftMileage = Integer.parseInt(startInfo.getStartLifeMileage());
        // Remaining range is the start range minus the distance travelled, clamped at 0 so a trip
        // longer than the start range never shows a negative value.
        leftMileage = startLiftMileage - travelledMileage;
        if(leftMileage < 0) leftMileage = 0;
        // 计算剩余电量
        int startElectricity = Integer.parseInt(startInfo.getStartElectricity());
        // Scales the start charge by the share of range left, then rounds half up. Example: start
        // 80%, start range 300, travelled 60 leaves 240, and 80*240/300.0 = 64.0 gives 64. The
        // product is int math before the double division. If the start range is 0, leftMileage is
        // also 0, 0/0.0 is NaN, and the cast yields 0.
        leftElectricity = (int)(startElectricity * leftMileage / (double) startLiftMileage + 0.5);
        // The prefilled numbers go into the text views, and isInputValid parses them back from
        // there later.
        totalMileText.setText(totalMileage + "");
        leftElectricityText.setText(leftElectricity + "");
        leftMileText.setText(leftMileage+"");
        acText.setText(getString(R.string.ac_close));


        nodes = MyApplication.getInstance().getGpsNodes();
        // With zero or one node, no markers, zoom change or track is drawn, and the map keeps the
        // zoom-16 view from initView.
        if(nodes.size() > 1){
            startPoint = new LatLng(nodes.get(0).getmLatitude(), nodes.get(0).getmLongitude());
            endPoint = new LatLng(nodes.get(nodes.size() - 1).getmLatitude(), nodes.get(nodes.size() - 1).getmLongitude());
            // Remembers the trip's end point, the last node, as the saved coordinates.
            savedLatitude = endPoint.latitude;
            savedLongitude = endPoint.longitude;
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_start);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(startPoint)
                    .icon(bitmap)
                    .anchor(0.5f,0.5f);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);

            //构建Marker图标
            BitmapDescriptor endBitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_end);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions endOption = new MarkerOptions()
                    .position(endPoint)
                    .icon(endBitmap)
                    .anchor(0.5f,0.5f);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(endOption);

            //zoom to fit, then move to center
            double latRange = Math.abs(startPoint.latitude - endPoint.latitude)
                    + Math.abs(startPoint.longitude - endPoint.longitude);
            // latRange adds the latitude and longitude differences in degrees, and each threshold
            // roughly halves the span per extra zoom level. Example: start (39.90, 116.40) and end
            // (39.95, 116.45) give 0.05 + 0.05 = 0.10, which is above 0.08, so zoom is 12. Spans
            // of 0.005 or less use 17.
            if(latRange > 1.2){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(8F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.6){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(9F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.3){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(10F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.16){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(11F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.08){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(12F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.04){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(13F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.02){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(14F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.01){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(15F);
                baiduMap.animateMapStatus(mapZoom);
            }else if(latRange > 0.005){
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(16F);
                baiduMap.animateMapStatus(mapZoom);
            }else {
                MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(17F);
                baiduMap.animateMapStatus(mapZoom);
            }

            // Issued after the zoom update, this centers the map on the midpoint between start and
            // end, so the view keeps the chosen zoom and is moved onto the route.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng((startPoint.latitude + endPoint.latitude) / 2,
                    (startPoint.longitude + endPoint.longitude) / 2));
            baiduMap.animateMapStatus(mapStatusUpdate);

            //绘制轨迹
            List<LatLng> points = new ArrayList<LatLng>();
            // Every node becomes a vertex in recorded order, so the red polyline follows the full
            // track from the start marker to the end marker.
            for(NodeGPS nodeGps: nodes){
                points.add(new LatLng(nodeGps.getmLatitude(), nodeGps.getmLongitude()));
            }

            //设置折线的属性
            OverlayOptions mOverlayOptions = new PolylineOptions()
                    .points(points)
                    .width(10)
                    .color(Color.RED);

            //在地图上绘制折线
            mapView.getMap().addOverlay(mOverlayOptions);

        }
    }

    @Override
    protected void initClick() {
        // The four rows share this activity's onClick, while the submit button gets its own
        // listener.
        totalMileLayout.setOnClickListener(this);
        leftElectricityLayout.setOnClickListener(this);
        leftMileLayout.setOnClickListener(this);
        acLayout.setOnClickListener(this);
        startButton.setOnClickListener(new EndDriveSubmitListener(this));
    }

    @Override
    public void onClick(View view) {
        // Each case inflates a fresh dialog and overwrites dialogView, confirmText, cancelText and
        // popup, so the fields always refer to the most recently opened popup.
        switch (view.getId()) {
            case R.id.ll_total_mile:
                 dialogView = View.inflate(this, R.layout.activity_input_dialog_1, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
                this.totalMileTensOfThousandsPicker = (NumberPicker) dialogView.findViewById(R.id.mile_shi_wan);
                this.totalMileTenThousandsPicker = (NumberPicker) dialogView.findViewById(R.id.mile_wan);
                this.totalMileThousandsPicker = (NumberPicker) dialogView.findViewById(R.id.mile_qian);
                this.totalMileHundredsPicker = (NumberPicker) dialogView.findViewById(R.id.mile_bai);
                this.totalMileTensPicker = (NumberPicker) dialogView.findViewById(R.id.mile_shi);
                this.totalMileUnitsPicker = (NumberPicker) dialogView.findViewById(R.id.mile_ge);
                this.messageText = (TextView) dialogView.findViewById(R.id.tv_msg);
                messageText.setText("汽车累计行驶的总公里（km）数");
                messageText.setVisibility(View.VISIBLE);
                // A local copy shadows the field, and its digits are peeled off from the highest
                // place down; each subtraction removes the digit just read. Example: 10086 gives
                // 0, 1 (leaving 86), 0, 0, 8, 6. Six pickers cover values up to 999999.
                int totalMileage = this.totalMileage;
                totalMileTensOfThousandsPicker.setDisplayedValues(digits);
                totalMileTensOfThousandsPicker.setMinValue(0);
                totalMileTensOfThousandsPicker.setMaxValue(9);
                totalMileTensOfThousandsPicker.setValue(totalMileage / 100000);
                totalMileTenThousandsPicker.setDisplayedValues(digits);
                totalMileTenThousandsPicker.setMinValue(0);
                totalMileTenThousandsPicker.setMaxValue(9);
                totalMileage -= (totalMileage / 100000 * 100000);
                totalMileTenThousandsPicker.setValue(totalMileage / 10000);
                totalMileThousandsPicker.setDisplayedValues(digits);
                totalMileThousandsPicker.setMinValue(0);
                totalMileThousandsPicker.setMaxValue(9);
                totalMileage -= (totalMileage / 10000 * 10000);
                totalMileThousandsPicker.setValue(totalMileage / 1000);
                totalMileHundredsPicker.setDisplayedValues(digits);
                totalMileHundredsPicker.setMinValue(0);
                totalMileHundredsPicker.setMaxValue(9);
                totalMileage -= (totalMileage / 1000 * 1000);
                totalMileHundredsPicker.setValue(totalMileage / 100);
                totalMileTensPicker.setDisplayedValues(digits);
                totalMileTensPicker.setMinValue(0);
                totalMileTensPicker.setMaxValue(9);
                totalMileage -= (totalMileage / 100 * 100);
                totalMileTensPicker.setValue(totalMileage / 10);
                totalMileUnitsPicker.setDisplayedValues(digits);
                totalMileUnitsPicker.setMinValue(0);
                totalMileUnitsPicker.setMaxValue(9);
                totalMileage -= (totalMileage / 10 * 10);
                totalMileUnitsPicker.setValue(totalMileage);
                // The popup is shown before the cancel and confirm listeners are attached and
                // before the cover is shown, all in the same click handling.
                popup = new BottomPopupWindow(InputEndDataActivity.this, dialogView, this);
                popup.showAtBottom();
                cancelText.setOnClickListener(new EndDialogDismissListener(this));
                confirmText.setOnClickListener(new PickerConfirmListener(this));
                showCover();
                break;
            case R.id.ll_left_electricity:
                dialogView = View.inflate(this, R.layout.activity_input_dialog_2, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);

                electricityRuler = (RulerWheel) dialogView.findViewById(R.id.ruler_view_left_electricity);
                electricityPercentText = (TextView) dialogView.findViewById(R.id.tv_left_electricity_percent);
                // The ruler is seeded with the current charge on a 0 to 100 scale. Its 101 labels
                // "0" to "100" make a label's index equal to its percent.
                electricityPercentText.setText(leftElectricity + "%");
                electricityRuler.setValue(leftElectricity, 100);
                List<String> rulerContent = new ArrayList<>();
                for(int i=0; i<=100; i++)
                    rulerContent.add(i + "");
                electricityRuler.setData(rulerContent);
                // Scrolling of the charge ruler is handled by PercentWheelListener, and confirm
                // goes to DurationConfirmListener.
                electricityRuler.setScrollingListener(new PercentWheelListener(InputEndDataActivity.this));
                popup = new BottomPopupWindow(InputEndDataActivity.this, dialogView, this);
                popup.showAtBottom();
                cancelText.setOnClickListener(new CloseDialogListener2(InputEndDataActivity.this));
                confirmText.setOnClickListener(new DurationConfirmListener(InputEndDataActivity.this));
                showCover();
                break;
            case R.id.ll_left_mile:
                 dialogView = View.inflate(InputEndDataActivity.this, R.layout.activity_input_dialog_3, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);

                this.leftMileHundredsPicker = (NumberPicker) dialogView.findViewById(R.id.left_mile_bai);
                this.leftMileTensPicker = (NumberPicker) dialogView.findViewById(R.id.left_mile_shi);
                this.leftMileUnitsPicker = (NumberPicker) dialogView.findViewById(R.id.left_mile_ge);
                // Only three digits are shown: the first subtraction drops the thousands, so 1234
                // would show as 234. Example: 386 gives 3, then 8 (leaving 6), then 6.
                int leftMileage = this.leftMileage;
                leftMileHundredsPicker.setDisplayedValues(digits);
                leftMileHundredsPicker.setMinValue(0);
                leftMileHundredsPicker.setMaxValue(9);
                leftMileage -= (leftMileage / 1000 * 1000);
                leftMileHundredsPicker.setValue(leftMileage / 100);
                leftMileTensPicker.setDisplayedValues(digits);
                leftMileTensPicker.setMinValue(0);
                leftMileTensPicker.setMaxValue(9);
                leftMileage -= (leftMileage / 100 * 100);
                leftMileTensPicker.setValue(leftMileage / 10);
                leftMileUnitsPicker.setDisplayedValues(digits);
                leftMileUnitsPicker.setMinValue(0);
                leftMileUnitsPicker.setMaxValue(9);
                leftMileage -= (leftMileage / 10 * 10);
                leftMileUnitsPicker.setValue(leftMileage);
                popup = new BottomPopupWindow(InputEndDataActivity.this, dialogView, this);
                popup.showAtBottom();
                cancelText.setOnClickListener(new CancelPickerListener(InputEndDataActivity.this));
                confirmText.setOnClickListener(new EndValueConfirmListener (this));
                showCover();
                break;
            case R.id.ll_ac:
                dialogView = View.inflate(InputEndDataActivity.this, R.layout.activity_input_dialog_5, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);

                windTypeText = (TextView) dialogView.findViewById(R.id.wind_type);
                windSizeText = (TextView) dialogView.findViewById(R.id.wind_size);
                windTimeText = (TextView) dialogView.findViewById(R.id.wind_time);
                // The listener is attached before setProgress, so a change caused by seeding the
                // bar with windLevel reaches it.
                windTimeText.setText(acTime +"");
                windSeekBar = (SeekBar) dialogView.findViewById(R.id.ac_wind_seekBar);
                windSeekBar.setOnSeekBarChangeListener(new WindSpeedSeekListener(InputEndDataActivity.this));
                windSeekBar.setProgress(windLevel);
                acTimeRuler = (RulerWheel) dialogView.findViewById(R.id.ac_time_rulerView);
                // The time ruler spans 0 to maxAcTime, and its labels "0" to maxAcTime give
                // maxAcTime+1 entries whose index equals the minute value.
                acTimeRuler.setValue(acTime, maxAcTime);
                List<String> rulerContent2 = new ArrayList<>();
                for(int i=0; i<=maxAcTime; i++)
                    rulerContent2.add(i + "");
                acTimeRuler.setData(rulerContent2);
                acTimeRuler.setScrollingListener(new TimeRulerListener(InputEndDataActivity.this));
                popup = new BottomPopupWindow(InputEndDataActivity.this, dialogView, this);
                popup.showAtBottom();
                cancelText.setOnClickListener(new EndDialogCancelListener(InputEndDataActivity.this));
                confirmText.setOnClickListener(new AcConfirmListener (this));
                showCover();
                break;
        }
    }

    /**
     * INVISIBLE, not GONE, so the cover keeps its place in the layout while hidden.
     */
    public void hideCover(){
        coverView.setVisibility(View.INVISIBLE);
    }

    public void showCover(){
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when a popup closes, hiding the cover that each onClick case showed.
     */
    @Override
    public void onDismiss() {
        hideCover();
    }

    /**
     * Validates the values shown in the text views, so confirmed dialog values only count once
     * they have been written back to those views. Each failing check shows a short toast and
     * returns false before the later checks run.
     */
    final boolean isInputValid(){
        String datatotalMileText = totalMileText.getText().toString();
        int totalMileage = Integer.parseInt(datatotalMileText);
        int startMileage = Integer.parseInt(AppPreferences.getStartInfo(InputEndDataActivity.this).getStartMileage());
        // The odometer must lie between start + 1 + 80% and start + 1 + 115% of the travelled
        // distance, each truncated. Example: start 10000 and travelled 100 give 10081 to 10116.
        // With 0 travelled both bounds equal start + 1, so the prefilled start value fails.
        if(totalMileage < startMileage + 1 + (int)(travelledMileage * 0.8)
                || totalMileage > startMileage + 1 + (int)(travelledMileage * 1.15)){
            ToastUtil.showShort(InputEndDataActivity.this, "当前总里程应在" +
                    (startMileage + 1 + (int)(travelledMileage * 0.8) ) + "-" +
                    (startMileage + 1 + (int)(travelledMileage * 1.15)) + "之间");
            return false;
        }

        String datatleftElectricityText = leftElectricityText.getText().toString();
        int leftElectricity = Integer.parseInt(datatleftElectricityText);
        int startElectricity = Integer.parseInt(AppPreferences.getStartInfo(InputEndDataActivity.this).getStartElectricity());
        // End charge must be strictly below the start charge; an equal value is rejected.
        if(leftElectricity >= startElectricity){
            ToastUtil.showShort(InputEndDataActivity.this, "结束电量应小于" + startElectricity + "%");
            return false;
        }

        String dataleftMileText = leftMileText.getText().toString();
        int leftMileage = Integer.parseInt(dataleftMileText);
        int startLifeMileage = Integer.parseInt(AppPreferences.getStartInfo(InputEndDataActivity.this).getStartLifeMileage());
        // End range must be strictly below the start range; an equal value is rejected.
        if(leftMileage >= startLifeMileage){
            ToastUtil.showShort(InputEndDataActivity.this, "结束续航里程应小于" + startLifeMileage);
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Baidu MapView receives the activity's lifecycle callbacks, so destroy, resume and
        // pause are each forwarded after super.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
