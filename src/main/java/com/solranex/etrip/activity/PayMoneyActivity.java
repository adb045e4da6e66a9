/*
 * Drives a payment screen for an activity order. initData reads the title, picture, code, unit
 * price, per-item points cost, per-item reduction, discount and the user's points from the
 * launching intent. updatePrice recomputes the totals and the points switch from those values and
 * the quantity field. The listener objects created in initClick each hold this activity and call
 * updatePrice and the pay methods. payByWechat and payByAlipay post encrypted order fields to the
 * server, each with its own callback; sendPayRequest, reachable through requestWechatPay, hands
 * signed WeChat data to the SDK, and startPayment stores an Alipay order string in payUrl and runs
 * AlipayPayRunnable on a new thread.
 */
package com.solranex.etrip.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.EncryptedRequestParams;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.WechatPayVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

public class PayMoneyActivity extends BaseActivity {
    private TextView titleText;
    private Button addButton;
    private Button deleteButton;
    private TextView payText;
    private IWXAPI wxApi;

    EditText numberEdit;
    private ImageView goodsImage;
    private TextView priceText;
    private TextView reduceText;
    private TextView moneyIconText;
    TextView totalPriceText;
    ImageView useJifenSwitch;

    private LinearLayout reduceLayout;
    private TextView jifenDescription;

    private LinearLayout wxPayLayout;
    private LinearLayout aliPayLayout;

    ImageView wxPayIcon;
    ImageView aliPayIcon;

    private String activityTitle;
    private String activityPic;
    private String activityCode;
    private double discount;
    private int currentPoints;

    /**
     * Written by startPayment just before the AlipayPayRunnable thread starts; empty until then.
     */
    String payUrl = "";
    private Double price = 0.0;
    private Double reducePerItem = 0.0;
    private int jifenPerItem = 0;

    private static final int DEFAULT_PAY_TYPE = 1;
    /** 0 Alipay, 1 WeChat; the pay-type rows set it. */
    int payType = DEFAULT_PAY_TYPE;

