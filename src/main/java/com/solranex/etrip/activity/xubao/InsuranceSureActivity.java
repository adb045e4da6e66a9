/*
 * Shows one insurance order's confirmed details. initView binds the widgets, and initData reads
 * the "insuranceCode" extra and posts it with insuranceStatus "3" to getInsuranceOrderForApp.do,
 * handing the reply to InsuranceSureCallback. The package-visible bindInsurance fills the screen
 * from an InsuranceTwoVo and stores phoneNumber, preferentialType and electronicBillList, which
 * later clicks read. Clicks reload, open the package or electronic-bill screens, or confirm a call
 * that makeCall places only once CALL_PHONE is granted.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.InsuranceAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ImageItem;
import com.solranex.etrip.vo.InsuranceTwoVo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class InsuranceSureActivity extends BaseActivity {

     /**
      * Package-visible; bindInsurance shows the scroll view and hides the empty layout once an
      * order arrives.
      */
     ScrollView payScrollView;
     LinearLayout emptyLayout;
     /**
      * Clicking this text reruns loadInsuranceData, so it serves as the retry control.
      */
     private TextView loadingText;
     private RelativeLayout callLayout;
     private TextView depositCountText, payDetailText, payPhotoText, electronicBillText;
     private RelativeLayout gone1Layout, depositLayout, gone3Layout;
     private TextView goneText;
     private View goneView;
     private TextView subsidyTitleText, subsidyCountText, plateNumberText, compulsoryStartDateText,
            commercialStartDateText, compulsoryEndDateText, commercialEndDateText;
     private TextView titleText, compulsoryTotalText, compulsoryPremiumText,
            vehicleTaxText, totalText, commercialPremiumText;
     private InsuranceAdapter detailAdapter;
     private RecyclerView commercialListView;
     private ImageView companyIcon;


    /**
     * Only permission results carrying this code are forwarded to PermissionUtil in
     * onRequestPermissionsResult.
     */
    int callPermissionRequestCode = 123;
    /**
     * Copied from the order in bindInsurance and sent as the "type" extra to
     * InsurancePackageActivity; it stays 0 until an order is bound.
     */
    private int preferentialType;
    /**
     * Hotline chosen by company code in bindInsurance and dialled by makeCall; null until an order
     * is bound.
     */
    private String phoneNumber;
    /**
     * Replaced in initData by the intent extra, which is null if the extra is missing.
     */
    private String insuranceCode = "";

    /**
     * bindInsurance appends the order's bill items with addAll, and the list is passed whole as
     * the "list" extra.
     */
    private ArrayList<ImageItem> electronicBillList = new ArrayList<>();


    @Override
    protected void setContent() {
        // initView looks up its views by id in this layout, so the layout must be set before
        // initView runs.
        setContentView(R.layout.activity_insurance_sure);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The built-in title is blanked so only the custom tv_title text appears in the toolbar.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tv_title)).setText("我的车险");
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);

        this.payScrollView = (ScrollView) findViewById(R.id.sv_pay);
        this.callLayout = (RelativeLayout) findViewById(R.id.rl_call);
        this.emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        this.loadingText = (TextView) findViewById(R.id.tv_jiazai);
        this.depositCountText = (TextView) findViewById(R.id.tv_topay_baozhengjincount);
        this.payDetailText = (TextView) findViewById(R.id.tv_pay_detail);
        this.payPhotoText = (TextView) findViewById(R.id.tv_pay_photo);
        this.electronicBillText = (TextView) findViewById(R.id.tv_todianzibaodan);
        this.goneText = (TextView) findViewById(R.id.tv_gone);
        this.goneView = findViewById(R.id.gone_v);
        this.gone1Layout = (RelativeLayout) findViewById(R.id.rl_gone1);
        this.depositLayout = (RelativeLayout) findViewById(R.id.rl_topay_baozhengjin);
        this.gone3Layout = (RelativeLayout) findViewById(R.id.rv_gone3);
        this.companyIcon = (ImageView) findViewById(R.id.iv_topay_icon);
        this.titleText = (TextView) findViewById(R.id.tv_topay_title);
        this.compulsoryTotalText = (TextView) findViewById(R.id.tv_topay_jiaoqiangzongbaofei);
        this.compulsoryPremiumText = (TextView) findViewById(R.id.tv_topay_jiaoqiangbaofei);
        this.vehicleTaxText = (TextView) findViewById(R.id.tv_topay_chechuanshui);
        this.subsidyTitleText = (TextView) findViewById(R.id.tv_topay_butietitle);
        this.totalText = (TextView) findViewById(R.id.tv_topay_totle);
        this.commercialListView = (RecyclerView) findViewById(R.id.rv_topay_shangyexian);
        this.commercialPremiumText = (TextView) findViewById(R.id.tv_topay_shangyebaofei);
        this.subsidyCountText = (TextView) findViewById(R.id.tv_topay_butiecount);
        this.plateNumberText = (TextView) findViewById(R.id.tv_pay_chepaihao);
        this.compulsoryStartDateText = (TextView) findViewById(R.id.tv_pay_jiaostartdate);
        this.commercialStartDateText = (TextView) findViewById(R.id.tv_pay_shangstartdate);
        this.compulsoryEndDateText = (TextView) findViewById(R.id.tv_pay_jiaoenddate);
        this.commercialEndDateText = (TextView) findViewById(R.id.tv_pay_shangenddate);
    }

    @Override
    protected void initData() {
        this.insuranceCode = getIntent().getStringExtra("insuranceCode");
        //获取详情
       loadInsuranceData();
    }

    private void loadInsuranceData() {
        // The progress dialog opens here before the request; nothing in this method closes it.
        ToastUtils.showProgressDialog(this, false);
        // The query sends the order code plus a fixed insuranceStatus of "3".
        OkHttpUtils.post().addParams("insuranceCode", insuranceCode)
                .addParams("insuranceStatus", "3")
                .url(BaseURL.BASE_URL + "getInsuranceOrderForApp.do")
                .build()
                .execute(new InsuranceSureCallback(this));
    }
