/*
 * Shows one charging station's detail page. initData reads the station code, carrier id and
 * start/end coordinates from the arguments, and loadStationDetail posts the code to the server.
 * StationInfoCallback then stores the parsed StationItem in the station field and calls back into
 * bindStation, which fills every view. All clicks go through onClick, which retries loading, opens
 * images, navigation or the comments page, or shows modal lists for prices, payment and promotions
 * read from station and stationActive. Calling the carrier goes from a confirm dialog to the
 * runtime permission result and callPhone, with CallPermissionRationale offering the settings
 * page; helper classes in this package use the package-private fields and wrapper methods.
 */
package com.solranex.etrip.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.ImageShowActivity;
import com.solranex.etrip.activity.charge.StationDetailActivity;
import com.solranex.etrip.adapter.ElectPriceAdapter;
import com.solranex.etrip.adapter.PromotionAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.FlowLayout;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.testDemo.BNDemoMainActivity;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsInfo;
import com.solranex.etrip.vo.StationActiveVo;
import com.solranex.etrip.vo.StationItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * The class declares no interface, so BaseFragment supplies the click-listener role used by
 * initClick. The inherited view field holds the inflated layout that every lookup searches.
 */
public class StationDetailFragment extends BaseFragment {
    private LinearLayout emptyLayout;
    private LinearLayout payLayout;
    private TextView reloadText;
    /**
     * Package-private, like station, goButton and stationActive, so helper classes in this package
     * can reach it; StationInfoCallback makes it visible once a detail response arrives.
     */
    ScrollView scrollView;
    private ImageView carrierImage;
    private RoundedImageView userIcon;
    private TextView imageCountText;
    private TextView stationNameText;
    private TextView carrierNameText;
    private TextView typeText;
    private TextView groundText;
    private ImageView phoneImage;
    private TextView slowCountText;
    private TextView fastCountText;
    private TextView addressText;
    private TextView openTimeText;
    private TextView elecPriceText;
    private TextView servicePriceText;
    private TextView parkingFeeText;
    private TextView payModeText;
    private TextView promotionText;
    private TextView remarkText;
    private TextView nicknameText;
    private TextView carTypeText;
    private TextView createTimeText;
    /**
     * Package-private so helper classes in this package can reach them; bindStation sets their
     * counts, icons and click listeners.
     */
    TextView agreeText;
    TextView againstText;
    private TextView moreCommentText;
    Button goButton;
    private TextView commentText;
    private FlowLayout tagLayout;
    /**
     * Read once in initData and used only to size the three dialogs.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Null until StationInfoCallback stores a parsed response; most click handlers read it, so
     * they depend on a successful load.
     */
    StationItem station;
    /**
     * Argument "code"; when it is null, initData makes no request at all.
     */
    private String stationCode;
    /**
     * Taken from the arguments rather than from station, and sent as the promotion request
     * parameter.
     */
    private String carrierId;
    /**
     * Read by showPromotionDialog for its promotion list; this class never assigns it, so it must
     * be set before that dialog opens.
     */
    StationActiveVo stationActive;
    private TextView payModelText;
    /**
     * Argument values, 0.0 when a key is missing from the Bundle; used both for the displayed
     * distance and as the navigation extras.
     */
    private double startLon;//起点经度
    private double startLat;//起点纬度
    private double endLon;//终点经度
    private double endLat;//终点纬度
    private LinearLayout commentLayout;
    private TextView distanceText;
    private LinearLayout elecPriceLayout;
    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult.
     */
    int callRequestCode=111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view field is assigned before super.onCreateView, so it is already set
        // whenever the base implementation runs; the same view is returned.
        view = inflater.inflate(R.layout.station_detail_frgment, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        // Binds every widget from the inflated view once; all later methods assume these
        // references are set.
        scrollView = (ScrollView) view.findViewById(R.id.sl_station_detail);
        elecPriceLayout = (LinearLayout) view.findViewById(R.id.ll_station_chongjianfei);
        distanceText = (TextView) view.findViewById(R.id.tv_station_distance);
        payLayout = (LinearLayout) view.findViewById(R.id.ll_zhifu);
        commentLayout = (LinearLayout) view.findViewById(R.id.ll_pinglun);
        //支付方式
        payModelText = (TextView) view.findViewById(R.id.tv_station_zhifufangshi);
        //加载失败view
        reloadText = (TextView) view.findViewById(R.id.tv_jiazai);
        //空view
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        //运营商图片
        carrierImage = (ImageView) view.findViewById(R.id.iv_station_yunyinshang);
        //电话图片
        phoneImage = (ImageView) view.findViewById(R.id.iv_station_photo);
        //评论用户头像
        userIcon = (RoundedImageView) view.findViewById(R.id.riv_station_icon);
        //更多留言
        moreCommentText = (TextView) view.findViewById(R.id.tv_station_morecomment);
        //评论图片数
        imageCountText = (TextView) view.findViewById(R.id.tv_station_ivcount);
        //站点名称
        stationNameText = (TextView) view.findViewById(R.id.tv_station_zhanname);
        //运营商名称
        carrierNameText = (TextView) view.findViewById(R.id.tv_station_shangname);
        //公用or私用
        typeText = (TextView) view.findViewById(R.id.tv_station_type);
        //地上地下
        groundText = (TextView) view.findViewById(R.id.tv_station_isloutian);
        //快充数量
        fastCountText = (TextView) view.findViewById(R.id.tv_station_kuaicount);
        //慢充数量
        slowCountText = (TextView) view.findViewById(R.id.tv_station_mancount);
        //地址
        addressText = (TextView) view.findViewById(R.id.tv_station_address);
        //时间
        openTimeText = (TextView) view.findViewById(R.id.tv_station_time);
        //充电费
        elecPriceText = (TextView) view.findViewById(R.id.tv_station_chongdianfei);
        //服务费
        servicePriceText = (TextView) view.findViewById(R.id.tv_station_fuwufei);
        //停车费
        parkingFeeText = (TextView) view.findViewById(R.id.tv_station_tingchefei);
        //支付方式
        payModeText = (TextView) view.findViewById(R.id.tv_station_zhifufangshi);
        //站点备注
        remarkText = (TextView) view.findViewById(R.id.tv_station_zhandianbeizhu);
        //优惠活动
        promotionText = (TextView) view.findViewById(R.id.tv_station_youhuihuodong);
        //评论人名字
        nicknameText = (TextView) view.findViewById(R.id.tv_station_name);
        //评论人车型
        carTypeText = (TextView) view.findViewById(R.id.tv_station_cartype);
        //评论时间
        createTimeText = (TextView) view.findViewById(R.id.tv_station_creattime);
        // Agree and against counts of the single comment shown on this page.
        agreeText = (TextView) view.findViewById(R.id.tv_station_zan);
        againstText = (TextView) view.findViewById(R.id.tv_station_nozan);
        //去这儿按钮
        goButton = (Button) view.findViewById(R.id.bt_station_go);
        //评论语
        commentText = (TextView) view.findViewById(R.id.tv_station_pinglun);
        //标签
        tagLayout = (FlowLayout) view.findViewById(R.id.fl_station_layout);


    }

