/*
 * Finishes map setup once the Baidu map reports it has loaded, when the map view has its final
 * width and height. It places the scale, zoom and compass controls and two image buttons at
 * offsets from the view's edges, given in dp and converted with DensityUtils.dp2px. Then it asks
 * the fragment to update its stub data and check location permission. The layout listener is
 * started, and the first-open flag saved, when the guide was shown or the map is opened for the
 * first time.
 */
package com.solranex.etrip.fragment;

import android.graphics.Point;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DensityUtils;

class MapSetupCallback implements BaiduMap.OnMapLoadedCallback {

    MapSetupCallback(StubMapFragment f){
        fragment = f;
    }

    final StubMapFragment fragment;

    @Override
    public void onMapLoaded() {
        // These positions depend on getWidth and getHeight, so they are computed after the map has
        // loaded; for example, with a view 1080 wide and dp2px(50) returning 150, the scale
        // control's x is 1080 - 150 = 930.
        fragment.mapView.setScaleControlPosition(new Point(fragment.mapView.getWidth() - DensityUtils.dp2px(fragment.getActivity(), 50.0F), fragment.mapView.getHeight() - DensityUtils.dp2px(fragment.getActivity(), 25.0F)));
        fragment.mapView.setZoomControlsPosition(new Point(DensityUtils.dp2px(fragment.getActivity(), 10.0F), fragment.mapView.getHeight() - DensityUtils.dp2px(fragment.getActivity(), 150.0F)));
        fragment.baiduMap.setCompassPosition(new Point(fragment.mapView.getWidth() - DensityUtils.dp2px(fragment.getActivity(), 33.0F), fragment.mapView.getHeight() - DensityUtils.dp2px(fragment.getActivity(), 50.0F)));//设置指南针位置
        fragment.mapView.showScaleControl(true);
        fragment.mapView.showZoomControls(true);

        //显示自定义View
        ImageView imageView1 = new ImageView(fragment.getActivity());
        imageView1.setBackground(fragment.getResources().getDrawable(R.drawable.ic_position));
        MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();
        MapViewLayoutParams layoutParams = builder.point(new Point(DensityUtils.dp2px(fragment.getActivity(), 30.0F), fragment.mapView.getHeight() - DensityUtils.dp2px(fragment.getActivity(), 25.0F))).width(DensityUtils.dp2px(fragment.getActivity(), 38.0F)).height(DensityUtils.dp2px(fragment.getActivity(), 38.0F)).build();
        imageView1.setOnClickListener(new BottomBarClickListener(this));
        fragment.mapView.addView(imageView1, layoutParams);

        fragment.filterIcon = new ImageView(fragment.getActivity());
        fragment.filterIcon.setBackground(fragment.getResources().getDrawable(R.drawable.ic_select_unselect));
        // The same builder is reused, but point, width and height are all set again, so nothing
        // from the first button's parameters carries over.
        MapViewLayoutParams cLayoutParams = builder.point(new Point(fragment.mapView.getWidth() - DensityUtils.dp2px(fragment.getActivity(), 30.0F), DensityUtils.dp2px(fragment.getActivity(), 125.0F))).width(DensityUtils.dp2px(fragment.getActivity(), 40.0F)).height(DensityUtils.dp2px(fragment.getActivity(), 40.0F)).build();
        fragment.filterIcon.setOnClickListener(new ChargeStubClickListener(this));
        fragment.mapView.addView(fragment.filterIcon, cLayoutParams);

        fragment.updateStubData();
        fragment.checkLocationPermission(fragment.mapView);

        if(fragment.guideShown || AppPreferences.isFirstOpenMap(fragment.getContext())){
            fragment.listenLayout();
            AppPreferences.saveFirstOpenMap(fragment.getContext());
        }

    }
}