final void bindInsurance(InsuranceTwoVo insuranceVo){
    // A null order leaves every view as it was.
    if (insuranceVo != null) {
        payScrollView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Company code "1" selects the first insurer, its icon and 95511; any other value selects
        // the second insurer and 95518. equals is called on the code itself, so the code must not
        // be null.
        if ((insuranceVo.getCompanyCode()).equals("1")) {
            titleText.setText("平安保险");
            phoneNumber = "95511";
            companyIcon.setImageResource(R.drawable.icon_topay_icon);
        } else {
            titleText.setText("中国人保");
            companyIcon.setImageResource(R.drawable.icon_topay_renbao);
            phoneNumber = "95518";
        }

        String shipTax = insuranceVo.getCarShipTax();
        String forcePremium = insuranceVo.getInsuranceForce();
        // Both amounts are parsed from strings, so non-numeric text throws NumberFormatException.
        // For example, "950" plus "300" gives 1250.0, shown as "¥1250.0" because the float is
        // concatenated without a format.
        float forceCount = Float.parseFloat(forcePremium);
        float shipTaxCount = Float.parseFloat(shipTax);
        compulsoryTotalText.setText("¥" + (forceCount + shipTaxCount));
        compulsoryPremiumText.setText("¥" + forcePremium);
        vehicleTaxText.setText("¥" + shipTax);

        // The subsidy is formatted to two decimals, so 187.5 is shown as "¥187.50".
        float subsidyCount = Float.parseFloat(insuranceVo.getEvyDiscount());
        preferentialType = insuranceVo.getPreferentialType();
        // Type 1 shows the 15% title with a ¥0.00 deposit, and type 2 shows the 25% title with a
        // ¥999.00 deposit. Any other type hides the subsidy and deposit rows altogether.
        if (insuranceVo.getPreferentialType() == 1) {
            subsidyTitleText.setText("电驾游补贴(15%)");
            depositCountText.setText("¥0.00");
            subsidyCountText.setText("¥" + String.format("%.2f", subsidyCount));
        } else if (insuranceVo.getPreferentialType() == 2) {
            subsidyTitleText.setText("电驾游补贴(25%)");
            depositCountText.setText("¥999.00");
            subsidyCountText.setText("¥" + String.format("%.2f", subsidyCount));
        } else {
            goneView.setVisibility(View.GONE);
            goneText.setVisibility(View.GONE);
            gone1Layout.setVisibility(View.GONE);
            depositLayout.setVisibility(View.GONE);
            gone3Layout.setVisibility(View.GONE);

        }

        // The paid total and the commercial total are shown exactly as the strings arrive.
        totalText.setText("¥" + insuranceVo.getInsuranceFeePaied());
        commercialPremiumText.setText("¥" + insuranceVo.getCommercialTotal());
        // A new adapter and layout manager are created on every bind, replacing any earlier list.
        detailAdapter = new InsuranceAdapter(this, insuranceVo.getInsuranceDetailList());
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        commercialListView.setLayoutManager(manager1);
        commercialListView.setAdapter(detailAdapter);

        plateNumberText.setText(insuranceVo.getCarCardNumber());
        // The four date fields are strings holding long timestamps that DateUtil formats as
        // yyyy-MM-dd; an empty or non-numeric value makes Long.parseLong throw.
        compulsoryStartDateText.setText(DateUtil.formatDate(Long.parseLong(insuranceVo.getInsuranceForceStart()),
                "yyyy-MM-dd"));
        commercialStartDateText.setText(DateUtil.formatDate(Long.parseLong(insuranceVo.getInsuranceCommercialStart()),
                "yyyy-MM-dd"));
        compulsoryEndDateText.setText(DateUtil.formatDate(Long.parseLong(insuranceVo.getInsuranceForceEnd()),
                "yyyy-MM-dd"));
        commercialEndDateText.setText(DateUtil.formatDate(Long.parseLong(insuranceVo.getInsuranceCommercialEnd()),
                "yyyy-MM-dd"));
        electronicBillList.addAll(insuranceVo.getElecInsuranceBillList());


    }
}

    @Override
    protected void initClick() {
        // All four clickable views share this activity as their listener, and onClick routes each
        // by its view id.
        payDetailText.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        electronicBillText.setOnClickListener(this);
        loadingText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_jiazai:
                loadInsuranceData();
                break;

            case R.id.tv_pay_detail:
                // The package screen gets the order code and the subsidy type recorded by
                // bindInsurance.
                Intent intent = new Intent(this, InsurancePackageActivity.class);
                intent.putExtra("code", insuranceCode);
                intent.putExtra("type", preferentialType);
                startActivity(intent);
                break;

            case R.id.tv_todianzibaodan:
                // The electronic-bill screen receives the bill list gathered by bindInsurance.
                Intent intent1 = new Intent(this, DianZiBaoDanActivity.class);
                intent1.putParcelableArrayListExtra("list", electronicBillList);
                startActivity(intent1);
                break;

            case R.id.rl_call:
                showCallDialog();
                break;
        }

    }

    private void showCallDialog() {

        // The confirm dialog's listener is built on this activity and is the path toward makeCall.
        ToastUtils.showConfirmDialog(getThisContext(), getString(R.string.detail_call), new InsuranceSureCallPhoneClickListener(this));

    }
 /**
  * Builds an ACTION_CALL intent for "tel:" plus the stored hotline. The call starts only when
  * CALL_PHONE is already granted; otherwise nothing happens here.
  */
 final void makeCall(){
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        // 检查是否获得了权限（Android6.0运行时权限）
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
}
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored. The matching ones go to PermissionUtil
        // along with a refresh task and a permission task, both built on this activity.
        if (requestCode == callPermissionRequestCode) {
            PermissionUtil.onPermissionResult(
                    permissions,
                    grantResults,
                    new InsuranceSureRefreshTask(this), new InsuranceSurePermissionTask(this));
        }
    }
}
