/*
 * Shows the analysis of one trip. setHistoryItem copies the trip's values and the rank numbers
 * into fields. Once the view is bound and visible, loadData runs reloadHistory and then
 * updateViews, which fills the texts, sizes the comparison bars, starts the ring and needle
 * animations and registers the scroll listener. progressHandler, the ring counters and ratios,
 * scrollView and showResultList are package-visible because the helper listeners read and change
 * them. setHistoryItem must run with a non-null trip before loadData draws anything.
 */
package com.solranex.etrip.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.custom.MyScrollView;
import com.solranex.etrip.custom.RoundProgressBar;
import com.solranex.etrip.custom.SrdProgressBar;
import com.solranex.etrip.util.AnimationUtils;
import com.solranex.etrip.vo.HistoryItem;

import java.text.DecimalFormat;

public class TripAnalysisFragment extends LazyFragment {
    private HistoryItem historyItem;//传过来的数据，默认为空。
    boolean showResultList = false;//是否显示排行榜
    private int electricityRankValue;
    private int speedRankValue;
    private int mileageRankValue;

    RoundProgressBar smallRoundProgress;
    private double mileage;
    private double costElectricity;
    private String startElectricity;
    private String endElectricity;

    private TextView powerRankText;
    private TextView topSpeedRankText;
    private TextView mileageRankText;

    private double maxMileage;
    private int degreeFactor;
    private int acFactor;
    private int otherFactor;
    private int loadFactor;
    private int speedFactor;
    private double hundredPerPower;
    private double costHundredElectricity;
    private int openAcTime;
    private String temperature;
    private double perSpeed;
    private String loadLevel;
    /**
     * These three are copied from the trip in setHistoryItem, but the rank texts in updateViews
     * use the separately passed electricityRankValue, speedRankValue and mileageRankValue.
     */
    private int rankElectricity;
    private int rankHighSpeed;
    private int rankMileage;
    /**
     * Fraction of a full ring that ProgressHandler animates to; updateViews sets each ratio to
     * 0.65 or to a share of it no lower than 0.25.
     */
    double bigProgressRatio;
    double smallProgressRatio;
    /**
     * Set in onCreateView after bindViews; loadData does nothing until it is true.
     */
    private boolean viewCreated;
    /**
     * Set on every attach and cleared after the first draw, so loadData draws once per attach.
     */
    private boolean needsLoad;
    private TextView rangeDescText;//续航描述
    private TextView batteryDurationText;//电池健康度描述
    private ImageView needleImage;//指针图标
    private TextView batteryEstimateText;//电池度数测算
    private TextView batteryRatedText;//电池度数标称
    private TextView batteryDegreeText;//电池健康度图底部的电池度数
    private TextView batteryStatusText;//电池健康度的状态图文字
    private ImageView batteryStatusImage;//电池健康度的状态图
    private ImageView batteryPowerImage;//电池健康度的用电图
    private View batteryHealthLayout;//电池健康布局

