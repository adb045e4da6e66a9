/*
 * A hub screen for car insurance services: a banner and six entries, each opening another screen
 * or starting a phone call. initClick sends clicks on all seven views to onClick, which switches
 * on the view id. Every case except consult records a statistics event and then starts its target
 * activity. The consult button instead asks for the call permission through
 * InsuranceServicePermissionListener, and callConsultPhone places the actual call.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.StatisticsUtils;

//车险服务
public class InsuranceServiceActivity extends BaseActivity {

    /**
     * Each of these views is registered in initClick and dispatched by id in onClick.
     */
    private ImageView bannerView;
    private View calculatorView;
    private View processView;
    private View classView;
    private View questionsView;
    private ImageView getPriceView;
    private ImageView consultView;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_insurance_service);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setNavigationFinish(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.insurance_service_title));
        bannerView = (ImageView) findViewById(R.id.iv_banner);
        calculatorView = findViewById(R.id.ll_calculator);
        processView = findViewById(R.id.ll_process);
        questionsView = findViewById(R.id.ll_questions);
        classView = findViewById(R.id.ll_class);
        getPriceView = (ImageView) findViewById(R.id.iv_get_price);
        consultView = (ImageView) findViewById(R.id.iv_consult);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        bannerView.setOnClickListener(this);
        calculatorView.setOnClickListener(this);
        processView.setOnClickListener(this);
        classView.setOnClickListener(this);
        questionsView.setOnClickListener(this);
        getPriceView.setOnClickListener(this);
        consultView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one registered view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_banner:
                StatisticsUtils.trackEvent(this, "carInsurance1");
                Intent bannerIntent = new Intent(this, XuBaoDetailActivity.class);
                // Only the banner passes an extra, from set to 1, to XuBaoDetailActivity; the
                // other entries start their screens with no extras.
                bannerIntent.putExtra("from", 1);
                startActivity(bannerIntent);
                break;
            case R.id.ll_calculator:
                StatisticsUtils.trackEvent(this, "carInsurance2");
                // The calculator entry and the get-price button open the same
                // XuBaoH5CounterActivity but log different events, carInsurance2 and
                // carInsurance6, so the two entry points stay distinct in the statistics.
                Intent caculatorIntent = new Intent(this, XuBaoH5CounterActivity.class);
                startActivity(caculatorIntent);
                break;
            case R.id.ll_process:
                StatisticsUtils.trackEvent(this, "carInsurance3");
                Intent processIntent = new Intent(this, XuBaoProcessActivity.class);
                startActivity(processIntent);
                break;
            case R.id.ll_class:
                StatisticsUtils.trackEvent(this, "carInsurance4");
                Intent classIntent = new Intent(this, InsuranceClassActivity.class);
                startActivity(classIntent);
                break;
            case R.id.ll_questions:
                //点击了常见问题
                StatisticsUtils.trackEvent(this, "carInsurance5");
                Intent questionIntent = new Intent(this, InsuranceQuestionsActivity.class);
                startActivity(questionIntent);
                break;
            case R.id.iv_get_price:
                StatisticsUtils.trackEvent(this, "carInsurance6");
                Intent getPriceIntent = new Intent(this, XuBaoH5CounterActivity.class);
                startActivity(getPriceIntent);
                break;
            case R.id.iv_consult:
                // Consult records no event. requestRuntimePermission receives CALL_PHONE, a
                // rationale string and a listener that holds this activity.
                requestRuntimePermission(new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.main_call_permission), new InsuranceServicePermissionListener(this));
                break;
            default:
                break;
        }
    }

    //拨打客服电话
    final void callConsultPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.connect_phone));
        intent.setData(data);
        // ACTION_CALL requires CALL_PHONE at run time. If the permission is not granted, the
        // method returns silently; starting the intent would otherwise throw a SecurityException.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
