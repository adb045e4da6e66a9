/*
 * Loads one pending insurance order from the server by its code, fills the screen with its fees,
 * subsidy, points discount and gift-package items, and starts payment through WeChat or Alipay.
 * initData reads the user code and order code, fires loadOrder, then creates and registers the
 * WeChat API handle that sendWechatPay later uses. showOrder takes the loaded InsuranceOneVo,
 * renders it and sets useScore, which both payment requests send. requestAlipay and
 * requestWechatPay post AES-encrypted parameters. startAliPayTask keeps the returned pay string in
 * payInfo and runs AliPayTask on a background thread, while sendWechatPay hands a PayReq to the
 * WeChat SDK.
 */
package com.solranex.etrip.activity.xubao;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.InsuranceAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.AesUtil;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DecimalUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InsuranceOneVo;
import com.solranex.etrip.vo.LoginVO;
import com.solranex.etrip.vo.PackagesInfo;
import com.solranex.etrip.vo.WechatPayVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

public class InsuranceToPayActivity extends BaseActivity {
    LinearLayout emptyLayout;
    private TextView loadingText;
    private RelativeLayout depositLayout;
    private LinearLayout parentLayout;
    private View goneOneView;
    private TextView goneTwoText;
    private RelativeLayout goneThreeLayout;
    private RelativeLayout payGoneLayout;
    private TextView agreementText;
    private LinearLayout wxPayLayout;
    private LinearLayout aliPayLayout;
    ImageView wxCheckIcon;
    ImageView aliCheckIcon;
    Button payButton;
    ImageView giftIcon;
    private TextView giftText;
    CheckBox agreeCheckBox;
    ScrollView scrollView;
    private TextView plateNumberText;
    private TextView ownerNameText;
    private TextView depositCountText;
    private ImageView companyIcon;

    private TextView titleText;

    private TextView compulsoryTotalText;
    private TextView compulsoryFeeText;
    private TextView carShipTaxText;
    private TextView butieTitleText;
    private TextView totalText;
    private RecyclerView shangyexianRecycler;
    private TextView commercialFeeText;
    private TextView butieCountText;
    private TextView idCardText;

    private LinearLayout discountLayout;
    private LinearLayout availableLayout;
    private LinearLayout unavailableLayout;
    private TextView unavailableText;
    private ImageView unavailableIcon;

    ImageView pointsSwitchImage;

    TextView reduceText;
    private TextView pointsDescText;
    TextView  rmbText;

    private InsuranceAdapter insuranceAdapter;

