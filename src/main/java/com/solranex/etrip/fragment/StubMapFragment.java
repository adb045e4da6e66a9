/*
 * Shows stubs from a local database on a Baidu map, grouped by zoom level, and posts a server
 * request for a stub's details when one is tapped, showing them in a bottom popup. initView wires
 * the map and the cluster manager. refreshStubs then rebuilds every marker from the rows inside
 * the visible area that match searchBean, and it redraws the search marker because clearing the
 * map removes it. A one-shot location fix recenters the map and records myLatitude and
 * myLongitude. Results from the filter and place-pick screens change the filter or the search
 * point, and installDatabase replaces the local cs.db file and then refreshes the markers.
 */
package com.solranex.etrip.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.clusterutil.clustering.view.DefaultClusterRenderer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.guideview.Guide;
import com.guideview.GuideBuilder;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.HomeActivity.GuideHost;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.database.Stub;
import com.solranex.etrip.database.StubHelper;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppVersionUtils;
import com.solranex.etrip.util.LoadingHelper;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.vo.SearchBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Serves as the dismiss listener for the stub popup, and implements GuideHost so a holder of this
 * fragment can check or close the guide overlay.
 */
public class StubMapFragment extends BaseFragment implements PopupWindow.OnDismissListener, GuideHost {
    /**
     * Request codes compared in onActivityResult: 1 brings back a new SearchBean filter, 2 brings
     * back a picked place with coordinates and a name.
     */
    static final int REQUEST_SEARCH = 1;

    static final int REQUEST_PICK_LOCATION = 2;


    private LinearLayout searchLayout;
    private Guide guideView;
    /**
     * Initialized from the activity's adShown flag when the views are set up.
     */
    boolean guideShown;

    /**
     * Its edges define the rectangle that refreshStubs loads stubs for, and it receives the
     * forwarded pause, resume and destroy calls.
     */
    TextureMapView mapView;

    /**
     * Receives marker taps from the map and groups StubClusterItem markers; refreshStubs empties
     * and refills it on every refresh.
     */
    ClusterManager<StubClusterItem> clusterManager;

    /**********************************************************底部弹框 start*****************************/
    private View coverView;

    /**
     * A new popup is built on every showStubInfo call; dismissing it calls onDismiss, which hides
     * coverView.
     */
    private BottomPopupWindow stubPopup;

    /**
     * These popup views are reassigned on each showStubInfo call, so they always refer to the
     * layout that was inflated most recently.
     */
    TextView stubNameView;
    TextView belongView;
    ImageView belongIcon;
    TextView distanceView;
    TextView fastNumberView;
    TextView slowNumberView;
    TextView openTimeView;
    TextView phoneView;
    TextView cutoffView;
    TextView commentView;
    /**********************************************************底部弹框 end**********************************/

    double myLatitude = 0, myLongitude = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is the field initView reads with findViewById, so it has to be set before the views
        // are looked up.
        view = inflater.inflate(R.layout.fragment_charge_stub, container, false);

        // Every filter field starts at false or 0, the same combination that onActivityResult
        // treats as "no filter" when it chooses the unselected filter icon.
        searchBean = new SearchBean();
        searchBean.allTime = false;
        searchBean.freePark = false;
        searchBean.chargeType = 0;
        searchBean.belongType = 0;
        searchBean.select_brand_0 = false;
        searchBean.select_brand_1 = false;
        searchBean.select_brand_2 = false;
        searchBean.select_brand_3 = false;
        searchBean.select_brand_4 = false;
        searchBean.select_brand_5 = false;
        searchBean.select_brand_6 = false;


        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected void initView() {
        // The activity is cast to HomeActivity, so this fragment only works when hosted by that
        // activity; any other host throws a ClassCastException here.
        guideShown = ((HomeActivity) getActivity()).adShown;

        keyText = (TextView) view.findViewById(R.id.key_et);
        coverView = view.findViewById(R.id.cover_view); /*透明背景*/
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_search);

        mapView = (TextureMapView) view.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Turns on the location layer that updateMyLocation later fills with setMyLocationData.
        baiduMap.setMyLocationEnabled(true);
        // Zoom is limited to 21 at most and 5 at least; the zoom-18 clustering switch in
        // refreshStubs falls inside this range.
        baiduMap.setMaxAndMinZoomLevel(21, 5);
        // The map starts on a fixed center at zoom 15 until a location fix or a picked place moves
        // it.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(new LatLng(40.100000, 116.700000))
                .zoom(15)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
        clusterManager = new ClusterManager<>(getActivity(), baiduMap);

