/*
 * Displays a car's details, all passed as string extras on the launching intent; nothing is
 * fetched here. initView binds the toolbar and eleven detail views, and initData then fills them,
 * so it relies on initView having run first. Glide loads the logo. For the age, the range and both
 * charging modes, a sentinel, missing or empty value leaves the view hidden, untouched or in its
 * "not supported" state.
 */
package com.solranex.etrip.activity.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class CarInformationActivity extends BaseActivity {

    private ImageView logoImage;
    private TextView nameText;
    private TextView ageText;
    private TextView batteryText;
    private TextView maxRangeText;
    private TextView fastChargeText;
    private TextView fastTimeText;
    private TextView slowChargeText;
    private TextView slowTimeText;
    private ImageView fastChargeIcon;
    private ImageView slowChargeIcon;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_car_information);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(R.string.carinformation_information);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new CarInfoBackClickListener(this));
        }

        logoImage = (ImageView)findViewById(R.id.iv_carinfo_logo);
        nameText = (TextView)findViewById(R.id.tv_carinfo_name);
        ageText = (TextView)findViewById(R.id.tv_carinfo_age);
        batteryText = (TextView)findViewById(R.id.tv_carinfo_battery);
        maxRangeText = (TextView)findViewById(R.id.tv_carinfo_max);
        fastChargeText = (TextView)findViewById(R.id.tv_carinfo_chargefast);
        fastTimeText = (TextView)findViewById(R.id.tv_carinfor_fasttime);
        slowChargeText = (TextView)findViewById(R.id.tv_carinfo_chargeslow);
        slowTimeText = (TextView)findViewById(R.id.tv_carinfor_slowtime);
        fastChargeIcon = (ImageView)findViewById(R.id.iv_fast_charge);
        slowChargeIcon = (ImageView)findViewById(R.id.iv_slow_charge);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The logo URL comes from the "ivLogo" extra. The image is cached on disk in both original
        // and transformed form, and the placeholder drawable shows while it loads.
        com.bumptech.glide.Glide.with(this).load(intent.getStringExtra("ivLogo"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.def_news_item).into(logoImage);
        nameText.setText(intent.getStringExtra("tvName"));
        String age = intent.getStringExtra("tvAge");
        // An age of "0" hides the line entirely. Any other value, say "18", is shown as the age
        // prefix, then "18", then the month suffix.
        if(age.equals("0")) {
            ageText.setVisibility(View.GONE);
        }else {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(getString(R.string.carinformation_carage)+intent.getStringExtra("tvAge")+
                    getString(R.string.carinformation_carmonth));
        }
        // The battery text is shown exactly as passed, with no unit or formatting added.
        batteryText.setText(intent.getStringExtra("tvBattery"));
        String maxRange = intent.getStringExtra("tvMax");
        // A missing or empty range leaves the view untouched. Otherwise any fractional part is
        // dropped, so "400.5" is shown as "400km".
        if(maxRange != null && !"".equals(maxRange)) {
            int dot = maxRange.indexOf('.');
            maxRange = (dot >= 0 ? maxRange.substring(0, dot) : maxRange) + "km";
            maxRangeText.setText(maxRange);
        }
        // Fast charging counts as supported when its extra is non-null and non-empty. In that case
        // the value is placed between the speed prefix and the time suffix, and the icon gets its
        // coloured drawable. Otherwise the label reads not supported, the time line keeps only the
        // prefix, and the grey icon is used.
        if(intent.getStringExtra("tvFast") != null && !"".equals(intent.getStringExtra("tvFast"))){
            fastChargeText.setText(R.string.carinformation_yessupport);
            fastTimeText.setText(getString(R.string.carinformation_speed)+intent.getStringExtra("tvFast")+getString(R.string.carinformation_time));
            fastChargeIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_c_brand_select));
        }else {
            fastChargeText.setText(R.string.carinformation_nosupport);
            fastTimeText.setText(R.string.carinformation_speed);
            fastChargeIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_c_brand_select_grey));
        }
        // Slow charging follows the same rule with its own extra, strings and icon pair. A car can
        // therefore show either mode, both, or neither as supported.
        if(intent.getStringExtra("tvSlow") != null && !"".equals(intent.getStringExtra("tvSlow"))){
            slowChargeText.setText(R.string.carinformation_yessupport);
            slowTimeText.setText(getString(R.string.carinformation_slow)+intent.getStringExtra("tvSlow")+getString(R.string.carinformation_time));
            slowChargeIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_d_brand_select));
        }else {
            slowChargeText.setText(R.string.carinformation_nosupport);
            slowTimeText.setText(R.string.carinformation_slow);
            slowChargeIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_d_brand_select_grey));
        }
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View view) {

    }

}
