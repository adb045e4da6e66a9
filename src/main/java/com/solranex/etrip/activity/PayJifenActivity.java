/*
 * Checkout page for redeeming an item with points. The intent supplies the title, the picture,
 * code, the per-item cost jifen and the user's currentPoints, and refreshTotal works out the total
 * from the quantity field and decides whether the pay button works. The plus, minus and pay
 * buttons, and the NumberWatcher on the quantity field, are listener classes given this activity.
 */
package com.solranex.etrip.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class PayJifenActivity extends BaseActivity {

    private ImageView goodsImage;

    private TextView titleText;

    private TextView priceText;

    private TextView totalPriceText;

    private Button minusButton, plusButton;

    private TextView payText;

    EditText numberInput;

    private TextView jifenDescText;

    private String activityTitle;

    private String activityPic;

    /**
     * Per-item cost; the total is jifen times the quantity.
     */
    private int jifen = 0;

    /**
     * Points the user holds, taken from the intent; 0 when the extra is absent.
     */
    private int currentPoints;

    String code;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_pay_jifen);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new PayJifenBackClickListener(this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText("支付信息");

        goodsImage = (ImageView) findViewById(R.id.goods_image);
        priceText = (TextView) findViewById(R.id.tv_price);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        titleText = (TextView) findViewById(R.id.title);
        minusButton = (Button) findViewById(R.id.del);
        plusButton = (Button) findViewById(R.id.add);
        numberInput = (EditText) findViewById(R.id.et_number);
        payText = (TextView) findViewById(R.id.tv_pay);
        jifenDescText = (TextView) findViewById(R.id.jifen_shuoming);
    }

    @Override
    protected void initData() {
        try {
            activityTitle = getIntent().getStringExtra("activityTitle");
            activityPic = getIntent().getStringExtra("activityPic");
            code = getIntent().getStringExtra("code");
            jifen = getIntent().getIntExtra("jifen", 0);
            currentPoints = getIntent().getIntExtra("currentPoints", 0);
            // Called again after the views are filled; missing extras read as null or 0.
            refreshTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this).load(activityPic).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.def_discovery_item).into(goodsImage);
        titleText.setText(activityTitle);
        priceText.setText(jifen + "积分");
        refreshTotal();
    }

    final void refreshTotal() {
        // Empty or non-numeric input leaves the quantity at 1.
        int number = 1;
        try {
            number = Integer.parseInt(numberInput.getText().toString());
        } catch (Exception e) {
        }
        totalPriceText.setText(jifen * number + "积分");
        // Paying needs enough points for the total and a balance of at least 100. For example,
        // jifen 50, quantity 3 and 120 points give a total of 150, so the button is greyed and
        // made unclickable, and the text reports 120 held against 150 needed.
        if ((currentPoints >= jifen * number) && (currentPoints >= 100)) {
            jifenDescText.setText("消耗" + number * jifen + "积分进行兑换");
            payText.setBackgroundColor(getResources().getColor(R.color.common_red2));
            payText.setClickable(true);
        } else {
            if (currentPoints >= 100) {
                jifenDescText.setText("现有" + currentPoints + "积分，共需" + number * jifen + "积分");
            } else {
                // Below 100 points, the message about the 100-point minimum is shown whatever the
                // total is.
                jifenDescText.setText("现有" + currentPoints + "积分，满100积分可用");
            }
            payText.setBackgroundColor(getResources().getColor(R.color.common_btn_unable));
            payText.setClickable(false);
        }
    }

    @Override
    protected void initClick() {
        payText.setOnClickListener(new PayJifenSubmitClickListener(this));
        plusButton.setOnClickListener(new PayJifenIncreaseClickListener(this));
        minusButton.setOnClickListener(new PayJifenDecreaseClickListener(this));
        // The quantity field is watched, so typing into it is reported to NumberWatcher as well as
        // the plus and minus buttons.
        numberInput.addTextChangedListener(new NumberWatcher(this));
    }

    @Override
    public void onClick(View v) {

    }

}