        // The cluster manager is the map's marker click listener, so a tap reaches
        // MapClusterClickListener for a cluster icon and MapClusterClickListener2 for a single
        // stub.
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(new MapClusterClickListener(this));
        clusterManager.setOnClusterItemClickListener(new MapClusterClickListener2(this));
        mapView.showScaleControl(false); /*去掉比例尺*/
        mapView.showZoomControls(false); /*去掉放大缩小按钮*/
        // Map-loaded and status-change events are handled by helper classes that hold this
        // fragment.
        baiduMap.setOnMapLoadedCallback(new MapSetupCallback(this));
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
    }

    final void listenLayout() {
        // The listener is added to the window's decor view, so GlobalLayoutListener2 is called on
        // layout passes of the whole window, not only this fragment's views.
        ViewTreeObserver vto = getActivity().getWindow().getDecorView().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener2(this));
    }

    public void showGuide() {
        GuideBuilder builder3 = new GuideBuilder();
        // Highlights filterIcon with a border over the fl_all container, using mask alpha 180;
        // outside touches are blocked and GuideViewListener is told when the guide appears or
        // disappears.
        builder3.setTargetView(filterIcon).setFullingViewId(R.id.fl_all).setHighTargetBorder(3.0f, 10.0f, 10.0f).setAlpha(180)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder3.setOnVisibilityChangedListener(new GuideViewListener(this));
        builder3.addComponent(new com.guideview.a.MapGuideComponent());
        // guideView is kept so that isShowingGuide and closeGuide act on the guide created most
        // recently.
        guideView = builder3.createGuide();
        guideView.setShouldCheckLocInWindow(true);
        guideView.show(getActivity());
    }

    @Override
    public boolean isShowingGuide() {
        // Returns false when no guide has been created yet.
        return guideView != null && guideView.isShowing();
    }


    @Override
    public void closeGuide() {
        // Does nothing if showGuide has never run.
        if (guideView != null) {
            guideView.dismiss();
        }
    }