    /**
     * 初始化一些基础数据
     */
    @Override
    protected void initData() {
        // Screen size is cached here for the dialog sizing; the remaining values come from the
        // fragment arguments, which must be present.
        screenWidth = DensityUtils.getScreenWidth(getActivity());
        screenHeight = DensityUtils.getScreenHeight(getActivity());
        stationCode = getArguments().getString("code");
        carrierId = getArguments().getString("carrierId");
        startLon = getArguments().getDouble("sLon");
        startLat = getArguments().getDouble("sLat");
        endLon = getArguments().getDouble("eLon");
        endLat = getArguments().getDouble("eLat");
        // Without a station code no request is made and the page keeps its layout defaults.
        if (stationCode != null) {
            loadStationDetail();
        }

    }

    /**
     * 获取站点详情
     */
    private void loadStationDetail() {
        // Offline, only a toast and the empty layout appear; its reload text calls this method
        // again through onClick.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.common_no_network));
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // The loading indicator shown here is dismissed in StationInfoCallback.onAfter.
            ToastUtils.showLoading(getActivity(), false);
            RequestParams params = new RequestParams(getActivity());
            params.putString("chargingStationCode", stationCode);
            // Posts chargingStationCode to getChargingStationInfoDetailForApp.do;
            // StationInfoCallback stores the result in station and calls showStation, which lands
            // in bindStation.
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "getChargingStationInfoDetailForApp.do").build().execute(new StationInfoCallback(this));
        }
    }

    /**
     * Fills every detail view from the given station; a null station leaves all views untouched.
     * The parameter shadows the field, and through showStation both hold the same object.
     */
    private void bindStation(StationItem station) {
        if (station != null) {
            // The image is requested only for a non-empty pics string; otherwise carrierImage
            // keeps its layout drawable.
            if (station.getPics() != null && station.getPics().length() > 0) {
                Glide.with(getActivity()).load(station.getPics()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.def_news_item).into(carrierImage);
            }
            // The comment section is shown only when a comment exists; the else at the end of this
            // method hides it.
            if (station.getComment() != null){
                commentLayout.setVisibility(View.VISIBLE);
                if (station.getComment().getUserIcon() != null && station.getComment().getUserIcon().length() > 0) {
                    Glide.with(getActivity()).load(station.getComment().getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.def_news_item).into(userIcon);
                }
            }
            Drawable drawable;
            //运营商图片
            switch (Integer.parseInt(station.getCarrierId())) {
                case 1:
                    drawable = getResources().getDrawable(R.drawable.icon_p1);
                    break;
                case 3:
                    drawable = getResources().getDrawable(R.drawable.icon_p5);
                    break;
                case 6:
                    drawable = getResources().getDrawable(R.drawable.icon_p3);
                    break;
                case 10:
                    drawable = getResources().getDrawable(R.drawable.icon_p2);
                    break;
                case 17:
                    drawable = getResources().getDrawable(R.drawable.icon_p4);
                    break;
                case 58:
                    drawable = getResources().getDrawable(R.drawable.icon_p6);
                    break;
                case 68:
                    drawable = getResources().getDrawable(R.drawable.icon_p1);
                    break;
                case 76:
                    drawable = getResources().getDrawable(R.drawable.icon_p3);
                    break;
                default:
                    drawable = getResources().getDrawable(R.drawable.icon_p0);
            }
            // setCompoundDrawables needs explicit bounds; using the minimum size draws the icon at
            // its intrinsic size to the left of the carrier name.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            carrierNameText.setCompoundDrawables(drawable, null, null, null);
            stationNameText.setText(station.getTitle());
            carrierNameText.setText(station.getCarrierName());
            // Straight-line distance in metres between the argument start and end points. At 1000
            // m or more it shows km with one decimal, so 2345.6 becomes "2.3km"; below that it is
            // truncated, so 856.9 becomes "856m". String.format uses the default locale, which
            // decides the decimal separator.
            double distance = DistanceUtil.getDistance(new LatLng(startLat, startLon), new LatLng(endLat, endLon));
            if (distance >= 1000){
                distanceText.setText(String.format("%.1f", (float) ((distance / 1000))) + "km");
            }else{
                distanceText.setText((int) distance + "m");
            }
            // An empty campaign shows a placeholder and disables promotionText; a disabled view
            // receives no clicks, so loadPromotion is not reached from it. str is reused for the
            // type and ground labels, so each value is applied before being overwritten.
            String str = station.getPromotionalCampaign();
            if (str.equals("")) {
                str = "暂无活动";
                promotionText.setEnabled(false);
            }
            promotionText.setText(str);
            // "0" gives the private label; any other value gives the public one.
            if (station.getIsPublic().equals("0")) {
                str = "私用";
            } else {
                str = "公用";
            }
            // With no carrier phone, the phone icon and the v_station divider are hidden, so
            // showCallDialog can't be reached; otherwise both are shown.
            if (station.getCarrPhone().equals("")) {
                view.findViewById(R.id.v_station).setVisibility(View.GONE);
                phoneImage.setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.v_station).setVisibility(View.VISIBLE);
                phoneImage.setVisibility(View.VISIBLE);
            }
            typeText.setText(str);
            str = station.getIsGround();
            // "1" means above ground and "2" below, "0" hides the label, and any other value shows
            // both words.
            if (str.equals("1")) {
                groundText.setText("地上");
            } else if (str.equals("2")) {
                groundText.setText("地下");
            } else if (str.equals("0")) {
                groundText.setVisibility(View.GONE);
            } else {
                groundText.setText("地上 地下");
            }
            // Counts get a unit suffix; the service price gets a per-kWh yuan suffix.
            fastCountText.setText(station.getFastNum() + "个");
            slowCountText.setText(station.getSlowNum() + "个");
            addressText.setText(station.getLocation());
            openTimeText.setText(station.getOpenTime());
            elecPriceText.setText(station.getElecPrice());
            servicePriceText.setText(station.getServPrice() + "元/度");
            parkingFeeText.setText(station.getParkExpense());
            payModelText.setText(station.getPayModelDesc());
            remarkText.setText(station.getRemark());
            if (station.getComment() != null) {
                carTypeText.setText(station.getComment().getCarTypeName());

                // Nicknames longer than 10 characters are cut to the first 10, so a 12-character
                // name loses its last two.
                String name = station.getComment().getUserNickname();
                if (name.length() > 10) {
                    name = name.substring(0, 10);
                    nicknameText.setText(name);
                } else {
                    nicknameText.setText(name);
                }

                // DateUtil writes the relative time into createTimeText, measured against the
                // current clock.
                long createTime = station.getComment().getCreateTime();
                long systemTime = System.currentTimeMillis();
                DateUtil.setRelativeTime(createTimeText, createTime, systemTime);
                String content = station.getComment().getContent();

                commentText.setText(content);
                agreeText.setText(station.getComment().getAgreeNum() + "");
                againstText.setText(station.getComment().getAgainstNum() + "");
                CommentsInfo info = station.getComment();
                // Icons follow the current user's vote: agree lights zan_liang and sets the
                // against icon to fandui; against lights fandui_liang and sets the agree icon to
                // zan_noliang. With neither flag the layout icons stay, and agree is checked
                // first, so it wins when both are true.
                boolean currentUserAgree = info.isCurrentUserAgree();
                boolean currentUserAgainst = info.isCurrentUserAgainst();
                if (currentUserAgree) {
                    Drawable drawableZan = getActivity().getResources().getDrawable(R.drawable.zan_liang);
                    drawableZan.setBounds(0, 0, drawableZan.getMinimumWidth(), drawableZan.getMinimumHeight());
                    agreeText.setCompoundDrawables(drawableZan, null, null, null);
                    agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 5.0F));
                    Drawable drawableNoZan = getActivity().getResources().getDrawable(R.drawable.fandui);
                    drawableNoZan.setBounds(0, 0, drawableNoZan.getMinimumWidth(), drawableNoZan.getMinimumHeight());
                    againstText.setCompoundDrawables(drawableNoZan, null, null, null);
                    againstText.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 5.0F));
                } else if (currentUserAgainst) {
                    Drawable drawableNoZan = getActivity().getResources().getDrawable(R.drawable.fandui_liang);
                    drawableNoZan.setBounds(0, 0, drawableNoZan.getMinimumWidth(), drawableNoZan.getMinimumHeight());
                    againstText.setCompoundDrawables(drawableNoZan, null, null, null);
                    againstText.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 5.0F));
                    Drawable drawableZan = getActivity().getResources().getDrawable(R.drawable.zan_noliang);
                    drawableZan.setBounds(0, 0, drawableZan.getMinimumWidth(), drawableZan.getMinimumHeight());
                    agreeText.setCompoundDrawables(drawableZan, null, null, null);
                    agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 5.0F));
                }
                // Both listeners get the vote flags as read at bind time plus the comment object.
                agreeText.setOnClickListener(new AgreeClickListener(this, currentUserAgree, currentUserAgainst, info));
                againstText.setOnClickListener(new AgainstClickListener(this, currentUserAgree, currentUserAgainst, info));


                // The remark is split by CommonUtil.toList into tags, each shown as a padded,
                // centred 13sp TextView in tagLayout; an empty remark or an empty list hides the
                // tag area.
                String remark = station.getComment().getRemark();
                if (!remark.equals("")) {
                    ArrayList<String> list = CommonUtil.toList(remark);
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String s = list.get(i);
                            // 5dp converted to pixels for the current display density.
                            int paddingHeight = DensityUtils.dp2px(getActivity(), 5.0F);
                            tagLayout.setPadding(paddingHeight, paddingHeight, paddingHeight, paddingHeight);
                            TextView textView = new TextView(getActivity());
                            textView.setPadding(paddingHeight, paddingHeight, paddingHeight, paddingHeight);
                            textView.setText(s);
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            textView.setPadding(paddingHeight, paddingHeight, paddingHeight, paddingHeight);
                            textView.setGravity(Gravity.CENTER);
                            textView.setBackgroundResource(R.drawable.bg_press_kanche_normal);
                            tagLayout.addView(textView);
                            tagLayout.setSingleLine(false);
                        }
                    } else {
                        tagLayout.setVisibility(View.GONE);
                    }
                } else {
                    tagLayout.setVisibility(View.GONE);
                }
            }else{
                // Without a comment, the whole comment section is hidden.
                commentLayout.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Every clickable view routes to this fragment's onClick, which dispatches on the view id.
     */
    @Override
    protected void initClick() {
        phoneImage.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        goButton.setOnClickListener(this);
        moreCommentText.setOnClickListener(this);
        promotionText.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        carrierImage.setOnClickListener(this);
        elecPriceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                // Reload view: repeats the detail request, including the network check.
                case R.id.tv_jiazai:
                    //如果加载失败
                    loadStationDetail();
                    break;
                case R.id.iv_station_yunyinshang:
                    //图片
                    if (station != null && !station.getPics().equals("")) {
                        Intent intent = new Intent(getActivity(), ImageShowActivity.class);
                        intent.putExtra("list", CommonUtil.toList(station.getPics()));
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                    break;
                // The icon is hidden when there is no phone number, so this fires only with a
                // number.
                case R.id.iv_station_photo:
                    //如果有电话
                    showCallDialog();
                    break;
                case R.id.ll_station_chongjianfei:
                    //充电费资费列表
                    showElecPriceDialog();
                    break;
                case R.id.ll_zhifu:
                    //支付方式列表
                    if (station != null)
                        showPayDialog();
                    break;
                // Not reached when bindStation disabled the view for an empty campaign.
                case R.id.tv_station_youhuihuodong:
                    //活动
                    loadPromotion();
                    break;
                case R.id.tv_station_morecomment:
                    //更多评论
                    ViewPager viewPager = (ViewPager) ((StationDetailActivity) getContext()).findViewById(R.id.ac_station_vp);
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.bt_station_go:
                    //到达这儿
                    Intent intent = new Intent(getActivity(), BNDemoMainActivity.class);
                    intent.putExtra("sLon", startLon);
                    intent.putExtra("sLat", startLat);
                    intent.putExtra("eLon", endLon);
                    intent.putExtra("eLat", endLat);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.bottom_dialog_in, 0);
                    break;
            }
        }
    }

    /**
     * 充电费资费列表
     */
    private void showElecPriceDialog() {
        // requestFeature must come before setContentView, because Android rejects it once content
        // is set. The size goes on the window attributes after show(): screenWidth−100 by
        // screenHeight−200, taken as pixels, so a 1080×1920 screen gives 980×1720.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_station_elect, null);
        RecyclerView recycler = (RecyclerView) v.findViewById(R.id.rv_station_dialog);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reads station without a null check, so this relies on a loaded station.
        recycler.setAdapter(new ElectPriceAdapter(station.getElectPrice(), getActivity()));
        Button button = (Button) v.findViewById(R.id.bt_station_dialog);
        // The listener is given the dialog so its button can close it.
        button.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.setContentView(v);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenWidth - 100;
        lp.height = screenHeight - 200;
        dialogWindow.setAttributes(lp);
    }


    /**
     * 支付方式列表
     */
    private void showPayDialog() {
        // Same dialog setup and sizing as showElecPriceDialog, but a single TextView shows the
        // card-creation process text; onClick checks station before calling this.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_station_pay, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_dialog_pay);
        Button button = (Button) v.findViewById(R.id.bt_station_dialog);
        tv.setText(station.getCreateCardProcess());
        button.setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.setContentView(v);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenWidth - 100;
        lp.height = screenHeight - 200;
        dialogWindow.setAttributes(lp);

    }


    /**
     * 优惠活动
     */
    private void loadPromotion() {

        // No loading indicator is shown for this request; the response goes to
        // StationActiveCallback, and carrierId is null if the argument was missing.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(getActivity());
            params.putString("carrierId", carrierId);
            PostFormBuilder builder = OkHttpUtils.post().url(BaseURL.BASE_URL + "getCarrierPromotionForApp.do");
            builder.params(params.getParams()).build().execute(new StationActiveCallback(this));
        }
    }


    private void showPromotionDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_station_youhui, null);
        RecyclerView recycler = (RecyclerView) v.findViewById(R.id.rv_station_dialog);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // stationActive must be set here, since its promotion list feeds the adapter directly.
        recycler.setAdapter(new PromotionAdapter(stationActive.getPromotions(), getActivity()));
        Button button = (Button) v.findViewById(R.id.bt_station_dialog);
        button.setOnClickListener(new DialogDismissListener3(this, dialog));
        dialog.setContentView(v);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenWidth - 100;
        lp.height = screenHeight - 200;
        dialogWindow.setAttributes(lp);
    }


    /**
     * 打电话
     */
    private void showCallDialog() {
        // The message is the station_detail_call format string with the carrier phone filled in;
        // the dialog click goes to CallPermissionClickListener.
        ToastUtils.showConfirmDialog(getActivity(), String.format(getString(R.string.station_detail_call), station.getCarrPhone()), new CallPermissionClickListener(this));
    }

    /**
     * Package-private so helper classes can trigger it. ACTION_CALL dials directly and needs
     * CALL_PHONE; without that grant nothing starts and no message is shown.
     */
    final void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + station.getCarrPhone());
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // Results for other request codes are ignored; PermissionUtil receives DelayedCallRunnable
        // and CallPermissionRationale, the latter showing the settings prompt when run.
        if (requestCode == callRequestCode) {
            PermissionUtil.onPermissionResult(permissions, grantResults,new DelayedCallRunnable(this),new CallPermissionRationale(this));
        }
    }

    /**
     * Opens the system details screen for this app through a package: URI, where the call
     * permission can be granted; reached from RationaleClickListener.
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Returns null until a detail response has been stored.
     */
    public StationItem getStation() {
        return station;
    }

    /**
     * Package-private wrapper so StationInfoCallback can reach the private bindStation.
     */
    void showStation(StationItem station){
        bindStation(station);
    }

    /**
     * Package-private wrapper that lets classes in this package open the private promotion dialog.
     */
    void openPromotionDialog(Context context){
        showPromotionDialog(context);
    }
}
