/*
 * Lets the user choose a vehicle brand and model. initView binds the views and reads the "isFrom"
 * extra. initData sets the date label to the current year and month, then requests the brand
 * catalog from the server. The brand spinner is built from the returned BrandVO, and its selection
 * listener receives that same BrandVO, from which setupTypeSpinner can refill the model spinner
 * for one brand. The skip, next, date and no-model actions are handled by separate listener
 * classes that each take this activity.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.BrandVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BrandSelectActivity extends BaseActivity {
    /**
     * 品牌列表
     */
    private Spinner brandSpinner;
    /**
     * 车型列表
     */
    private Spinner typeSpinner;
    EditText inputEdit;
    TextView dateView;
    /**
     * 快充图标
     */
    ImageView fastChargeIcon;
    /**
     * 找不到车型的提示文字
     */
    private TextView noBrandText;

    /**
     * 跳过此步骤
     */
    private TextView passStepText;

    /**
     * 下一步
     */
    private TextView nextText;

    /**
     * 电池名称
     */
    TextView batteryNameText;

    /**
     * 最大续航里程
     */
    TextView maxMileText;

    /**
     * 快充
     */
    TextView fastChargeText;

    /**
     * 慢充
     */
    TextView slowChargeText;

    /**
     * 快充时间
     */
    TextView fastChargeTimeText;

    /**
     * 慢充时间
     */
    TextView slowChargeTimeText;

    ImageView slowChargeIcon;

    private ArrayAdapter<String> brandAdapter;
    private ArrayAdapter<String> typeAdapter;
    private List<String> brandNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    boolean hasLoaded = false;
    String selectedValue;
    /**
     * Captured once when the activity is created. initData copies year, month and day from it, and
     * month stays zero-based as Calendar reports it.
     */
    final Calendar calendar = Calendar.getInstance();
    int year;
    int month;
    int day;
    int fromType;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_brand_select);
    }

    @Override
    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Falls back to 10 when the launching intent carries no "isFrom" extra.
        fromType = getIntent().getIntExtra("isFrom",10);
        noBrandText = (TextView) findViewById(R.id.no_brand);
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
        // switched back on in the next step after the underline is set.
        noBrandText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        noBrandText.getPaint().setAntiAlias(true);
        noBrandText.setText("找不到车型?");
        passStepText = (TextView) findViewById(R.id.pass_this_step);
        nextText = (TextView) findViewById(R.id.next_txt);

        batteryNameText = (TextView) findViewById(R.id.tv_battery_name);
        maxMileText = (TextView) findViewById(R.id.tv_max_mile);
        fastChargeTimeText = (TextView) findViewById(R.id.tv_fast_charge_time);
        slowChargeTimeText = (TextView) findViewById(R.id.tv_slow_charge_time);
        fastChargeText = (TextView) findViewById(R.id.tv_fast_charge);
        slowChargeText = (TextView) findViewById(R.id.tv_slow_charge);
        fastChargeIcon = (ImageView) findViewById(R.id.iv_fast_charge);
        slowChargeIcon = (ImageView) findViewById(R.id.iv_slow_charge);
    }

    @Override
    protected void initData() {
        inputEdit = (EditText) findViewById(R.id.spinner_4);
        dateView = (TextView) findViewById(R.id.spinner_3);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored as 0 here.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dateView.setOnClickListener(new BrandSelectClickListener(this));
        // The +1 converts the zero-based month for display, so a month index of 2 is shown as 3.
        dateView.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");

        loadBrands();
    }

    @Override
    protected void initClick() {
        noBrandText.setOnClickListener(new BrandSelectSuggestionListener(this));
        passStepText.setOnClickListener(new BrandSelectHomeClickListener(this));
        nextText.setOnClickListener(new BrandSelectNextClickListener(this));
    }


    /**
     * With no network it only shows a toast and returns, and no spinner is built. Otherwise it
     * shows a loading indicator and posts the common request parameters to
     * getBrandsAndMotorcycleType.do, and BrandListCallback receives the reply.
     */
    final void loadBrands() {
        if (!NetworkUtil.isNetworkAvailable(BrandSelectActivity.this)) {
            ToastUtils.showMessage(BrandSelectActivity.this, getString(R.string.common_no_network));
            return;
        }
        ToastUtils.showLoading(BrandSelectActivity.this, false);
        PostFormBuilder builder = OkHttpUtils.post();
        ((PostFormBuilder) builder.url(BaseURL.BASE_URL + "getBrandsAndMotorcycleType.do")).params(new RequestParams(BrandSelectActivity.this).getParams()).build().execute(new BrandListCallback(this));
    }

    /**
     * Names are appended in the order getBrands() returns them, so adapter position i shows brand
     * i of brandVO. The listener is given the whole brandVO rather than just the names.
     */
    void setupBrandSpinner(BrandVO brandVO) {
        for (BrandVO.Brand brand : brandVO.getBrands()) {
            brandNames.add(brand.getBrandsName());
        }
        brandSpinner = (Spinner) findViewById(R.id.spinner_1);
        brandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, brandNames);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandSpinner.setAdapter(brandAdapter);
        brandSpinner.setOnItemSelectedListener(new BrandSpinnerListener(this, brandVO));
    }

    /**
     * Clears typeNames first, so choosing another brand replaces the model list instead of
     * extending it. A fresh adapter and a CycleTypeSpinnerListener bound to this brand are
     * installed on every call.
     */
    void setupTypeSpinner(BrandVO.Brand motorcycleType) {
        typeNames.clear();
        for (BrandVO.CycleTypes cycletype : motorcycleType.getMotorcycleTypes()) {
            typeNames.add(cycletype.getMotorcycleTypeName());
        }
        typeSpinner = (Spinner) findViewById(R.id.spinner_2);
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new CycleTypeSpinnerListener(this, motorcycleType));
    }

    /**
     * Leaves the brand step for the home screen, as skipping does.
     */
    final void goNextStep() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish() drops this screen from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    final void showNoBrandDialog() {
        // Only the confirm button gets a listener here, BrandSelectReloadClickListener; the cancel
        // button is given none.
        ToastUtils.showDialog(this, R.string.common_tip, R.string.no_brand, R.string.common_cancel, R.string.common_confirm, new BrandSelectReloadClickListener(this));
    }

    /**
     * Left empty because every click on this screen goes to the dedicated listener classes set in
     * initData and initClick.
     */
    @Override
    public void onClick(View v) {

    }
}
