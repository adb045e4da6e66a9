/*
 * Shows one week's driving report: a WeekItem from the fragment arguments fills a set of text
 * views and three charts. onAttach sets a flag that onActivityCreated checks before calling
 * initData, which copies the item's per-day lists into flat value lists. The build methods turn
 * those lists into chart data indexed by day, and the style methods apply shared chart settings
 * and start an animation. initView looks up the views and charts, and initData writes to them, so
 * the lookups must come first.
 */
package com.solranex.etrip.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.vo.FactorItem;
import com.solranex.etrip.vo.HundredElectricityItem;
import com.solranex.etrip.vo.MileageItem;
import com.solranex.etrip.vo.WeekItem;

import java.util.ArrayList;
import java.util.List;

public class ElectricityWeekFragment extends BaseFragment {

	/**
	 * Set in onAttach and never reset here; it gates the initData call in onActivityCreated, which
	 * needs getResources and the bound views.
	 */
	private boolean isAttached;

	/**
	 * Summary text views, bound in initView and written only by initData.
	 */
	private TextView exceedPercentView, testCountView, enterTopCountView,
			totalElectricityView, dischargeCountView, totalMileageView,
			evaluateView, maxHundredView, avgHundredView, minHundredView,
			weeklyMileageView, avgSpeedView, maxSpeedView;

	/**
	 * dianhaoChart plots the two per-hundred consumption series; dianhaoPercentChart plots the
	 * four factor series.
	 */
	private LineChart dianhaoChart, dianhaoPercentChart;

	private BarChart mileageChart;

	/**
	 * One value per HundredElectricityItem, in list order; both lists grow in the same loop, so
	 * they always have equal length, which buildElectricityData relies on when it reads both at
	 * index i.
	 */
	private List<Double> cPerElectricityValues = new ArrayList<Double>();
	private List<Double> oPerElectricityValues = new ArrayList<Double>();
	/**
	 * One daily mileage per MileageItem, plotted as bars.
	 */
	private List<Double> mileageValues = new ArrayList<Double>();
	
	/**
	 * Four parallel series filled together from each FactorItem, so index i in every list refers
	 * to the same item; buildFactorData reads all four at each index of degreeFactorValues.
	 */
	private List<Double> degreeFactorValues = new ArrayList<Double>();
	private List<Double> acFactorValues = new ArrayList<Double>();
	private List<Double> loadFactorValues = new ArrayList<Double>();
	private List<Double> speedFactorValues = new ArrayList<Double>();

	/**
	 * Item lists from the last WeekItem read; initData replaces these references with the item's
	 * own lists, which may be null.
	 */
	private List<HundredElectricityItem> hundredElectricityItems = new ArrayList<HundredElectricityItem>();
	private List<MileageItem> mileageItems = new ArrayList<MileageItem>();
	private List<FactorItem> factorItems = new ArrayList<FactorItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated layout goes into the inherited view field, which every findViewById call in
		// initView reads.
		view = inflater.inflate(R.layout.fragment_zhoubao, container, false);
		super.onCreateView(inflater, container, savedInstanceState);

