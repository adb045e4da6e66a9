/*
 * Shows one recorded trip: its figures as text and its path on a Baidu map. setRecord copies a
 * HistoryItem into fields, parses its JSON dotting set into trackPoints and calls renderRecord,
 * which fills the text views and draws the map. onCreateView must run first because findViews
 * binds the views, the map and the route search that rendering uses, and onResume re-renders with
 * the stored arguments. With two or fewer track points, a driving route search fills in the path
 * asynchronously through RouteResultListener, which writes routePoints and reads mapView;
 * otherwise the recorded points are drawn directly.
 */
package com.solranex.etrip.fragment;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.solranex.etrip.R;
import com.solranex.etrip.database.NodeJW;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.HistoryItem;
import com.solranex.etrip.vo.NodeJwVO;

import java.util.ArrayList;
import java.util.List;

/**
 * TripRecordFragment 是一个显示行程信息的页面
 */
public class TripRecordFragment extends Fragment {

	private View rootView;
	private HistoryItem item;
	private boolean rankVisible;
	/** 显示的排名名次*/
	private int position;
	/** 行程开始时间*/
	private long createTime = 0;
	/** 用时*/
	private long costTime;
	/** 百公里电耗量*/
	private double costHundredElectricity;
	/** 行驶里程*/
	private double mileage;
	/**平均速度*/
	private double avgSpeed;
	/** 最大速度*/
	private double maxSpeed;
	/** 电量排名*/
	private int rankElectricityNum;

