/*
 * Collects the starting readings for a drive (total mileage, remaining electricity percent,
 * remaining range and carried-weight band) and shows the user's position on a Baidu map. initData
 * fills the four values from intent extras or from saved start info. Tapping a row makes onClick
 * build a bottom sheet with pickers, and listener classes such as LeftMileConfirmListener read
 * those picker fields back into the values and text views, then dismiss the sheet. A grey cover is
 * shown while a sheet is open and is hidden again through onDismiss. Location starts once
 * permission is granted and then updates the map and coordinates. checkGpsAndCountdown lets the
 * countdown begin only when GPS is on.
 */
package com.solranex.etrip.activity.drive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.custom.ruler.RulerWheel;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始驾驶输入起始数据
 */

public class InputStartDataActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    /**
     * Each row opens its own bottom sheet; onClick tells them apart by view id.
     */
    private LinearLayout totalMileLayout, leftElectricityLayout, leftMileLayout, carryWeightLayout;
    private View coverView;
    private Button startButton;

    /**
     * These text views show the current values and stay package-private because the confirm
     * listeners write into them directly.
     */
    TextView totalMileText;
    TextView leftElectricityText;
    TextView leftMileText;
    TextView carryWeightText;

    /**********************************弹出框  start **********************************/

    BottomPopupWindow popupDialog;
    /**
     * The inflated sheet and its two action texts are replaced on every row tap, so they always
     * refer to the latest sheet. popupDialog, just above, likewise holds only the latest sheet,
     * and it is what the cancel and confirm listeners dismiss.
     */
    private View dialogView;
    private TextView confirmText, cancelText;

    /**
     * These are the weight bands offered by the weight picker. weightIndex is an index into this
     * array, so it must stay between 0 and 3.
     */
    static final String[] WEIGHT_LABELS = new String[]{
            "40-120kg(约1-2人)",
            "120-200kg(约2-3人)",
            "200-280kg(约3-4人)",
            "280-360kg(约4-5人)"
    };

    static final String[] OPTION_CODES = new String[]{"a", "b", "c", "d"};

    /**
     * These are the labels for each digit picker; every digit picker gets min 0 and max 9 to match
     * these ten entries.
     */
    private static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    // 总里程
    NumberPicker totalMileHundredThousands, totalMileTenThousands, totalMileThousands, totalMileHundreds, totalMileTens, totalMileOnes;

    // 剩余里程
    NumberPicker leftMileHundreds, leftMileTens, leftMileOnes;

    // 总重量
    NumberPicker weightPicker;

    // 剩余电量
    RulerWheel electricityRuler;
    /**
     * Shows the ruler value with a percent sign while the electricity sheet is open; it is
     * reassigned each time that sheet is built.
     */
    TextView electricityPercentText;

    /**********************************弹出框 end   **********************************/

    /**********************************baidu map start  **********************************/

    private LocationClient locationClient;
    /**
     * The listener is kept in a field so that onDestroy can unregister the same instance that
     * startLocation registered.
     */
    private LocationListener locationListener;
    /**
     * initView looks this view up. startLocation takes the map from it, and the lifecycle methods
     * at the end pass resume, pause and destroy on to it.
     */
    private MapView mapView = null;

    /**
     * Stays null until startLocation runs, which on Android 6.0 and later means until permission
     * is granted; onLocationUpdate checks for this.
     */
    private BaiduMap baiduMap = null;

    /**
     * Holds the last fix written by onLocationUpdate; it stays 0,0 until the first fix arrives.
     */
    double latitude = 0;//纬度
    double longitude = 0;//经度

    /**
     * The weight band index chosen in the weight sheet; it is 0 unless saved start info or a
     * confirmed sheet sets it.
     */
    int weightIndex = 0;

    /**
     * These are the start values before initData runs. initData overwrites them and falls back to
     * these same numbers (90, 1500, 300) only when an extra is missing.
     */
    int leftElectricity = 90;

    int totalMile = 1500;

    int leftMile = 300;

    /**
     * The countdown overlay, made visible by checkGpsAndCountdown just before the timer starts.
     */
    private LinearLayout startingLayout;
    TextView startingText;
    /**
     * onRequestPermissionsResult checks this code, so results for any other request go on to
     * super.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x64;

    /**
     * Both location permissions are requested together, and startLocation runs only if all of them
     * are granted.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    /**********************************baidu map end**********************************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_input_start_data);
    }

    @Override
    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.start_input_title));
        setSupportActionBar(toolbar);
        // The back arrow is wired only when an action bar exists; its listener records an event
        // and closes the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        }
        mapView = (MapView) findViewById(R.id.bmapView);
        // From Android 6.0 on, location permission is granted at run time and must be checked
        // first; earlier versions grant it at install, so location starts at once. Either path may
        // run startLocation before the views below are found, which works because startLocation
        // only needs mapView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission(mapView);
        } else {
            startLocation();
        }
        startButton = (Button) findViewById(R.id.start_btn);
        coverView = findViewById(R.id.cover_view);
        totalMileLayout = (LinearLayout) findViewById(R.id.ll_total_mile);
        leftElectricityLayout = (LinearLayout) findViewById(R.id.ll_left_electricity);
        leftMileLayout = (LinearLayout) findViewById(R.id.ll_left_mile);
        carryWeightLayout = (LinearLayout) findViewById(R.id.ll_carry_weight);

        totalMileText = (TextView) findViewById(R.id.tv_total_mile);
        leftElectricityText = (TextView) findViewById(R.id.tv_left_electricity);
        leftMileText = (TextView) findViewById(R.id.tv_left_mile);
        carryWeightText = (TextView) findViewById(R.id.tv_carry_weight);

        // The starting overlay stays hidden until checkGpsAndCountdown finds GPS on.
        startingLayout = (LinearLayout) findViewById(R.id.starting_view);
        startingText = (TextView) findViewById(R.id.starting_tv);

    }

    // 开启定位
    private void startLocation() {
        //获取地图控件引用
        baiduMap = mapView.getMap();
        //设置地图缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16.0f);
        // Zoom 16 is set before any fix arrives, so later position updates only pan the map.
        baiduMap.animateMapStatus(mapStatusUpdate);
        // Turns on the location layer that onLocationUpdate feeds with fixes.
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        locationClient = new LocationClient(getApplicationContext());
        // Options must be applied before start below so that they already govern the first
        // request.
        applyLocationOption();
        //注册监听函数
        locationListener = new LocationListener();
        // The listener is registered before start so that the first fix reaches it.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * check location permissions
     *
     * @param view view
     */
    private void checkLocationPermission(MapView view) {
        // Location starts only when both coarse and fine permissions are granted; if either is
        // missing, both are requested.
        int coarsePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (coarsePermission == PackageManager.PERMISSION_GRANTED
                && finePermission == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            requestLocationPermission(view);
        }
    }

    private void requestLocationPermission(MapView view) {
        // The answer arrives later in onRequestPermissionsResult, tagged with
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // On denial no location client is created, so onDestroy skips stopping it; only a
            // toast says the map will not work properly.
            if (PermissionUtil.isAllGranted(grantResults)) {
                startLocation();
            } else {
                Toast.makeText(this, "GPS权限被拒绝，将无法正常使用地图功能", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The last trip's readings come as extras (HomeFragment, RankFragment); without them the
        // start info saved at the last start or end is shown.
        if (intent != null && intent.hasExtra("totalMile")) {
            // Only the presence of "totalMile" chooses this branch. Each other value falls back to
            // its default when absent; electricity is read under the key "pickedLeftElectricity",
            // and weightIndex keeps 0.
            leftElectricity = intent.getIntExtra("pickedLeftElectricity", 90);
            totalMile = intent.getIntExtra("totalMile", 1500);
            leftMile = intent.getIntExtra("leftMile", 300);
        } else {
            // Each saved field is a string and must parse as an int, or parseInt throws
            // NumberFormatException. The weight string becomes the picker index, so it must be
            // between 0 and 3.
            StartInfo startInfo = AppPreferences.getStartInfo(this);
            weightIndex = Integer.parseInt(startInfo.getStartWeight());
            leftElectricity = Integer.parseInt(startInfo.getStartElectricity());
            totalMile = Integer.parseInt(startInfo.getStartMileage());
            leftMile = Integer.parseInt(startInfo.getStartLifeMileage());
        }
        // These calls need initView to have found the text views first.
        totalMileText.setText("" + totalMile);
        leftElectricityText.setText("" + leftElectricity);
        leftMileText.setText("" + leftMile);
        carryWeightText.setText(WEIGHT_LABELS[0]);
    }

    @Override
    protected void initClick() {
        // The four rows use the activity itself as click listener, so their taps land in onClick;
        // the start button gets a separate listener.
        totalMileLayout.setOnClickListener(this);
        leftElectricityLayout.setOnClickListener(this);
        leftMileLayout.setOnClickListener(this);
        carryWeightLayout.setOnClickListener(this);
        startButton.setOnClickListener(new StartDriveClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with request code 0 re-runs the GPS check whatever the result code is, so if
        // GPS is still off the prompt appears again.
        switch (requestCode) {
            case 0:
                checkGpsAndCountdown();
                break;
        }
    }


    /**
     * gps检测并且倒计时进行
     */
    final void checkGpsAndCountdown() {
        // With GPS off, a dialog asks the user to turn it on and no countdown starts; the dialog's
        // button listener is given this activity.
        if (!Settings.Secure.isLocationProviderEnabled(this.getContentResolver(), LocationManager.GPS_PROVIDER)) {
            ToastUtils.showDialog(this, getString(R.string.please_open_gps), new LocationSettingsClickListener(this));
        } else {
            startingLayout.setVisibility(View.VISIBLE);
            // The timer gets a 4000 ms span and a 1000 ms step; the overlay is shown first so it
            // is visible from the first tick.
            new StartCountdownTimer(this, 4 * 1000L, 1 * 1000L).start();
        }

    }

    @Override
    public void onClick(View v) {
        // Any open sheet is dismissed first, so only one sheet shows at a time, and popupDialog
        // and the picker fields then refer to the new one.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.ll_total_mile:
                dialogView = View.inflate(this, R.layout.activity_input_dialog_1, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
                totalMileHundredThousands = (NumberPicker) dialogView.findViewById(R.id.mile_shi_wan);
                totalMileTenThousands = (NumberPicker) dialogView.findViewById(R.id.mile_wan);
                totalMileThousands = (NumberPicker) dialogView.findViewById(R.id.mile_qian);
                totalMileHundreds = (NumberPicker) dialogView.findViewById(R.id.mile_bai);
                totalMileTens = (NumberPicker) dialogView.findViewById(R.id.mile_shi);
                totalMileOnes = (NumberPicker) dialogView.findViewById(R.id.mile_ge);
                // The total is split into six decimal digits from the top: each step sets a picker
                // to the quotient and keeps the remainder. For example, 1500 gives 0, 0, 1, 5, 0,
                // 0.
                int remainder = totalMile;
                totalMileHundredThousands.setDisplayedValues(DIGITS);
                totalMileHundredThousands.setMinValue(0);
                totalMileHundredThousands.setMaxValue(9);
                totalMileHundredThousands.setValue(remainder / 100000);
                remainder = remainder - remainder / 100000 * 100000;

                totalMileTenThousands.setDisplayedValues(DIGITS);
                totalMileTenThousands.setMinValue(0);
                totalMileTenThousands.setMaxValue(9);
                totalMileTenThousands.setValue(remainder / 10000);
                remainder = remainder - remainder / 10000 * 10000;

                totalMileThousands.setDisplayedValues(DIGITS);
                totalMileThousands.setMinValue(0);
                totalMileThousands.setMaxValue(9);
                totalMileThousands.setValue(remainder / 1000);
                remainder = remainder - remainder / 1000 * 1000;

                totalMileHundreds.setDisplayedValues(DIGITS);
                totalMileHundreds.setMinValue(0);
                totalMileHundreds.setMaxValue(9);
                totalMileHundreds.setValue(remainder / 100);
                remainder = remainder - remainder / 100 * 100;

                totalMileTens.setDisplayedValues(DIGITS);
                totalMileTens.setMinValue(0);
                totalMileTens.setMaxValue(9);
                totalMileTens.setValue(remainder / 10);
                remainder = remainder - remainder / 10 * 10;

                totalMileOnes.setDisplayedValues(DIGITS);
                totalMileOnes.setMinValue(0);
                totalMileOnes.setMaxValue(9);
                totalMileOnes.setValue(remainder);

                // The activity is passed in as the third argument; it implements the popup dismiss
                // listener, whose onDismiss hides the cover.
                popupDialog = new BottomPopupWindow(this, dialogView, this);
                popupDialog.showAtBottom();
                // Both listeners get the activity and read the picker fields set above only when
                // tapped.
                cancelText.setOnClickListener(new DismissDialogListener(this));
                confirmText.setOnClickListener(new MileageConfirmListener(this));

                // The cover is shown after the sheet opens, so it ends up visible while the sheet
                // is up.
                showCover();
                break;
            case R.id.ll_left_electricity:
                dialogView = View.inflate(this, R.layout.activity_input_dialog_2, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
                electricityRuler = (RulerWheel) dialogView.findViewById(R.id.ruler_view_left_electricity);
                electricityPercentText = (TextView) dialogView.findViewById(R.id.tv_left_electricity_percent);
                // The sheet opens at the current value, shown with a percent sign, for example
                // 90%.
                electricityPercentText.setText(leftElectricity + "%");
                electricityRuler.setValue(leftElectricity, 100);
                // The ruler labels run from 0 to 100, giving 101 entries, one per percent.
                List<String> items = new ArrayList<String>();
                for (int i = 0; i <= 100; i++) {
                    items.add("" + i);
                }
                electricityRuler.setData(items);
                electricityRuler.setScrollingListener(new BatteryRulerListener(this));
                popupDialog = new BottomPopupWindow(this, dialogView, this);
                popupDialog.showAtBottom();
                cancelText.setOnClickListener(new CloseDialogListener(this));
                confirmText.setOnClickListener(new ElectricityConfirmListener(this));
                showCover();
                break;
            case R.id.ll_left_mile:
                dialogView = View.inflate(this, R.layout.activity_input_dialog_3, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
                leftMileHundreds = (NumberPicker) dialogView.findViewById(R.id.left_mile_bai);
                leftMileTens = (NumberPicker) dialogView.findViewById(R.id.left_mile_shi);
                leftMileOnes = (NumberPicker) dialogView.findViewById(R.id.left_mile_ge);
                int remainder2 = leftMile;
                // Only the last three digits are kept because there are three pickers: 1234 opens
                // as 2, 3, 4, and 300 opens as 3, 0, 0.
                remainder2 = remainder2 - remainder2 / 1000 * 1000;

                leftMileHundreds.setDisplayedValues(DIGITS);
                leftMileHundreds.setMinValue(0);
                leftMileHundreds.setMaxValue(9);
                leftMileHundreds.setValue(remainder2 / 100);
                remainder2 = remainder2 - remainder2 / 100 * 100;

                leftMileTens.setDisplayedValues(DIGITS);
                leftMileTens.setMinValue(0);
                leftMileTens.setMaxValue(9);
                leftMileTens.setValue(remainder2 / 10);
                remainder2 = remainder2 - remainder2 / 10 * 10;

                leftMileOnes.setDisplayedValues(DIGITS);
                leftMileOnes.setMinValue(0);
                leftMileOnes.setMaxValue(9);
                leftMileOnes.setValue(remainder2);

                popupDialog = new BottomPopupWindow(this, dialogView, this);
                popupDialog.showAtBottom();
                cancelText.setOnClickListener(new LeftMileCancelListener(this));
                confirmText.setOnClickListener(new LeftMileConfirmListener(this));
                showCover();
                break;
            case R.id.ll_carry_weight:
                dialogView = View.inflate(this, R.layout.activity_input_dialog_4, null);
                confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
                weightPicker = (NumberPicker) dialogView.findViewById(R.id.numberPicker_weight);
                weightPicker.setDisplayedValues(WEIGHT_LABELS);
                weightPicker.setMinValue(0);
                // The picker's indices 0 to 3 map onto WEIGHT_LABELS, and it opens at the band
                // last chosen or loaded.
                weightPicker.setMaxValue(WEIGHT_LABELS.length - 1);
                weightPicker.setValue(weightIndex);
                popupDialog = new BottomPopupWindow(this, dialogView, this);
                popupDialog.showAtBottom();
                cancelText.setOnClickListener(new WeightCancelListener(this));
                confirmText.setOnClickListener(new WeightConfirmListener(this));
                showCover();
                break;
        }
    }

    /**
     * 开启定位时的参数设定
     */
    private void applyLocationOption() {
        // Coordinates come back as bd09ll, the Baidu latitude and longitude system that the Baidu
        // map uses, so onLocationUpdate passes them on unchanged.
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式 高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 连续定位时的定位间隔，单位ms
        option.setScanSpan(1000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 开启gps
        option.setOpenGps(true);
        // gps有效时输出GPS结果
        option.setLocationNotify(true);
        // 不需要位置语义化结果
        option.setIsNeedLocationDescribe(false);
        // 不需要POI结果
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 不允许模拟GPS
        option.setEnableSimulateGps(false);
        // This takes effect when startLocation calls start right after it. With a 1000 ms scan
        // span, fixes keep coming about once a second until onDestroy stops the client.
        locationClient.setLocOption(option);
    }

    /**
     * 定位监听器
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix, about one per second, is handed to onLocationUpdate.
            onLocationUpdate(location);
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {

        }

    }

    private void onLocationUpdate(BDLocation location) {
        // A null fix, or a call before mapView is set, stores nothing.
        if (location == null || mapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude()) //纬度
                .longitude(location.getLongitude()) //经度
                .build();
        // The coordinates are saved even when baiduMap is still null, so latitude and longitude
        // always hold the latest fix.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (baiduMap != null) {
            baiduMap.setMyLocationData(locData);
            //设置图标
            //参数1：设置方向体是普通态和跟随态，参数2：是否允许方向指南针转动， 参数3：设置自定义的图标
            com.baidu.mapapi.map.MyLocationConfiguration.LocationMode mMode = MyLocationConfiguration.LocationMode.NORMAL;
            // The configuration is rebuilt and applied again on every fix, and the map then
            // animates to the new position.
            MyLocationConfiguration configuration
                    = new MyLocationConfiguration(mMode, false,
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_start));
            baiduMap.setMyLocationConfigeration(configuration);
            //跳转到当前位置
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        }
    }

    public void hideCover() {
        coverView.setVisibility(View.INVISIBLE);
    }

    public void showCover() {
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs whenever a sheet closes, whether through cancel, confirm or the dismissal at the start
     * of onClick, and undoes showCover.
     */
    @Override
    public void onDismiss() {
        hideCover();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is null when location never started, for example after permission was
        // denied. The same listener instance is unregistered before the client stops.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // The map view is released after location updates have stopped.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity through resume here and pause below.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

}