		return view;
	}

	@Override
	protected void initView() {
		exceedPercentView = (TextView) view.findViewById(R.id.tv_zhoubao_chaoguo);
		testCountView = (TextView) view.findViewById(R.id.tv_zhoubao_ceshicishu);
		enterTopCountView = (TextView) view.findViewById(R.id.tv_zhoubao_jinrupaihangbangcishu);
		totalElectricityView = (TextView) view.findViewById(R.id.tv_zhoubao_leijihaodianliang);
		dischargeCountView = (TextView) view.findViewById(R.id.tv_zhoubao_chongfangdiancishu);
		totalMileageView = (TextView) view.findViewById(R.id.tv_zhoubao_leijilicheng);
		evaluateView = (TextView) view.findViewById(R.id.tv_zhoubao_sihuan);
		maxHundredView = (TextView) view.findViewById(R.id.tv_zhoubao_zuigaodianhao);
		avgHundredView = (TextView) view.findViewById(R.id.tv_zhoubao_pingjundianhao);
		minHundredView = (TextView) view.findViewById(R.id.tv_zhoubao_mindianhao);
		weeklyMileageView = (TextView) view.findViewById(R.id.tv_zhoubao_benzhoulicheng);
		avgSpeedView = (TextView) view.findViewById(R.id.tv_zhoubao_pingjunsudu);
		maxSpeedView = (TextView) view.findViewById(R.id.tv_zhoubao_maxspeed);
		
		dianhaoChart = (LineChart) view.findViewById(R.id.lc_zhoubao_dianhao);
		dianhaoPercentChart = (LineChart) view.findViewById(R.id.lc_zhoubao_dianhaopercent);
		mileageChart = (BarChart) view.findViewById(R.id.bc_zhoubao_licheng);

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		isAttached = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// initData reads getArguments and getResources, so it runs only after onAttach has set the
		// flag.
		if (isAttached) {
			initData();
		}
	}

	@Override
	protected void initData() {

		// Arguments must be set, as getArguments() is used without a null check; if the key holds
		// no WeekItem, nothing below runs and the views keep their layout defaults.
		WeekItem weekItem = (WeekItem) getArguments().getSerializable("135210");
		if (weekItem != null) {
			double upPercent = weekItem.getExceedPeople();
			int testCount = weekItem.getTestNum();
			int enterBangCount = weekItem.getEnterTopTimes();

			double totalMileage = weekItem.getTotalMileage();
			double totalElectricity = weekItem.getCostElectricity();
			int dischargeCount = weekItem.getDischargeTimes();

			String evaluate = weekItem.getEvaluateContent();

			double maxHundred = weekItem.getMaxHundredElectricity();
			double avgHundred = weekItem.getPerHundredElectricity();
			double minHundred = weekItem.getLowHundredElectricity();

			double maxSpeed = weekItem.getHightSpeed();
			double avgSpeed = weekItem.getPerSpeed();

			// clear() acts on whatever lists were held before the reassignments below, not on the
			// week's new lists.
			hundredElectricityItems.clear();
			mileageItems.clear();
			factorItems.clear();

			hundredElectricityItems = weekItem.getHundredElectricitys();

			mileageItems = weekItem.getMileages();

			factorItems = weekItem.getFactors();

			// Each getter may return null or an empty list; both cases skip the loop, so the
			// matching chart receives data sets with no entries.
			if (hundredElectricityItems != null
					&& hundredElectricityItems.size() > 0) {
				for (int i = 0; i < hundredElectricityItems.size(); i++) {
					HundredElectricityItem item = hundredElectricityItems
							.get(i);

					double cPerElectricity = item.getcPerElectricity();
					double oPerElectricity = item.getoPerElectricity();

					cPerElectricityValues.add(cPerElectricity);
					oPerElectricityValues.add(oPerElectricity);
				}
			}

			if (mileageItems != null && mileageItems.size() > 0) {
				for (int i = 0; i < mileageItems.size(); i++) {
					MileageItem item = mileageItems.get(i);

					double mileage = item.getMileage();

					mileageValues.add(mileage);
				}
			}

			if (factorItems != null && factorItems.size() > 0) {
				for (int i = 0; i < factorItems.size(); i++) {
					FactorItem item = factorItems.get(i);

					double degreeFactor = item.getDegreeFactor();
					degreeFactorValues.add(degreeFactor);
					double acFactor = item.getAcFactor();
					acFactorValues.add(acFactor);
					double loadFactor = item.getLoadFactor();
					loadFactorValues.add(loadFactor);
					double speedFactor = item.getSpeedFactor();
					speedFactorValues.add(speedFactor);
				}
			}

			// The cast truncates rather than rounds: an exceedPeople of 87.9 shows as "87%".
			exceedPercentView.setText((int) upPercent + "%");
			// Counts are turned into Strings before formatting, so the resource pattern receives
			// text rather than an int.
			testCountView
					.setText(String
							.format(getResources().getString(
									R.string.zhoubao_ceshicishu),
									testCount + ""));
			enterTopCountView.setText(String.format(
					getResources().getString(R.string.zhoubao_bangcishu),
					enterBangCount + ""));

			// Doubles use Java's default conversion, so 120.0 prints as "120.0" with no rounding
			// or unit.
			totalElectricityView.setText(totalElectricity + "");
			dischargeCountView.setText(String.format(getResources().getString(
					R.string.zhoubao_chongfangcount), dischargeCount + ""));

			totalMileageView.setText(totalMileage + "");
			evaluateView.setText(evaluate);

			maxHundredView.setText(maxHundred + "");
			avgHundredView.setText(avgHundred + "");
			minHundredView.setText(minHundred + "");

			avgSpeedView.setText(avgSpeed + "");
			maxSpeedView.setText(maxSpeed + "");

			// The weekly mileage label shows the same total as totalMileageView.
			weeklyMileageView.setText(totalMileage + "");

			// An empty description removes the chart's default description text; styleBarChart
			// does the same for the bar chart itself.
			dianhaoChart.setDescription("");
			dianhaoPercentChart.setDescription("");

			// The data must be built after the loops above have filled the value lists, because
			// each build method reads them.
			styleLineChart(dianhaoChart, buildElectricityData());
			styleLineChart(dianhaoPercentChart, buildFactorData());
			styleBarChart(mileageChart, buildMileageData());
		}
	}

	@Override
	protected void initClick() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Shared setup for both line charts: touch, drag and scale on, pinch zoom off so the axes
	 * scale separately, legend drawn as lines, right axis hidden, X labels at the bottom, then a
	 * 1.5 s horizontal reveal.
	 */
	private void styleLineChart(LineChart chart, LineData data) {

		chart.setDrawBorders(false);
		// Text shown when the chart has no data, meaning "no data yet".
		chart.setNoDataText("暂无数据");
		chart.setDrawGridBackground(false);

		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);

		chart.setPinchZoom(false);

		chart.setData(data);

		Legend legend = chart.getLegend();

		legend.setForm(Legend.LegendForm.LINE);
		legend.setFormSize(12f);
		legend.setTextSize(16f);

		chart.getAxisRight().setEnabled(false);

		// 沿X轴的线条
		XAxis xaxis = chart.getXAxis();
		xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xaxis.setDrawGridLines(false);

		chart.animateX(1500);
	}

	/**
	 * Builds the consumption chart: x positions 0 to 6 carry the labels Monday to Sunday, and the
	 * i-th stored value becomes an entry at x index i, so seven items give one point per day. cPer
	 * values form the blue same-model average line and oPer values the red line for the user's own
	 * average.
	 */
	private LineData buildElectricityData() {

		ArrayList<String> xValues = new ArrayList<String>();
		xValues.add("周一");
		xValues.add("周二");
		xValues.add("周三");
		xValues.add("周四");
		xValues.add("周五");
		xValues.add("周六");
		xValues.add("周日");

		ArrayList<Entry> cPerEntries = new ArrayList<Entry>();
		ArrayList<Entry> oPerEntries = new ArrayList<Entry>();
		cPerEntries.clear();
		oPerEntries.clear();
		for (int i = 0; i < cPerElectricityValues.size(); i++) {
			double cPerElectricity = cPerElectricityValues.get(i);
			double oPerElectricity = oPerElectricityValues.get(i);
			// Entry takes the value first and the x index second, so a third item of 14.6 becomes
			// a point above the Wednesday label.
			cPerEntries.add(new Entry((float) cPerElectricity, i));
			oPerEntries.add(new Entry((float) oPerElectricity, i));
		}

		LineDataSet cPerDataSet = new LineDataSet(cPerEntries, "同车型平均电耗");

		cPerDataSet.setDrawCubic(false);
		cPerDataSet.setColor(Color.parseColor("#3582bf"));
		cPerDataSet.setLineWidth(2.5f);
		cPerDataSet.setCircleColor(Color.parseColor("#3582bf"));
		cPerDataSet.setCircleSize(1f);

		LineDataSet oPerDataSet = new LineDataSet(oPerEntries, "您的平均电耗");

		oPerDataSet.setDrawCubic(false);
		oPerDataSet.setColor(Color.parseColor("#ff4b58"));
		oPerDataSet.setLineWidth(2.5f);
		oPerDataSet.setCircleColor(Color.parseColor("#ff4b58"));
		oPerDataSet.setCircleSize(1f);

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(cPerDataSet);
		dataSets.add(oPerDataSet);

		LineData lineData = new LineData(xValues, dataSets);

		return lineData;
	}

	/**
	 * Builds the four factor lines (temperature, air conditioning, load, speed) on the same
	 * weekday axis, each colored through styleDataSet.
	 */
	private LineData buildFactorData() {

		ArrayList<String> xValues = new ArrayList<String>();
		xValues.add("周一");
		xValues.add("周二");
		xValues.add("周三");
		xValues.add("周四");
		xValues.add("周五");
		xValues.add("周六");
		xValues.add("周日");

		ArrayList<Entry> degreeEntries = new ArrayList<Entry>();
		ArrayList<Entry> acEntries = new ArrayList<Entry>();
		ArrayList<Entry> loadEntries = new ArrayList<Entry>();
		ArrayList<Entry> speedEntries = new ArrayList<Entry>();

		// The loop length comes from degreeFactorValues alone; the other three lists match it
		// because one loop fills all four.
		for (int i = 0; i < degreeFactorValues.size(); i++) {
			double degree = degreeFactorValues.get(i);
			double ac = acFactorValues.get(i);
			double load = loadFactorValues.get(i);
			double speed = speedFactorValues.get(i);

			degreeEntries.add(new Entry((float) degree, i));
			acEntries.add(new Entry((float) ac, i));
			loadEntries.add(new Entry((float) load, i));
			speedEntries.add(new Entry((float) speed, i));
		}

		LineDataSet degreeDataSet = new LineDataSet(degreeEntries, "气温");
		styleDataSet(degreeDataSet, Color.parseColor("#3088da"));

		LineDataSet acDataSet = new LineDataSet(acEntries, "空调");
		styleDataSet(acDataSet, Color.parseColor("#11934b"));

		LineDataSet loadDataSet = new LineDataSet(loadEntries, "载重");
		styleDataSet(loadDataSet, Color.parseColor("#fc5059"));

		LineDataSet speedDataSet = new LineDataSet(speedEntries, "车速");
		styleDataSet(speedDataSet, Color.parseColor("#bd24d8"));

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(degreeDataSet);
		dataSets.add(acDataSet);
		dataSets.add(loadDataSet);
		dataSets.add(speedDataSet);

		LineData lineData = new LineData(xValues, dataSets);

		return lineData;
	}

	/**
	 * Bar counterpart of styleLineChart: it also clears the description and hides bar shadows,
	 * makes the left axis start at zero so bar heights compare directly, and animates vertically.
	 */
	private void styleBarChart(BarChart chart, BarData data) {

		chart.setDrawBorders(false);
		chart.setDescription("");
		chart.setNoDataText("没有数据");
		chart.setDrawGridBackground(false);

		chart.setEnabled(true);
		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);

		chart.setPinchZoom(false);
		chart.setDrawBarShadow(false);

		chart.setData(data);

		Legend legend = chart.getLegend();

		legend.setForm(Legend.LegendForm.LINE);
		legend.setFormSize(12f);
		legend.setTextSize(16f);

		XAxis xaxis = chart.getXAxis();
		xaxis.setDrawGridLines(false);
		xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);

		chart.getAxisRight().setEnabled(false);
		chart.getAxisLeft().setStartAtZero(true);

		chart.animateY(1500);
	}

	/**
	 * One green bar per stored mileage at x index i, labelled Monday to Sunday like the line
	 * charts.
	 */
	private BarData buildMileageData() {

		ArrayList<String> xValues = new ArrayList<String>();
		xValues.add("周一");
		xValues.add("周二");
		xValues.add("周三");
		xValues.add("周四");
		xValues.add("周五");
		xValues.add("周六");
		xValues.add("周日");

		ArrayList<BarEntry> mileageEntries = new ArrayList<BarEntry>();
		for (int i = 0; i < mileageValues.size(); i++) {
			double mileage = mileageValues.get(i);
			mileageEntries.add(new BarEntry((float) mileage, i));
		}

		BarDataSet mileageDataSet = new BarDataSet(mileageEntries, "里程");
		mileageDataSet.setColor(Color.parseColor("#98da89"));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(mileageDataSet);
		BarData barData = new BarData(xValues, dataSets);

		return barData;
	}

	/**
	 * Gives every factor series the same look: straight segments, the same color for line and
	 * point circles, a 2.5 line width and small circles.
	 */
	private void styleDataSet(LineDataSet dataSet, int color) {
		dataSet.setDrawCubic(false);
		dataSet.setColor(color);
		dataSet.setLineWidth(2.5f);
		dataSet.setCircleColor(color);
		dataSet.setCircleSize(1f);
	}
}
