/*
 * Shows the service packages for one insurance product. initData reads the "code" and "type"
 * extras, then loadPackages posts the code to the server with the progress indicator showing and
 * hands the reply to InsurancePackageCallback. showPackageInfo fills the screen from an
 * InsurancePackageItem and chooses one of two layouts by type. Type 2 shows a fixed price with
 * description texts; any other type shows a zero price and the package list.
 */
package com.solranex.etrip.activity.xubao;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.PackagesAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InsurancePackageItem;
import com.solranex.etrip.vo.PackagesInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class InsurancePackageActivity extends BaseActivity {

    private TextView priceView;
    private TextView descView;
    private TextView descExtraView;
    private TextView withdrawView;
    private View packageView;
    private TextView packageTitleView;
    private RecyclerView packageList;
    private PackagesAdapter packageAdapter;
    /**
     * Chooses the layout in showPackageInfo. It defaults to 5 when the intent has no "type" extra,
     * and 5 takes the package-list branch.
     */
    private int insuranceType;
    /**
     * Read from the "code" extra and sent as the insuranceCode request parameter.
     */
    private String insuranceCode;
    private List<PackagesInfo> packages = new ArrayList<>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_insurance_package);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);
        title.setText("专享服务");
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        descView = (TextView) findViewById(R.id.tv_wenan);
        descExtraView = (TextView) findViewById(R.id.tv25);
        priceView = (TextView) findViewById(R.id.tv_money);
        withdrawView = (TextView) findViewById(R.id.tv_tixian);
        packageList = (RecyclerView) findViewById(R.id.rv_package);
        packageView = findViewById(R.id.package_view);
        packageTitleView = (TextView) findViewById(R.id.tv_package);
    }

    @Override
    protected void initData() {
        insuranceCode = getIntent().getStringExtra("code");
        insuranceType = getIntent().getIntExtra("type", 5);
        loadPackages(insuranceCode);
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {
    }

    //加载套餐信息
    void showPackageInfo(InsurancePackageItem insurancePackageItem) {
        // Type 2 does not read the passed item: it shows a fixed price in red, shows both
        // description views and hides the list. Any other type, for example the default 5, shows
        // ¥0.00 in grey, hides the descriptions and shows the list.
        if (insuranceType == 2) {
            priceView.setText("¥999.00");
            descExtraView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            packageList.setVisibility(View.GONE);
            priceView.setTextColor(Color.parseColor("#ff3e3e"));
        } else {
            priceView.setText("¥0.00");
            descExtraView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            packageList.setVisibility(View.VISIBLE);
            priceView.setTextColor(Color.parseColor("#666666"));
            List<PackagesInfo> packages = insurancePackageItem.getInsurancePackage();
            // When the item carries no packages, the list is made visible but gets no adapter, so
            // it shows nothing.
            if (packages != null && packages.size() > 0) {
                // A new adapter and layout manager are built on each call, so calling again
                // replaces the list rather than adding to it.
                packageAdapter = new PackagesAdapter(this, packages);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                packageList.setLayoutManager(layoutManager);
                packageList.setAdapter(packageAdapter);
            }
        }
    }

    //拉取套餐信息
    private void loadPackages(String insuranceCode) {
        ToastUtils.show(this, false);
        // Posts insuranceCode as a form parameter to the package endpoint under BaseURL.BASE_URL.
        // The reply goes to InsurancePackageCallback, which receives this activity.
        OkHttpUtils
                .post()
                .addParams("insuranceCode", insuranceCode)
                .url(BaseURL.BASE_URL + "getInsurancePackageForApp.do")
                .build()
                .execute(new InsurancePackageCallback(this));
    }
}