/*定位相关 start--------------------------------------------------------------------------------------------------------------------------------------*/

    /**
     * 功 能：定位SDK多种定位方式
     */
    private LocationClient locationClient;// 声明LocationClient类

    /**
     * Only coarse location is checked and requested.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final int LOCATION_PERMISSION_REQUEST = 201;



    /**
     * Each call creates a new client from the application context, so the client does not hold the
     * activity; the listener stops it after the first fix.
     */
    private void startLocation() {
        locationClient = new LocationClient(getActivity().getApplicationContext());
        configureLocationOption();
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }

    private void updateMyLocation(BDLocation location) {
        // Nothing happens if the fix or the map view is null; the coordinates are stored before
        // the baiduMap check, so they still update when the map is missing.
        if (location != null && mapView != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            myLatitude = location.getLatitude();
            myLongitude = location.getLongitude();

            if (baiduMap != null) {
                baiduMap.setMyLocationData(locData);

                // NORMAL mode with no direction and a null icon, which leaves the SDK's default
                // location marker.
                MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
                baiduMap.setMyLocationConfigeration(configuration);

                // The new status is also kept in the mapStatus field, and the map animates to the
                // fix at zoom 15.
                mapStatus = new MapStatus.Builder()
                        .target(new LatLng(myLatitude, myLongitude))
                        .zoom(15)
                        .build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    /**
     * Builds a single-shot setup: a scan span of 0 asks for one fix, which matches the listener
     * stopping the client once that fix arrives.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is the Baidu map's own coordinate system, so the fix can be drawn without
        // conversion.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * 有定位权限时直接定位, 否则先申请权限
     */
    void checkLocationPermission(TextureMapView textureMapView) {
        // With the permission granted, location starts at once; otherwise the fragment's
        // requestPermissions sends the answer to onRequestPermissionsResult with code 201.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            requestPermissions(LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the base class call above.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                startLocation();
            } else {
                // If PermissionUtil.isAllGranted rejects the results, a short toast appears and no
                // location client is started.
                Toast.makeText(getActivity(),
                        "\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u5b9a\u4f4d\u529f\u80fd",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            updateMyLocation(location);

            // Stopping after the first callback means each startLocation causes a single map
            // recenter.
            locationClient.stop();
        }

        /**
         * 接收连接点WiFi热点信息
         */
        @Override
        public void onConnectHotSpotMessage(String message, int state) {
        }
    }
/*定位相关 end--------------------------------------------------------------------------------------------------------------------------------------*/


    void showStubInfo(StubClusterItem stubClusterItem) {
        //加载底部弹框的布局
        View view = View.inflate(getActivity(), R.layout.charge_stab_layout, null);
        //获取布局中的组件
        commentView = (TextView) view.findViewById(R.id.tv_comment); /*电站的描述信息(海淀公园-东门)*/
        stubNameView = (TextView) view.findViewById(R.id.tv_stub_name); /*电站的名称(北京清华大学) */
        distanceView = (TextView) view.findViewById(R.id.tv_stub_distance); /*电站距离*/
        belongIcon = (ImageView) view.findViewById(R.id.iv_stub_belong); /*d字 圆点*/
        belongView = (TextView) view.findViewById(R.id.tv_stub_belong); /*电站类型*/
        fastNumberView = (TextView) view.findViewById(R.id.tv_stub_fast_number); /*快充 空闲/总数*/
        slowNumberView = (TextView) view.findViewById(R.id.tv_stub_slow_number); /*慢充 空闲/总数*/
        openTimeView = (TextView) view.findViewById(R.id.tv_stub_open_time); /*开启时间*/
        phoneView = (TextView) view.findViewById(R.id.tv_stub_phone_number); /*联系电话*/
        cutoffView = (TextView) view.findViewById(R.id.tv_stub_cutoff); /*截止时间*/

        /*加载电站信息*/
        LoadingHelper.show(getActivity(), false);
        // The tapped stub's cs_code is sent as chargingStationCode, and StationInfoCallback2
        // receives the same item along with the response.
        RequestParams requestParams = new RequestParams(getActivity());
        requestParams.putString("chargingStationCode", stubClusterItem.getStub().getCs_code());
        OkHttpUtils
                .post()
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "getChargingStationInfoForApp.do")
                .build()
                .execute(new StationInfoCallback2(this, stubClusterItem));

        //添加点击事件
        view.findViewById(R.id.tv_comment).setOnClickListener(new StationDetailFromMapListener(this, stubClusterItem));
        // Each button listener gets this fragment and the same tapped item.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new StationDetailFromListListener(this, stubClusterItem));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new NavigateClickListener(this, stubClusterItem));

        // Passing this as the dismiss listener makes closing the popup call onDismiss, which hides
        // the cover that showCover makes visible just below.
        stubPopup = new BottomPopupWindow(getActivity(), /*需要弹出的布局*/ view, /*需要关联的popu*/this);
        stubPopup.showAtBottom(); /*显示弹出框*/
        showCover(); /*显示阴影*/
    }

    ImageView filterIcon;
    private TextView keyText;

    /**
     * Set to true only after installDatabase has copied a complete new database file.
     */
    boolean dataUpdated = false;

    /**
     * Sends the local data version from StubHelper to the server; tag(this) marks the request with
     * this fragment so it can be cancelled by tag, and StubUpdateCallback receives the same
     * helper.
     */
    final void updateStubData() {
        StubHelper helper = new StubHelper(getContext());
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.putString("dataVersion", helper.getVersion() + "");
        ((PostFormBuilder) OkHttpUtils
                .post()
                .tag(this))
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "getChargingPileUpdateDataForApp.do")
                .build()
                .execute(new StubUpdateCallback(this, helper));
    }

    /**
     * Downloads asynchronously with a new OkHttpClient: enqueue returns at once, and
     * DatabaseDownloadCallback handles the response on OkHttp's worker thread together with the
     * target version.
     */
    final void downloadFile(String url,
                            final int latestVersion) {
        OkHttpClient okHttpClient = new OkHttpClient();
        LoadingHelper.show(getContext(), false);
        //创建一个Request
        Request request = new Request.Builder()
                .url(url)
                .build();

        LoadingHelper.show(getActivity(), false);

        //new call
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new DatabaseDownloadCallback(this, latestVersion));
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds; a
     * directory or a missing path gives false and nothing is touched.
     */
    public boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Synchronized on this fragment, so two calls cannot copy into cs.db at the same time. The old
     * cs.db is removed and temp.db is copied in its place; only after a full copy are the version
     * saved, dataUpdated set and the markers rebuilt.
     */
    final synchronized void installDatabase(String internalFilePath,
                                            int latestVersion) {
        try {
            deleteFile(internalFilePath + "/cs.db");
            try (InputStream inputStream = new FileInputStream(internalFilePath + "/temp.db");
                 FileOutputStream fileOutputStream = new FileOutputStream(internalFilePath + "/cs.db")) {
                byte[] buffer = new byte[8192];
                int count = 0;
                // read returns -1 at end of file, which ends the loop; for example, a 20000-byte
                // temp.db arrives as reads of up to 8192, 8192 and then 3616 bytes.
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // A partial cs.db is removed, so getStubDatabase copies the shipped one again.
                deleteFile(internalFilePath + "/cs.db");
                // Rethrowing skips the version save and the refresh below, and the outer catch
                // only prints the trace.
                throw e;
            }
            // The stored value is the app version reported by AppVersionUtils.
            AppPreferences.saveDatabaseVersion(getContext(), AppVersionUtils.getVersion(getContext()));
            dataUpdated = true;
            // Rebuilds the markers from the new file, using the current map bounds and filter.
            refreshStubs(false);
        } catch (Exception e2) {
            // Any failure, including a rethrown copy error, is printed and otherwise ignored, so
            // the caller never sees an exception.
            e2.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        // The search bar is the only view given a listener here; onClick below has an empty body.
        searchLayout.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        // The map view has to receive the host's pause, resume and destroy calls; each one is
        // forwarded before the base class runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /********************************************地图相关 start**********************************************/

    BaiduMap baiduMap;
    MapStatus mapStatus;
    SearchBean searchBean;

    /**
     * Taken fresh from the map on every refreshStubs call.
     */
    private Projection projection;

    /**
     * Default search point used until a picked place returns coordinates; it is also the fallback
     * when a result lacks them.
     */
    private double searchLatitude = 39.942821;
    private double searchLongitude = 116.369199;

    /**
     * Becomes true with the first picked place and stays true, so refreshStubs draws the search
     * marker again after every map clear.
     */
    private boolean searchMarkerShown = false;


    private Overlay searchMarker;

    /**
     * Converts the map view's corner pixels to coordinates, loads the stubs inside that rectangle
     * that match searchBean, and replaces every marker with the result.
     */
    public void refreshStubs(boolean pan) {
        projection = baiduMap.getProjection();
        // getLeft, getTop, getRight and getBottom give the view's edges in its parent's
        // coordinates; these are used as the screen points for the top-left and bottom-right
        // corners.
        LatLng leftTopLatLng = projection.fromScreenLocation(new Point(mapView.getLeft(), mapView.getTop()));
        LatLng bottomRightLatLng = projection.fromScreenLocation(new Point(mapView.getRight(), mapView.getBottom()));
        StubHelper helper = new StubHelper(getActivity());

        List<StubClusterItem> items = new ArrayList<>();

        List<Stub> stubs = helper.getStubs(leftTopLatLng, bottomRightLatLng, searchBean);

        for (Stub stub : stubs) {
            items.add(new StubClusterItem(stub));
        }

        // baiduMap.clear() drops every overlay, including searchMarker, which is why the marker is
        // added again below when searchMarkerShown is set.
        clusterManager.clearItems();
        baiduMap.clear();


        if (searchMarker != null) {
            searchMarker.remove();
        }

        if (searchMarkerShown) { /*地图上标点*/
            OverlayOptions markerOp = new MarkerOptions()
                    .position(new LatLng(searchLatitude, searchLongitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_search))
                    .anchor(0.5f, 1.0f);
            searchMarker = baiduMap.addOverlay(markerOp);
            // A z-index of 100 draws the search marker above overlays with a lower z-index.
            searchMarker.setZIndex(100);
        }

        clusterManager.addItems(items);
        // MIN_CLUSTER_SIZE is static, so it applies to every DefaultClusterRenderer in the app,
        // and it is set before cluster() so the pass just below uses it. At zoom 16 the value 3
        // lets small groups merge into one cluster icon; at zoom 19 the value 200000 keeps groups
        // as separate stub markers.
        if (baiduMap.getMapStatus().zoom < 18) {
            DefaultClusterRenderer.MIN_CLUSTER_SIZE = 3;
        } else {
            DefaultClusterRenderer.MIN_CLUSTER_SIZE = 200000;
        }
        clusterManager.cluster();
    }

    @Override
    public void onDismiss() {
        hideCover();
    }

    public void hideCover() {
        coverView.setVisibility(View.INVISIBLE);
    }

    public void showCover() {
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles results from the screens started with REQUEST_SEARCH and REQUEST_PICK_LOCATION; a
     * result that is not RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEARCH:
                if (resultCode == getActivity().RESULT_OK) {
                    // The returned SearchBean replaces the current filter outright, and
                    // refreshStubs then queries with it.
                    searchBean = (SearchBean) data.getSerializableExtra("searchBean");

                    // The unselected icon appears only when every field still has its starting
                    // value from onCreateView; for example, chargeType 1 with everything else
                    // clear picks the selected icon.
                    if ((searchBean.chargeType == 0 && searchBean.belongType == 0)
                            &&
                            (!searchBean.freePark && !searchBean.allTime)
                            &&
                            (!searchBean.select_brand_0 &&
                                    !searchBean.select_brand_1 &&
                                    !searchBean.select_brand_2 &&
                                    !searchBean.select_brand_3 &&
                                    !searchBean.select_brand_4 &&
                                    !searchBean.select_brand_5 &&
                                    !searchBean.select_brand_6
                            )
                            ) {
                        filterIcon.setBackground(getResources().getDrawable(R.drawable.ic_select_unselect));
                    } else {
                        filterIcon.setBackground(getResources().getDrawable(R.drawable.ic_select_selected));
                    }

                    refreshStubs(true);
                }
                break;
            case REQUEST_PICK_LOCATION:
                if (resultCode == getActivity().RESULT_OK) {
                    // Missing extras fall back to the previous search point, so a result without
                    // coordinates leaves the marker where it was.
                    searchLatitude = data.getDoubleExtra("Latitude", searchLatitude);
                    searchLongitude = data.getDoubleExtra("Longitude", searchLongitude);
                    String name = data.getStringExtra("name");
                    // The picked place's name is put into the search bar text.
                    keyText.setText(name);

                    mapStatus = new MapStatus.Builder()
                            .target(new LatLng(searchLatitude, searchLongitude))
                            .zoom(15)
                            .build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    baiduMap.animateMapStatus(mapStatusUpdate);

                    // The old marker is removed first, so the map holds only one search marker.
                    if (searchMarker != null) {
                        searchMarker.remove();
                    }
                    OverlayOptions markerOp = new MarkerOptions()
                            .position(new LatLng(searchLatitude, searchLongitude))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_search))
                            .anchor(0.5f, 1.0f);
                    searchMarker = baiduMap.addOverlay(markerOp);
                    searchMarkerShown = true;
                    searchMarker.setZIndex(100);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Adapts a database Stub for the cluster manager, which asks it for a position and an icon.
     */
    public class StubClusterItem implements ClusterItem {
        private final Stub stub;

        public StubClusterItem(Stub stub) {
            this.stub = stub;
        }

        public Stub getStub() {
            return stub;
        }


        @Override
        public LatLng getPosition() {
            // A new LatLng is built on each call from the stub's stored coordinates.
            return new LatLng(stub.getLatitude(), stub.getLongitude());
        }

        /**
         * 按运营商显示不同的图标
         */
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Several carr_id values share an icon: 1 and 68 both use icon_d1, and 6 and 76 both
            // use icon_d3. Any other id, such as 2, falls back to icon_d0, and a new descriptor is
            // created on each call.
            switch (stub.getCarr_id()) {
                case 1:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d1);
                case 3:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d5);
                case 6:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d3);
                case 10:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d2);
                case 17:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d4);
                case 58:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d6);
                case 68:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d1);
                case 76:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d3);
                default:
                    return BitmapDescriptorFactory.fromResource(R.drawable.icon_d0);
            }
        }
    }


}