    int pointsBalance = 0;
    /**
     * Sent to the server as "1" or "0"; initData clears it when the discount is not positive, and
     * updatePrice clears it whenever the points rule fails.
     */
    boolean useScore = true;

    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);

    // Lets the separate WeChat pay callback reach the private request sender.
    static void requestWechatPay(PayMoneyActivity activity, WechatPayVO vo) {
        activity.sendPayRequest(vo);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_pay_money);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new PayMoneyBackClickListener(this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText("支付信息");

        goodsImage = (ImageView) findViewById(R.id.goods_image);
        priceText = (TextView) findViewById(R.id.tv_price);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        reduceText = (TextView) findViewById(R.id.tv_reduce);
        moneyIconText = (TextView) findViewById(R.id.tv_money_icon);
        useJifenSwitch = (ImageView) findViewById(R.id.use_jifen_switch);
        titleText = (TextView) findViewById(R.id.title);
        deleteButton = (Button) findViewById(R.id.del);
        addButton = (Button) findViewById(R.id.add);
        numberEdit = (EditText) findViewById(R.id.et_number);
        payText = (TextView) findViewById(R.id.tv_pay);
        wxPayIcon = (ImageView) findViewById(R.id.iv_pay_wx);
        aliPayIcon = (ImageView) findViewById(R.id.iv_pay_ali);
        wxPayLayout = (LinearLayout) findViewById(R.id.ll_pay_wx);
        aliPayLayout = (LinearLayout) findViewById(R.id.ll_pay_ali);
        jifenDescription = (TextView) findViewById(R.id.jifen_shuoming);
        reduceLayout = (LinearLayout) findViewById(R.id.ll_reduce);
    }

    /**
     * A quantity that does not parse as an int, such as empty text or digits beyond int range,
     * counts as 1. Points are usable only when currentPoints reaches both 100 and jifenPerItem
     * times the quantity. Example: price 50, reduction 5, 20 points per item, 300 points, quantity
     * 2, useScore on: 40 points are needed, so the total shows "¥ 90.00" and the reduction
     * "10.00".
     */
    final void updatePrice() {
        int number;
        try{
            number = Integer.parseInt(numberEdit.getText().toString());
        } catch (Exception e) {
            number = 1;
        }
        if (useScore) {
            // This total has the reduction applied; the failing branch below overwrites it with
            // the full price.
            totalPriceText.setText("¥ " + String.format("%.2f", price * number - reducePerItem * number));
            reduceText.setText(String.format("%.2f", reducePerItem * number));
            if (currentPoints >= jifenPerItem * number && currentPoints >= 100) {
                // The discount is shown times ten to one decimal place, so 0.85 prints as 8.5.
                jifenDescription.setText("消耗" + (jifenPerItem * number) + "积分，享" + String.format("%.1f", discount * 10) + "折优惠");
                useJifenSwitch.setVisibility(View.VISIBLE);
                useScore = true;
                useJifenSwitch.setBackground(getResources().getDrawable(R.drawable.switch_on));
                reduceText.setVisibility(View.VISIBLE);
                moneyIconText.setVisibility(View.VISIBLE);
            } else {
                if (currentPoints < 100) {
                    jifenDescription.setText("现有" + currentPoints + "积分，满100积分可用");
                } else {
                    jifenDescription.setText("现有" + currentPoints + "积分，共需" + (jifenPerItem * number) + "积分，享" + String.format("%.1f", discount * 10) + "折优惠");
                }
                // Once cleared here, later calls take the else branch, which keeps useScore false
                // until it is set true elsewhere.
                useScore = false;
                totalPriceText.setText("¥ " + String.format("%.2f", price * number));
                useJifenSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off));
                useJifenSwitch.setVisibility(View.GONE);
                reduceText.setVisibility(View.GONE);
                moneyIconText.setVisibility(View.GONE);
            }
        } else {
            // With points off, the switch is still shown, in its off state, whenever the points
            // rule holds.
            if (currentPoints >= jifenPerItem * number  && currentPoints >= 100) {
                jifenDescription.setText("消耗" + (jifenPerItem * number) + "积分，享" + String.format("%.1f", discount * 10) + "折优惠");
                useJifenSwitch.setVisibility(View.VISIBLE);
                useScore = false;
                useJifenSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off));
                reduceText.setVisibility(View.VISIBLE);
                moneyIconText.setVisibility(View.VISIBLE);
            } else {
                if (currentPoints < 100) {
                    jifenDescription.setText("现有" + currentPoints + "积分，满100积分可用");
                } else {
                    jifenDescription.setText("现有" + currentPoints + "积分，共需" + (jifenPerItem * number) + "积分，享" + String.format("%.1f", discount * 10) + "折优惠");
                }
                useScore = false;
                useJifenSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off));
                useJifenSwitch.setVisibility(View.GONE);
                reduceText.setVisibility(View.GONE);
                moneyIconText.setVisibility(View.GONE);
            }
            // With points off, the total is always the full price; the reduction text is refreshed
            // even while it is hidden.
            totalPriceText.setText("¥ " + String.format("%.2f", price * number));
            reduceText.setText(String.format("%.2f", reducePerItem * number));
        }
    }

    /**
     * Values are read into fields before updatePrice runs, because it reads all of them. An
     * exception inside the try is only printed, so the fields keep whatever was set by then and
     * the rest of the method still runs.
     */
    @Override
    protected void initData() {
        try{
            activityTitle = getIntent().getStringExtra("activityTitle");
            activityPic = getIntent().getStringExtra("activityPic");
            activityCode = getIntent().getStringExtra("code");
            price = getIntent().getDoubleExtra("price", 0);
            jifenPerItem = getIntent().getIntExtra("jifen", 0);
            reducePerItem = getIntent().getDoubleExtra("reduce", 0);
            discount = getIntent().getDoubleExtra("discount", 0);
            currentPoints = getIntent().getIntExtra("currentPoints", 0);
            // A discount that is not positive hides the reduction row and starts with points off.
            if (discount > 0) {
                reduceLayout.setVisibility(View.VISIBLE);
            } else {
                reduceLayout.setVisibility(View.GONE);
                useScore = false;
                useJifenSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off));
            }
            updatePrice();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Glide loads the picture into goodsImage, caching on disk and showing the bundled
        // placeholder until the image arrives.
        Glide.with(this).load(activityPic).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.def_discovery_item).into(goodsImage);
        titleText.setText(activityTitle);
        priceText.setText("¥ " + String.format("%.2f", price));

        // wxApi must be created and registered here before sendPayRequest uses it.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("WECHAT_APP_ID");

        // This second pass runs even when the try block above failed early.
        updatePrice();
    }

    @Override
    protected void initClick() {
        // Each control gets its own listener holding this activity, so the empty onClick below is
        // not the handler for these views.
        useJifenSwitch.setOnClickListener(new PaySwitchClickListener(this));
        payText.setOnClickListener(new PayButtonClickListener(this));

        wxPayLayout.setOnClickListener(new PaySelectWechatListener(this));
        aliPayLayout.setOnClickListener(new PaySelectAlipayListener(this));
        addButton.setOnClickListener(new AmountIncreaseListener(this));
        deleteButton.setOnClickListener(new AmountDecreaseListener(this));
        numberEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public void onClick(View v) {}

    /**
     * Shows the loading indicator, then posts the order with each field encrypted. The quantity
     * goes out as the raw field text, not the value updatePrice parsed, and PayWechatCallback
     * receives the reply.
     */
    final void payByWechat() {
        ToastUtils.showLoading(this, false);
        EncryptedRequestParams params = new EncryptedRequestParams(this);
        params.putEncrypted("activityCode", activityCode);
        params.putEncrypted("numbers", numberEdit.getText().toString());
        params.putEncrypted("useScore", useScore ? "1" : "0");
        OkHttpUtils.post().params(params.getParams()).
                url(BaseURL.BASE_URL + "payWxForActivity.do").build().execute(new PayWechatCallback(this));
    }

    /**
     * Sends the same order fields as the WeChat path plus a fixed service name and payment
     * description, posted to the Alipay endpoint with PayAliPayCallback handling the reply.
     */
    final void payByAlipay() {
        ToastUtils.showLoading(this, false);
        EncryptedRequestParams params = new EncryptedRequestParams(this);
        params.putEncrypted("activityCode", activityCode);
        params.putEncrypted("numbers", numberEdit.getText().toString());
        params.putEncrypted("service", "mobile.securitypay.pay");
        params.putEncrypted("detail", "电驾游活动支付");
        params.putEncrypted("useScore", useScore ? "1" : "0");
        OkHttpUtils.post().params(params.getParams()).
                url(BaseURL.BASE_URL + "alipayForActivity.do").build().execute(new PayAliPayCallback(this));
    }

    /**
     * Copies each server-supplied field, the signature included, unchanged into a PayReq and sends
     * it through the wxApi that initData set up.
     */
    private void sendPayRequest(WechatPayVO res) {
        PayReq request = new PayReq();
        request.appId = res.getAppid();
        request.partnerId = res.getPartnerid();
        request.prepayId= res.getPrepayid();
        request.packageValue = res.getPackageValue();
        request.nonceStr= res.getNoncestr();
        request.timeStamp= res.getTimestamp();
        request.sign= res.getSign();
        wxApi.sendReq(request);
    }

    /**
     * Runs the Alipay step on a new thread rather than the calling thread; payUrl is assigned
     * before that thread starts.
     */
    public void startPayment(String str) {
        payUrl = str;
        Runnable payRunnable = new AlipayPayRunnable(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