    private static final int PAY_STATE_ONE = 1;
    private String userCode="";
    private IWXAPI wxApi;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Public and static, so other classes can read the order code being paid without this
     * activity's intent; set in initData.
     */
    public static String staticInsuranceCode;
    int preferentialType;
    public static boolean paySuccess=false;
    String insuranceCode;
    boolean agreementChecked;
    /** 0 = WeChat (ll_pay_wx, checked at start), 1 = Alipay */
    int payMode;
    /** whether the gift package's items (ll_parent) are shown */
    boolean expanded;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_insurance_to_pay);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
        tv_title.setText("保单详情");
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        loadingText = (TextView) findViewById(R.id.tv_jiazai);
        depositLayout = (RelativeLayout) findViewById(R.id.rv_topay_baozhengjin);
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        goneOneView = findViewById(R.id.gone1);
        goneTwoText = (TextView) findViewById(R.id.gone2);
        goneThreeLayout = (RelativeLayout) findViewById(R.id.gone3);
        payGoneLayout = (RelativeLayout) findViewById(R.id.rl_pay_gone);
        agreementText = (TextView) findViewById(R.id.tv_topay_xieyi);
        wxPayLayout = (LinearLayout) findViewById(R.id.ll_pay_wx);
        aliPayLayout = (LinearLayout) findViewById(R.id.ll_pay_ali);
        wxCheckIcon = (ImageView) findViewById(R.id.iv_pay_wx);
        aliCheckIcon = (ImageView) findViewById(R.id.iv_pay_ali);
        payButton = (Button) findViewById(R.id.bt_pay);
        giftIcon = (ImageView) findViewById(R.id.iv_topay_libao);
        giftText = (TextView) findViewById(R.id.tv_libao);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_topay);
        scrollView = (ScrollView) findViewById(R.id.sv_topay);
        plateNumberText = (TextView) findViewById(R.id.tv_topay_chepaihao);
        ownerNameText = (TextView) findViewById(R.id.tv_topay_name);
        depositCountText = (TextView) findViewById(R.id.tv_topay_baozhengjincount);
        companyIcon = (ImageView) findViewById(R.id.iv_topay_icon);
        titleText = (TextView) findViewById(R.id.tv_topay_title);
        compulsoryTotalText = (TextView) findViewById(R.id.tv_topay_jiaoqiangzongbaofei);
        compulsoryFeeText = (TextView) findViewById(R.id.tv_topay_jiaoqiangbaofei);
        carShipTaxText = (TextView) findViewById(R.id.tv_topay_chechuanshui);
        butieTitleText = (TextView) findViewById(R.id.tv_topay_butietitle);
        totalText = (TextView) findViewById(R.id.tv_topay_totle);
        shangyexianRecycler = (RecyclerView) findViewById(R.id.rv_topay_shangyexian);
        commercialFeeText = (TextView) findViewById(R.id.tv_topay_shangyebaofei);
        butieCountText = (TextView) findViewById(R.id.tv_topay_butiecount);
        idCardText = (TextView) findViewById(R.id.tv_topay_shenfenzheng);
        discountLayout = (LinearLayout) findViewById(R.id.ll_topay_youhui);
        availableLayout = (LinearLayout) findViewById(R.id.ll_topay_keyong);
        unavailableLayout = (LinearLayout) findViewById(R.id.ll_topay_bukeyong);
        unavailableText = (TextView) findViewById(R.id.tv_bukeyong);
        unavailableIcon = (ImageView) findViewById(R.id.iv_bukeyong);
        pointsSwitchImage = (ImageView) findViewById(R.id.use_jifen_switch);
        reduceText = (TextView) findViewById(R.id.tv_reduce);
        pointsDescText = (TextView) findViewById(R.id.jifen_shuoming);
        rmbText = (TextView) findViewById(R.id.tv_rmb);
    }

    /**
     * The handler is built with this activity passed in; the annotation only silences lint's
     * warning about Handler subclasses held by an activity.
     */
    @SuppressLint("HandlerLeak")
   Handler handler = new AliPayResultHandler(this);

    @Override
    protected void initData() {
        // With no saved login, userCode stays "" and that empty value is what gets encrypted into
        // the payment requests.
        LoginVO loginVO = AppPreferences.getLoginInfo(InsuranceToPayActivity.this);
        if (loginVO != null) {
            userCode = loginVO.getUserCode();
        }
        insuranceCode = getIntent().getStringExtra("insuranceCode");
        staticInsuranceCode=insuranceCode;
        loadOrder();
        // wxApi is created only after loadOrder has been started, and sendWechatPay dereferences
        // it, so a WeChat payment must not be sent before initData has finished.
        wxApi = WXAPIFactory.createWXAPI(InsuranceToPayActivity.this, null);
        wxApi.registerApp(APP_ID);
    }

    @Override
    protected void initClick() {
        // Every click on this screen goes through these listener objects, each given the activity;
        // the onClick override below is left empty.
        giftIcon.setOnClickListener(new ExpandClickListener(this));
        loadingText.setOnClickListener(new PayClickListener(this));
        payButton.setOnClickListener(new PayAgreementClickListener(this));
        wxPayLayout.setOnClickListener(new PayModeFirstClickListener(this));
        aliPayLayout.setOnClickListener(new PayModeSecondClickListener(this));
        unavailableIcon.setOnClickListener(new ScoreInstructionClickListener(this));

    }
    int counter=0;
    @Override
    public void onClick(View v) {


    }
    /**
     * Holds "0" or "1". showOrder sets it from the order's isScorePay, and requestAlipay and
     * requestWechatPay send it encrypted as useScore; it stays "0" until an order has been shown.
     */
    String useScore="0";
    /**
     * Renders a loaded order: swaps the empty layout for the scroll view, fills the fee and owner
     * fields, chooses the subsidy branch, prices the pay button, builds the coverage list and the
     * gift items, and finally shows either the points-available or the points-unavailable block.
     */
    void showOrder(InsuranceOneVo vo) {
        if (vo != null) {

            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Company code "1" keeps the layout's default title and sets one icon; any other code
            // sets the title and the other icon. A null code throws here.
            if (vo.getCompanyCode().equals("1")) {
                companyIcon.setImageResource(R.drawable.icon_topay_icon);
            } else {
                titleText.setText("中国人保");
                companyIcon.setImageResource(R.drawable.icon_topay_renbao);
            }
            // The evy discount comes as a string; a non-numeric value makes Float.parseFloat throw
            // NumberFormatException.
            float evyDiscount = Float.parseFloat(vo.getEvyDiscount());
            compulsoryTotalText.setText("¥" + vo.getForceTotal());
            compulsoryFeeText.setText("¥" + vo.getInsuranceForce());
            carShipTaxText.setText("¥" + vo.getCarShipTax());
            preferentialType = vo.getPreferentialType();
            // Type 1 shows a zero deposit plus the package title with its expand icon, and type 2
            // shows a 999.00 deposit with the icon hidden. Any other type hides the extra-package
            // rows and the deposit row entirely.
            if (vo.getPreferentialType() == 1) {
                butieTitleText.setText("电驾游补贴(15%)");
                depositCountText.setText("¥0.00");
                giftText.setText(vo.getInsurancePackage().getTitle());
                giftIcon.setVisibility(View.VISIBLE);
                // %.2f pads and rounds with the default locale, e.g. an evy discount of 150.5
                // shows as "¥150.50".
                butieCountText.setText("¥" + String.format("%.2f", evyDiscount));
            } else if (vo.getPreferentialType() == 2) {
                butieTitleText.setText("电驾游补贴(25%)");
                depositCountText.setText("¥999.00");
                giftText.setText("连续两年商业险享受25%补贴");
                giftIcon.setVisibility(View.GONE);
                butieCountText.setText("¥" + String.format("%.2f", evyDiscount));
            } else {
                //隐藏另付套餐
                payGoneLayout.setVisibility(View.GONE);
                goneOneView.setVisibility(View.GONE);
                goneTwoText.setVisibility(View.GONE);
                goneThreeLayout.setVisibility(View.GONE);
                depositLayout.setVisibility(View.GONE);
            }
            totalText.setText("¥" + vo.getInsuranceFeePaied());
            commercialFeeText.setText("¥" + vo.getCommercialTotal());
            plateNumberText.setText(vo.getCarCardNumber());
            idCardText.setText(vo.getIdentityCardNo());
            ownerNameText.setText(vo.getCarOwnerName());
            // Both amounts arrive as strings and are parsed here, so a missing or non-numeric
            // value throws.
            double normalPrice = Double.parseDouble(vo.getInsuranceFeePaied());
            double discountMoney = Double.parseDouble(vo.getDiscountMoney());
            double discountPrice = DecimalUtil.subtract2(normalPrice, discountMoney, 2);
            // "0".equals is safe on null, so a null flag falls into the else branch and is treated
            // as points payable.
            if("0".equals(vo.getIsScorePay())){
                useScore="0";
                // The double is concatenated directly, without two-decimal formatting: a fee of
                // 1234.50 prints as "支付（¥1234.5）".
                payButton.setText("支付（¥" + normalPrice + "）");
            }else{
                useScore="1";
                boolean flag=true;
                payButton.setText("支付（¥" + discountPrice + "）");
                // The one-element array starts at true and can be changed in place by the
                // listener, which also receives both prices so it can switch the button between
                // them.
                pointsSwitchImage.setOnClickListener(new PayToggleClickListener(this, new boolean[]{flag}, normalPrice, discountPrice));
            }

            // Called on every render; it rebuilds the spans from the plain text each time.
            setAgreementLink();




            insuranceAdapter = new InsuranceAdapter(this, vo.getInsuranceDetailList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            shangyexianRecycler.setLayoutManager(layoutManager);
            shangyexianRecycler.setAdapter(insuranceAdapter);
            // Each content entry is cast to PackagesInfo and added as its own TextView.
            // parentLayout is not cleared first, so a second call to showOrder appends another
            // copy of the list.
            if(vo.getInsurancePackage().getContent()!=null){
                if(vo.getInsurancePackage().getContent().size()>0){
                    for(int i=0;i<vo.getInsurancePackage().getContent().size();i++){
                        // This local shadows the rmbText field; the field's view is left
                        // untouched.
                        TextView rmbText= new TextView(this);
                        rmbText.setText(((PackagesInfo) vo.getInsurancePackage().getContent().get(i)).getName());
                        parentLayout.addView(rmbText);
                    }
                }
            }
        }
        // Unlike the earlier check, this uses isScorePay.equals, so it reads the flag directly. A
        // value other than "0" or "1" shows neither block.
        String isScorePay = vo.getIsScorePay();
        if(isScorePay.equals("0")){
            useScore="0";
            unavailableLayout.setVisibility(View.VISIBLE);
            // Under 100 points one message is shown; at 100 or more but below scoreCost another
            // one, e.g. 150 points with a cost of 300. With enough points the text keeps its
            // layout value.
            if(vo.getCurrentPoints() < 100){
                unavailableText.setText(String.format(getResources().getString(R.string.string_baodan_youhui2),String.valueOf(vo.getCurrentPoints())));
            }else if( vo.getCurrentPoints() < vo.getScoreCost()){
                unavailableText.setText(String.format(getResources().getString(R.string.string_baodan_youhui3),String.valueOf(vo.getCurrentPoints()),String.valueOf(vo.getScoreCost())));
            }
        }else if(isScorePay.equals("1")){
            availableLayout.setVisibility(View.VISIBLE);
            // The available block shows the points cost in the description and the discount money
            // string as given by the server.
            pointsDescText.setText(String.format(getResources().getString(R.string.string_baodan_youhui1),String.valueOf(vo.getScoreCost())));
            reduceText.setText(vo.getDiscountMoney());
        }
    }

    /**
     * Turns characters 29 to 39 of the trimmed agreement text into a tappable link, with the
     * accent color applied over the same range. The text must be at least 40 characters long or
     * setSpan throws IndexOutOfBoundsException.
     */
    private void setAgreementLink() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String recivedText = agreementText.getText().toString().trim();
        SpannableString spannableString = new SpannableString(recivedText);
        ClickableSpan span1 = new ListenerSpan(new AgreementClickListener(this));
        spannableString.setSpan(span1, 29, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        spannableString.setSpan(colorSpan, 29, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        agreementText.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击隐藏事件
     */
    final void hideParent() {
        parentLayout.setVisibility(View.GONE);
    }

    /**
     * 点击显示事件
     */
    final void showParent() {
        parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 请求续保订单状态
     */
    final void loadOrder() {

        ToastUtils.showLoading(InsuranceToPayActivity.this, false);
        // Posts the order code with insuranceStatus "1" to getInsuranceOrderForApp.do. The
        // response goes to InsuranceToPayCallback, which is given this activity; the loading
        // dialog is shown before the request.
        OkHttpUtils.post()
                .addParams("insuranceCode", insuranceCode)
                .addParams("insuranceStatus", "1")
                .url(BaseURL.BASE_URL + "getInsuranceOrderForApp.do")
                .build()
                .execute(new InsuranceToPayCallback(this));
    }

    /**
     * 请求阿里支付
     */
    final void requestAlipay() {
        ToastUtils.showLoading(InsuranceToPayActivity.this, false);
        // Each parameter is encrypted on its own with the same secret key. Besides the user,
        // points flag and order code, it sends a fixed service name and detail text, which the
        // WeChat request below does not.
        OkHttpUtils.post()
                .addParams("userCode", AesUtil.encryptString(userCode,AesUtil.getSecretKey()))
                .addParams("useScore", AesUtil.encryptString(useScore,AesUtil.getSecretKey()))
                .addParams("insuranceCode", AesUtil.encryptString(insuranceCode,AesUtil.getSecretKey()))
                .addParams("service", AesUtil.encryptString("mobile.securitypay.pay",AesUtil.getSecretKey()))
                .addParams("detail", AesUtil.encryptString("保单支付",AesUtil.getSecretKey()))
                .url(BaseURL.BASE_URL + "alipayForInsurance.do")
                .build()
                .execute(new AliPayCallback(this));

    }

    String payInfo = "";

    /**
     * 开启支付宝支付
     */
    void startAliPayTask( final String payInfo) {
        this.payInfo = payInfo;



        Runnable payRunnable = new AliPayTask(this);
        // The payment runnable runs on a new plain thread, not the UI thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 请求微信支付
     */
    final void requestWechatPay() {
        ToastUtils.showLoading(InsuranceToPayActivity.this, false);
        // Sends only the points flag, user code and order code, each AES-encrypted;
        // WechatPayCallback handles the response.
        OkHttpUtils.post()
                .addParams("useScore", AesUtil.encryptString(useScore,AesUtil.getSecretKey()))
                .addParams("userCode", AesUtil.encryptString(userCode,AesUtil.getSecretKey()))
                .addParams("insuranceCode", AesUtil.encryptString(insuranceCode,AesUtil.getSecretKey()))
                .url(BaseURL.BASE_URL + "payWxForInsurance.do")
                .build()
                .execute(new WechatPayCallback(this));

    }

    /**
     * 通过微信SDK提交给微信支付
     *
     * @param wechatPayVO 微信支付VO
     */
    void sendWechatPay( WechatPayVO wechatPayVO) {
        // Copies the seven server-signed fields unchanged into the SDK request; a null wechatPayVO
        // throws before anything is sent.
        PayReq req = new PayReq();

        req.appId = wechatPayVO.getAppid();
        req.partnerId = wechatPayVO.getPartnerid();
        req.prepayId = wechatPayVO.getPrepayid();
        req.packageValue = wechatPayVO.getPackageValue();
        req.nonceStr = wechatPayVO.getNoncestr();
        req.timeStamp = wechatPayVO.getTimestamp();
        req.sign = wechatPayVO.getSign();
        wxApi.sendReq(req);
    }

    /**
     * Adapts an ordinary View.OnClickListener into a ClickableSpan, so the agreement link can
     * reuse a listener object.
     */
    class ListenerSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public ListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's link color and removes the default underline that ClickableSpan
            // would otherwise draw.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