	private BaiduMap baiduMap;
	private TextView dateText;
	private TextView stationText;
	private TextView rankText;
	private TextView totalDistanceText;
	private TextView durationText;
	private TextView avgSpeedText;
	private TextView maxSpeedText;
	private TextView mapLinkText;
	private LinearLayout rankLayout;
	//路线搜索
	private RoutePlanSearch routeSearch;
	/**
	 * Replaced on each setRecord whose dotting set parses to an object; otherwise the previous
	 * points are kept.
	 */
	private List<LatLng> trackPoints = new ArrayList<>();
	/**
	 * Package-visible so RouteResultListener can fill it; stays null until a driving result
	 * arrives.
	 */
	List<LatLng> routePoints;
	MapView mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			                 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_xing_cheng_ji_lu, container, false);
		findViews();
		return rootView;
	}

	/**
	 * Renders only while the fragment is added, since getActivity() supplies both the assets and
	 * the login info used here.
	 */
	private void renderRecord(String userCode, boolean rankVisible, int position) {
		if (null != TripRecordFragment.this && isAdded()) {
			//获取样式
			AssetManager mgr = getActivity().getAssets();//得到AssetManager
			Typeface tf = Typeface.createFromAsset(mgr, "fonts/hwtk.ttf");//根据路径得到Typeface
			// Shows the start date and time, then only the time of day of createTime + costTime,
			// which is the trip's end.
			dateText.setText(DateUtil.formatDate(createTime, "yyyy-MM-dd HH:mm")
					+ "-" + DateUtil.formatDate(createTime + costTime, "HH:mm"));
			stationText.setText(costHundredElectricity+"");
			if(rankVisible)//判断是否在排名，true显示，false隐藏
			{
				rankLayout.setVisibility(View.VISIBLE);
				rankText.setText(position+"");
			}
			else
				rankLayout.setVisibility(View.GONE);
			totalDistanceText.setText(mileage+"");
			// costTime is in milliseconds: 754000 gives 754000 / 60000 = 12 minutes and 34000 /
			// 1000 = 34 seconds, shown as 12'34″.
			durationText.setText((costTime / 60000) + "'" + (costTime % 60000 / 1000) +"″");
			avgSpeedText.setText(avgSpeed+"");
			maxSpeedText.setText(maxSpeed+"");
			rankText.setTypeface(tf);
			stationText.setTypeface(tf);
			totalDistanceText.setTypeface(tf);
			durationText.setTypeface(tf);
			avgSpeedText.setTypeface(tf);
			maxSpeedText.setTypeface(tf);

			// Clearing first removes markers, polylines and the ground overlay from an earlier
			// render, so re-rendering on each onResume does not stack them.
			baiduMap.clear();
			baiduMap.setMyLocationEnabled(true);
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11.0f));
			if (trackPoints.size() > 0) {
				// A rough span in degrees between the first and last point, not a real distance: a
				// latitude difference of 0.05 plus a longitude difference of 0.04 gives 0.09,
				// which falls in the > 0.08 branch and zooms to 11.
				double distance = Math.abs(trackPoints.get(0).latitude
						- trackPoints.get(trackPoints.size() - 1).latitude)
						+ Math.abs(trackPoints.get(0).longitude
						- trackPoints.get(trackPoints.size() - 1).longitude);
				//起点与终点设置缩放大小
				if (distance > 0.3)
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(9));
				else if (distance > 0.16) {
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(10));
				} else if (distance > 0.08) {
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(11));
				} else if (distance > 0.04) {
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
				} else if (distance > 0.02) {
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(13));
				} else if (distance > 0.01)
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
				else if (distance > 0.005)
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
				else
					baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16));
				
				// Centers on the midpoint of the first and last point; points in between are not
				// considered.
				centerMap(new LatLng((trackPoints.get(0).latitude + trackPoints.get(
						trackPoints.size() - 1).latitude) / 2,
						(trackPoints.get(0).longitude + trackPoints.get(trackPoints.size() - 1).longitude) / 2));
				//判断是不是当前登录用户的行程，如果不是，则覆盖地图并禁用手势
				if (!AppPreferences.getLoginInfo(getActivity()).getUserCode().equals(userCode)) {
					// Bounds reach 10 degrees beyond the first and last points; including both
					// corners in the builder makes the box cover them whatever the direction of
					// travel.
					LatLng southwest = new LatLng(trackPoints.get(0).latitude - 10,
							trackPoints.get(0).longitude - 10);
					LatLng northeast = new LatLng(trackPoints.get(
							trackPoints.size() - 1).latitude + 10,
							trackPoints.get(trackPoints.size() - 1).longitude + 10);
					LatLngBounds bounds = new LatLngBounds.Builder()
							.include(northeast)
							// 西南
							.include(southwest).build();
					BitmapDescriptor bdgroud = BitmapDescriptorFactory
							.fromResource(R.drawable.map);

					OverlayOptions ooGround = new GroundOverlayOptions().positionFromBounds(bounds)
							.image(bdgroud).transparency(1);
					// For another user's trip, the map drawable covers the area, POIs are hidden
					// and gestures and zoom controls are turned off.
					baiduMap.addOverlay(ooGround);
					baiduMap.showMapPoi(false);
					UiSettings uiSettings = baiduMap.getUiSettings();
					uiSettings.setAllGesturesEnabled(false);// 设置地图是否可旋转、平移、缩放...
					uiSettings.setScrollGesturesEnabled(false);// 地图是否可平移
					uiSettings.setZoomGesturesEnabled(false);// 地图是否可缩放
					mapView.showZoomControls(false);
					mapLinkText.setVisibility(View.VISIBLE);
				}
				addMarker(baiduMap, R.drawable.icon_start, trackPoints.get(
						0));
				addMarker(baiduMap, R.drawable.icon_end, trackPoints.get(
						trackPoints.size() - 1));
				// With two or fewer points, a driving route between the first and last point is
				// requested; the result is drawn later by RouteResultListener, and each render
				// sets a new listener.
				if (trackPoints.size() <= 2) {
					//路线搜索
					RouteResultListener listener = new RouteResultListener(this);
					routeSearch.setOnGetRoutePlanResultListener(listener);
					PlanNode stNode = PlanNode.withLocation(trackPoints.get(0));
					PlanNode enNode = PlanNode.withLocation(trackPoints.get(
							trackPoints.size() - 1));
					routeSearch.drivingSearch((new DrivingRoutePlanOption())
							.from(stNode).to(enNode));
				} else {
					drawTrack(baiduMap, trackPoints);
				}
			}
		}
	}

	/**
	 * A null item changes only the three stored arguments and renders nothing, leaving the earlier
	 * figures and points in place.
	 */
	public void setRecord(HistoryItem item, boolean rankVisible, int position) {
		this.item = item;
		this.rankVisible = rankVisible;
		this.position = position;
		if (null != item) {
			createTime = item.getCreateTime();

			costTime = item.getCostTime();
			costHundredElectricity = item.getCostHundredElectricity();
			mileage = item.getMileage();
			avgSpeed = item.getPerSpeed();
			maxSpeed = item.getMaxSpeed();
			rankElectricityNum = item.getRankElectricityNum();
			String userCode = item.getUserCode();
			String dottingSet = item.getDottingSet();
			if (!TextUtils.isEmpty(dottingSet)) {
				// Assumes the parsed object holds a non-null node list; each node becomes one
				// LatLng in recorded order.
				NodeJwVO nodeTestVO = JSON.parseObject(dottingSet, NodeJwVO.class);
				if (nodeTestVO != null) {
					ArrayList<NodeJW> nodes = nodeTestVO.getNodes();
					trackPoints.clear();
					for (int i = 0; i < nodes.size(); i++) {
						trackPoints.add(new LatLng(nodes.get(i).getmLatitude(), nodes.get(i).getmLongitude()));
					}
				}
			}
			renderRecord(userCode, rankVisible, position);
		}
	}

	/**
	 * Replays the last arguments given to setRecord, so onResume redraws the same record.
	 */
	private void refreshRecord() {
		setRecord(item, rankVisible, position);
	}

	private void findViews(){
		mapView = (MapView) rootView.findViewById(R.id.result_mapView);
		baiduMap = mapView.getMap();
		// The route search is created with the views and released in onDestroy.
		routeSearch = RoutePlanSearch.newInstance();
		dateText = (TextView) rootView
				.findViewById(R.id.tv_result_dateId);
		stationText = (TextView) rootView
				.findViewById(R.id.tv_result_bencidianhaoId);
		rankText = (TextView) rootView
				.findViewById(R.id.tv_rusult_mingciId);
		totalDistanceText = (TextView) rootView
				.findViewById(R.id.tv_result_zongjuli);
		durationText = (TextView) rootView
				.findViewById(R.id.tv_result_yongshiId);
		avgSpeedText = (TextView) rootView
				.findViewById(R.id.tv_result_pingjunsdId);
		maxSpeedText = (TextView) rootView
				.findViewById(R.id.tv_result_zuigaosdId);
		mapLinkText = (TextView) rootView.findViewById(R.id.tv_jilu_map);
		rankLayout = (LinearLayout) rootView.findViewById(R.id.ll_result_mingci);
	}

	/** 画路径*/
	private void drawTrack(BaiduMap baiduMap, List<LatLng> trackPoints) {
		Log.e("add", "addRouteLine: " + trackPoints.size());
		List<LatLng> points;
		// Only the first 10000 points are drawn; later points are left off the polyline.
		if (trackPoints.size() > 10000) {
			points = trackPoints.subList(0, 10000);
		} else {
			points = trackPoints;
		}
		// 路线覆盖物
		OverlayOptions polyline = new PolylineOptions().width(10)
				.color(Color.RED).points(points);
		// 增加路线覆盖物
		baiduMap.addOverlay(polyline);
	}

	/** 把地图中心点移到指定位置*/
	private void centerMap(LatLng latLng) {
		baiduMap.animateMapStatus(MapStatusUpdateFactory
				.newLatLng(latLng));
	}
	/*
	* 在地图上添加路径起点或终点图标
	* */
	public void addMarker(BaiduMap baiduMap, int drawableId, LatLng latLng) {
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(drawableId);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions()
				.position(latLng).icon(bitmap).anchor(0.5f, 0.5f);
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(option);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Re-renders before resuming the map view, so the record is redrawn each time the fragment
		// comes back to the foreground.
		refreshRecord();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		// 在fragment执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		// The route search is released after the map view and before the superclass call.
		routeSearch.destroy();
		super.onDestroy();
	}

}