    MyScrollView scrollView;
    private FrameLayout frameLayout;
    private LinearLayout contentLayout;
    private LinearLayout resultListLayout;
    private LinearLayout resultDistanceLayout;
    private TextView consumptionText;
    private TextView remainingText;
    private TextView evaluateText;
    private TextView estimatedMileageText;
    private TextView ratedMileageText;
    private TextView differenceSignText;
    private TextView differenceMileageText;
    private TextView spannableConsumptionText;
    private TextView temperatureFactorText;
    private TextView acFactorText;
    private TextView speedFactorText;
    private TextView loadFactorText;
    private TextView otherFactorText;
    private TextView acTimeText;
    private TextView avgTemperatureText;
    private TextView loadCountText;
    private TextView avgSpeedText;
    private SrdProgressBar srdProgressFirst;
    private SrdProgressBar srdProgressSecond;
    /**
     * Ring counters advanced in steps of 3 by ProgressHandler and compared with ratio times 100;
     * updateViews does not reset them.
     */
    int bigProgress = 0;
    int smallProgress = 0;
    RoundProgressBar bigRoundProgress;
    private View rootView;
    /**
     * Bar widths as percentages from 0 to 100, computed in updateViews; when hundredPerPower ≤ 0
     * and costHundredElectricity > 0, neither branch assigns them and they keep their earlier
     * values.
     */
    private int srdOnePercent = 0;
    private int srdTwoPercent = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_xing_cheng_fen_xi, container, false);
        bindViews();
        // Set only after bindViews, so loadData never reaches updateViews with unbound views.
        viewCreated = true;
        return rootView;
    }

    /**
     * Re-running setHistoryItem with the stored values once the views exist recomputes the derived
     * fields and sets rangeDescText's visibility.
     */
    private void reloadHistory() {
        // load history item
        setHistoryItem(historyItem, showResultList, electricityRankValue, speedRankValue, mileageRankValue);
    }

    /**
     * Caches every view updateViews writes; must run after rootView is inflated.
     */
    private void bindViews() {
        scrollView = (MyScrollView) rootView.findViewById(R.id.sv_content);
        frameLayout = (FrameLayout) rootView.findViewById(R.id.fl);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll);
        resultListLayout = (LinearLayout) rootView.findViewById(R.id.ll_result_bangdan);
        resultDistanceLayout = (LinearLayout) rootView.findViewById(R.id.ll_result_baigonglidianhao);
        powerRankText = (TextView) rootView.findViewById(R.id.tv_result_dianhaomingciId);
        topSpeedRankText = (TextView) rootView.findViewById(R.id.tv_result_zuigaosudumingciId);
        mileageRankText = (TextView) rootView.findViewById(R.id.tv_result_lichengmingciId);
        consumptionText = (TextView) rootView.findViewById(R.id.tv_result_haodianliang);
        remainingText = (TextView) rootView.findViewById(R.id.tv_result_shengdiaoId);
        evaluateText = (TextView) rootView.findViewById(R.id.tv_result_dabaihua);
        estimatedMileageText = (TextView) rootView.findViewById(R.id.tv_cesuanlicheng_result);
        ratedMileageText = (TextView) rootView.findViewById(R.id.tv_biaochenglicheng_result);
        differenceSignText = (TextView) rootView.findViewById(R.id.tv_suboradd);
        differenceMileageText = (TextView) rootView.findViewById(R.id.tv_subxuhang_result);
        spannableConsumptionText = (TextView) rootView.findViewById(R.id.tv_result_haodianliagId);
        temperatureFactorText = (TextView) rootView.findViewById(R.id.tv_result_qiwenId);
        acFactorText = (TextView) rootView.findViewById(R.id.tv_result_kongtiaoId);
        speedFactorText = (TextView) rootView.findViewById(R.id.tv_result_chesuId);
        loadFactorText = (TextView) rootView.findViewById(R.id.tv_result_zaizhongId);
        otherFactorText = (TextView) rootView.findViewById(R.id.tv_result_qitaId);
        acTimeText = (TextView) rootView.findViewById(R.id.tv_result_kongtiaoshijian);
        avgTemperatureText = (TextView) rootView.findViewById(R.id.tv_result_pingjunqiwen);
        avgSpeedText = (TextView) rootView.findViewById(R.id.tv_result_pingjunchesu);
        loadCountText = (TextView) rootView.findViewById(R.id.tv_result_zaizhongrenshu);
        srdProgressFirst = (SrdProgressBar) rootView.findViewById(R.id.srd1);
        srdProgressSecond = (SrdProgressBar) rootView.findViewById(R.id.srd2);
        bigRoundProgress = (RoundProgressBar) rootView.findViewById(R.id.cicle_big);
        smallRoundProgress = (RoundProgressBar) rootView.findViewById(R.id.cicle_small);
        batteryDurationText = (TextView) rootView.findViewById(R.id.tv_result_dianchimiaoshu);
        needleImage = (ImageView) rootView.findViewById(R.id.iv);
        batteryEstimateText = (TextView) rootView.findViewById(R.id.tv_cesuandianchi_result);
        batteryRatedText = (TextView) rootView.findViewById(R.id.tv_biaochengdianchi_result);
        batteryDegreeText = (TextView) rootView.findViewById(R.id.tv_fenxin_ivdushu);
        batteryStatusText = (TextView) rootView.findViewById(R.id.tv_fenxi_ivstatus);
        rangeDescText = (TextView) rootView.findViewById(R.id.tv_fenxi_xuhangmiaoshu);
        batteryStatusImage = (ImageView) rootView.findViewById(R.id.iv_fenxi_dianchi);
        batteryPowerImage = (ImageView) rootView.findViewById(R.id.iv_fenxi_dianhao);
        batteryHealthLayout = rootView.findViewById(R.id.ll_dianchijiankangdu);
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh attach allows one more draw through loadData.
        needsLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing all callbacks and messages stops both ring chains and any ProgressStarter still
        // queued.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void loadData() {
        // Needs a bound view, visibility and a loaded trip. needsLoad makes this draw at most once
        // per attach, however often loadData is called.
        if (!viewCreated || !userVisible || historyItem == null) return;
        if (needsLoad) {
            reloadHistory();
            updateViews();
            needsLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming retries the draw, which succeeds only when loadData's conditions hold.
        loadData();
    }

    /**
     * Requires a bound view, an attached activity and a non-null trip stored by setHistoryItem;
     * loadData guarantees all three before calling it.
     */
    public void updateViews() {
        WindowManager wm1 = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm1.getDefaultDisplay().getMetrics(metrics);
        // Bar width is the screen width minus 95 dp: 1080 px at density 3 gives 1080 − 285 = 795
        // px.
        int screenWidth = metrics.widthPixels - (int) (metrics.density * 95);
        consumptionText.setText("" + costElectricity);
        // Start and end charge strings are parsed as doubles and rounded up, so "45.2" becomes
        // 46%.
        remainingText.setText(String.format(getResources().getString(R.string.result_shengyu), (int) Math.ceil(Double.parseDouble(startElectricity)) + "%", (int) Math.ceil(Double.parseDouble(endElectricity)) + "%"));
        evaluateText.setText(historyItem.getEvaluateContent());
        temperatureFactorText.setText(String.format(getResources().getString(R.string.fragment_result_wenduyinsu), "" + degreeFactor + "%"));
        acFactorText.setText(String.format(getResources().getString(R.string.fragment_result_kongtiaoyinsu), "" + acFactor + "%"));
        loadFactorText.setText(String.format(getResources().getString(R.string.fragment_result_zaizhongyinsu), "" + loadFactor + "%"));
        speedFactorText.setText(String.format(getResources().getString(R.string.fragment_result_chesuyinsu), "" + speedFactor + "%"));
        otherFactorText.setText(String.format(getResources().getString(R.string.fragment_result_qitayinsu), "" + otherFactor + "%"));
        avgSpeedText.setText(String.format(getResources().getString(R.string.fragment_result_pingjunchesu), perSpeed + ""));
        avgTemperatureText.setText(String.format(getResources().getString(R.string.fragment_result_qiwen), temperature + ""));
        // Zero air-conditioning time selects the no-AC text instead of the formatted duration.
        if (openAcTime == 0)
            acTimeText.setText(getResources().getString(R.string.fragment_result_nokongtiao));
        else
            acTimeText.setText(String.format(getResources().getString(R.string.fragment_result_kongtiao), openAcTime + ""));
        // With the rank list hidden, the distance layout takes its own background and 10 dp
        // margins on the left, top and right.
        if (showResultList) {
            //显示排行榜
            resultListLayout.setVisibility(View.VISIBLE);
            powerRankText.setText(electricityRankValue + "");
            topSpeedRankText.setText(speedRankValue + "");
            mileageRankText.setText(mileageRankValue + "");
        } else {
            //隐藏排行榜
            resultListLayout.setVisibility(View.GONE);
            resultDistanceLayout.setBackgroundResource(R.drawable.rect1_bk_result);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dpToPx(getActivity(), 10), dpToPx(getActivity(), 10), dpToPx(getActivity(), 10), 0);
            resultDistanceLayout.setLayoutParams(layoutParams);
        }

        // Load letters map to passenger counts: a→1, b→2, c→3, d→4-5; any other value shows the
        // no-load text.
        if (loadLevel.equals("a")) {
            loadCountText.setText(String.format(getResources().getString(R.string.fragment_result_zaizhong), "1"));
        } else if (loadLevel.equals("b")) {
            loadCountText.setText(String.format(getResources().getString(R.string.fragment_result_zaizhong), "2"));
        } else if (loadLevel.equals("c")) {
            loadCountText.setText(String.format(getResources().getString(R.string.fragment_result_zaizhong), "3"));
        } else if (loadLevel.equals("d")) {
            loadCountText.setText(String.format(getResources().getString(R.string.fragment_result_zaizhong), "4-5"));
        } else {
            loadCountText.setText(getResources().getString(R.string.fragment_result_nozaizhong));
        }

        // The distance is truncated, not rounded: 123.9 km shows as 123.
        estimatedMileageText.setText((int) mileage + getResources().getString(R.string.km));
        String consumptionRangeContent = String.format(getResources().getString(R.string.fragment_result_hongdu), costElectricity + "");
        SpannableStringBuilder builder = new SpannableStringBuilder(consumptionRangeContent);
        AbsoluteSizeSpan costSpan = new AbsoluteSizeSpan(dpToPx(getActivity(), 20));
        // Enlarges the text from index 5 up to, but not including, the last character;
        // AbsoluteSizeSpan takes pixels, hence the 20 dp conversion.
        builder.setSpan(costSpan, 5, consumptionRangeContent.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableConsumptionText.setText(builder);

        ratedMileageText.setText((int) maxMileage + getResources().getString(R.string.km));
        // The longer distance gets ratio 0.65 and the shorter one gets its proportional share,
        // floored at 0.25: mileage 200 and maxMileage 150 give big = 150/200 × 0.65 = 0.4875;
        // mileage 50 and maxMileage 300 give small 0.108, raised to 0.25.
        if (mileage >= maxMileage) {
            differenceSignText.setText("+");
            // The difference is taken between the truncated values: 200.7 and 150.9 give 200 − 150
            // = 50.
            differenceMileageText.setText((int) mileage - (int) maxMileage + "");
            bigProgressRatio = maxMileage / mileage * 0.65;
            if (bigProgressRatio < 0.25)
                bigProgressRatio = 0.25;
            smallProgressRatio = 0.65;
        } else {
            differenceSignText.setText("-");
            differenceMileageText.setText((int) maxMileage - (int) mileage + "");
            smallProgressRatio = mileage / maxMileage * 0.65;
            if (smallProgressRatio < 0.25)
                smallProgressRatio = 0.25;
            bigProgressRatio = 0.65;
        }

        // The larger per-hundred value gets 100 and the smaller a truncated share: hundredPerPower
        // 20 and costHundredElectricity 15 give one = 100 and two = (int)(100/20 × 15) = 75.
        if (hundredPerPower > 0 && costHundredElectricity > 0) {

            if (hundredPerPower > costHundredElectricity) {
                srdOnePercent = 100;
                srdTwoPercent = (int) (100.0 / hundredPerPower * costHundredElectricity);
            } else if (hundredPerPower < costHundredElectricity) {
                srdTwoPercent = 100;
                srdOnePercent = (int) (100.0 / costHundredElectricity * hundredPerPower);
            } else {
                srdOnePercent = 100;
                srdTwoPercent = 100;
            }

        } else if (costHundredElectricity <= 0) {
            srdOnePercent = 100;
            srdTwoPercent = 25;
        }

        // Widths are the percentage of screenWidth and offsets the percentage of (screenWidth −
        // 150)/40: at 75% of 795 px, width 596.25 and offset 0.75 × 645 / 40 ≈ 12.09.
        float srdTwoProgress = ((float) srdTwoPercent / 100) * screenWidth;
        float srdOneProgress = ((float) srdOnePercent / 100) * screenWidth;
        float srdTwoLeft = ((float) srdTwoPercent / 100) * (screenWidth - 150) / 40;
        float srdOneLeft = ((float) srdOnePercent / 100) * (screenWidth - 150) / 40;
        srdProgressFirst.setMaxWidth(screenWidth);
        srdProgressSecond.setMaxWidth(screenWidth);
        srdProgressFirst.setDuration(2000);
        srdProgressSecond.setDuration(2000);
        // The first bar is paired with srdTwoPercent and costHundredElectricity, the second with
        // srdOnePercent and hundredPerPower.
        srdProgressFirst.setRatio((float) srdTwoPercent / 100);
        srdProgressSecond.setRatio((float) srdOnePercent / 100);
        srdProgressFirst.setValue(costHundredElectricity);
        srdProgressSecond.setValue(hundredPerPower);
        srdProgressFirst.setProgressWidth(srdTwoProgress);
        srdProgressSecond.setProgressWidth(srdOneProgress);
        srdProgressFirst.setOffset(srdTwoLeft);
        srdProgressSecond.setOffset(srdOneLeft);
        srdProgressFirst.start();
        srdProgressSecond.start();
        // Posting rather than sending directly lets onPause's removeCallbacksAndMessages cancel
        // the start as well.
        progressHandler.post(new ProgressStarter(this));

        frameLayout.setLayoutAnimation(AnimationUtils.layoutAnimationWithDistance(0, -1));
        contentLayout.setLayoutAnimation(AnimationUtils.layoutAnimationWithDistance(0, 1));
        // A new listener is registered on every update; it removes itself after showing the
        // dialog.
        scrollView.setOnScrollChangedListener(new ScrollBottomListener(this));

        //电池健康度
        if (TextUtils.isEmpty(historyItem.getBatteryMax()) || "0".equals(historyItem.getBatteryMax())) {
            // Without a battery value, or with "0", the battery section is hidden and the method
            // ends here, after every other view has been filled.
            batteryHealthLayout.setVisibility(View.GONE);
            return;
        }
        batteryHealthLayout.setVisibility(View.VISIBLE);
        //电池数据
        int animDuration = 1000;
        // Status "1", "2" or "3" picks the image, label, colour, needle angle (30, 110 or 170
        // degrees) and duration (1000, 2000 or 3000 ms); other values leave the image and text
        // unchanged and keep the trip's stored angle.
        switch (historyItem.getBatteryStatus()) {
            case "1":
                //电池正常
                batteryStatusImage.setImageResource(R.drawable.battery_error01);
                batteryStatusText.setText("电池正常");
                batteryStatusText.setTextColor(Color.parseColor("#43e9b7"));
                // The angle is written back into the trip, which the rotation below then reads.
                historyItem.setBatteryOverDegree(30);
                break;
            case "2":
                //略高
                batteryStatusImage.setImageResource(R.drawable.battery_error02);
                batteryStatusText.setText("略高");
                batteryStatusText.setTextColor(Color.parseColor("#ffc107"));
                historyItem.setBatteryOverDegree(110);
                animDuration = 2000;
                break;
            case "3":
                //电池异常
                batteryStatusImage.setImageResource(R.drawable.battery_error03);
                batteryStatusText.setText("电池异常");
                batteryStatusText.setTextColor(Color.parseColor("#ff4d5a"));
                historyItem.setBatteryOverDegree(170);
                animDuration = 3000;
                break;
        }

        //指针图片旋转
        final RotateAnimation animation =
                new RotateAnimation(0, historyItem.getBatteryOverDegree(),
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(animDuration);//设置动画持续时间
        // Without fill-after the needle would snap back to 0 degrees when the rotation ends.
        animation.setFillAfter(true); //动画结束后保持最终状态
        needleImage.setAnimation(animation);
        // Rotation runs from 0 to the stored angle around the image's centre.
        needleImage.startAnimation(animation);
        //显示电池度数
        batteryDegreeText.setText(historyItem.getBatteryMax() + "度");
        batteryEstimateText.setText(historyItem.getBatteryMax());
        batteryRatedText.setText(historyItem.getMotorcycleTypeVolume() + "");
        batteryDurationText.setText(historyItem.getBatteryComment());
        // Shows the safe range truncated to whole units together with the under-safe percentage.
        rangeDescText.setText(String.format(getResources().getString(R.string.string_fenxi_dianchimiaoshu), String.valueOf((int) historyItem.getSafeMiles()), historyItem.getUnderSafePerLimit() + "%"));//测试续航/正常续航

        // Levels "1" to "3" each pick a usage image; other values keep the image from the layout.
        switch (historyItem.getElectricityLevel()) {
            case "1":
                batteryPowerImage.setImageResource(R.drawable.batteryuse_error01);
                break;
            case "2":
                batteryPowerImage.setImageResource(R.drawable.batteryuse_error02);
                break;
            case "3":
                batteryPowerImage.setImageResource(R.drawable.batteryuse_error03);
                break;
        }
    }

    /**
     * Stores the rank numbers and the list flag even for a null trip; fields are copied only from
     * a non-null one. Mileage prefers getMileageMax when positive and shows rangeDescText then;
     * otherwise it falls back to getTheoryMileage and hides it. The five factors are truncated to
     * ints.
     */
    public void setHistoryItem(HistoryItem historyItem, boolean isShow, int ranknum, int highSpeedNum, int mileageNum) {
        this.historyItem = historyItem;
        showResultList = isShow;
        electricityRankValue = ranknum;
        speedRankValue = highSpeedNum;
        mileageRankValue = mileageNum;
        if (historyItem != null) {
            if (historyItem.getMileageMax() > 0) {
                mileage = historyItem.getMileageMax();
                rangeDescText.setVisibility(View.VISIBLE);
            } else {
                mileage = historyItem.getTheoryMileage();
                rangeDescText.setVisibility(View.GONE);
            }
            costElectricity = historyItem.getCostElectricityNum();
            startElectricity = historyItem.getStartElectricity();
            endElectricity = historyItem.getEndElectricity();
            maxMileage = historyItem.getMaxMileage();
            degreeFactor = (int) historyItem.getDegreeFactor();
            acFactor = (int) historyItem.getAcFactor();
            otherFactor = (int) historyItem.getOtherFactor();
            loadFactor = (int) historyItem.getLoadFactor();
            speedFactor = (int) historyItem.getSpeedFactor();
            hundredPerPower = historyItem.getHundredPerPower();
            costHundredElectricity = historyItem.getCostHundredElectricity();
            openAcTime = historyItem.getOpenAcTime();
            temperature = historyItem.getDegree();
            perSpeed = historyItem.getPerSpeed();
            loadLevel = historyItem.getLoad();
            rankElectricity = historyItem.getRankElectricityNum();
            rankHighSpeed = historyItem.getRankHightSpeed();
            rankMileage = historyItem.getRankMileage();
        }
    }

    /**
     * 加载动画
     */
    Handler progressHandler = new ProgressHandler(this);

    /**
     * 滑动到底部时弹出的提示对话框
     */
    final void showInfoDialog(Context context) {
        // requestFeature has to come before setContentView, or the window rejects it.
        Dialog dialog = new Dialog(context, R.style.Transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 1 keeps the dialog window fully opaque.
        lp.alpha = 1f;
        window.setAttributes(lp);
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflated without a parent because setContentView attaches it to the dialog window.
        View deleteDialogView = factory.inflate(R.layout.tanchuang_fenxi, null);
        CheckBox settingCheckBox = (CheckBox) deleteDialogView.findViewById(R.id.cb);
        ImageView dismessImageView = (ImageView) deleteDialogView.findViewById(R.id.iv_btn);
        // The checkbox writes the dialog-close preference and the close image dismisses this
        // dialog.
        settingCheckBox.setOnCheckedChangeListener(new SettingCheckListener(this));
        dismessImageView.setOnClickListener(new DialogDismissListener4(this, dialog));
        dialog.setContentView(deleteDialogView);
        dialog.show();
    }

    //保留最多两位小数
    public void setFormattedText(double data, TextView textview) {
        // Counts the digits after the point in Double.toString's output; more than two are rounded
        // by "#.##", which also drops trailing zeros: 3.14159 shows "3.14", 2.5 stays "2.5", and
        // 1.0E-5 (fraction part "0E-5") shows "0".
        String format = data + "";
        if (format.contains(".")) {
            format = format.substring(format.indexOf(".") + 1);
            int decimalCount = format.length();
            if (decimalCount > 2) {
                DecimalFormat myformat = new DecimalFormat("#.##");
                String result = myformat.format(data);
                textview.setText(result);
                return;
            }
        }
        textview.setText(data + "");
    }
}
