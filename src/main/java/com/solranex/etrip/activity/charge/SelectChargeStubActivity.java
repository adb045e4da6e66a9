/*
 * Shows the charging station search filters and holds their current choice. initData copies the
 * starting values from the SearchBean in the "searchBean" extra and paints each control. initClick
 * attaches separate listener classes that read and write the package-private fields below. The
 * filters are a three-way charge type, a three-way belong type, the freePark and allTime
 * checkboxes and seven brand toggles numbered 0 to 6. updateChargeType and updateBelongType each
 * repaint one three-way selector, and initData and initClick use views found in initView, so
 * initView has to run first.
 */
package com.solranex.etrip.activity.charge;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.vo.SearchBean;

public class SelectChargeStubActivity extends BaseActivity {
    /**
     * Kept private, so other classes reach the three-way selectors only through updateChargeType
     * and updateBelongType.
     */
    private TextView cancelText, confirmText, chargeAllText, chargeFastText, chargeSlowText, belongAllText, belongPublicText,
            belongPrivateText;
    /**
     * Package-private so the listener classes in this package, such as Brand3ToggleListener, can
     * restyle them and flip the matching flags directly.
     */
    ImageView freeParkIcon, allTimeIcon, brand1Icon, brand2Icon, brand3Icon, brand4Icon, brand5Icon, brand6Icon, brand0Icon;
    TextView brand1Text, brand2Text, brand3Text, brand4Text, brand5Text, brand6Text, brand0Text;
    /**
     * 0, 1 and 2 select the all, fast and slow views in updateChargeType; any other value leaves
     * none highlighted.
     */
    int chargeType = 0;
    /**
     * Same 0, 1, 2 scheme, mapped to the all, public and private views by updateBelongType.
     */
    int belongType = 0;
    /**
     * Mirror the freeParkIcon and allTimeIcon checkboxes; initData shows checkbox_on for true and
     * checkbox_off for false.
     */
    boolean freePark = false;
    boolean allTime = false;
    /**
     * One flag per brand row. True pairs the chargeN_selected icon with common_black_gray text;
     * false pairs chargeN_unselect with common_middle_gray.
     */
    boolean brand1Selected = false;
    boolean brand2Selected = false;
    boolean brand3Selected = false;
    boolean brand4Selected = false;
    boolean brand5Selected = false;
    boolean brand6Selected = false;
    boolean brand0Selected = false;

    /**
     * The brand listeners are set on these rows, not on the icons or labels.
     */
    private LinearLayout brand1Layout, brand2Layout, brand3Layout, brand4Layout, brand5Layout, brand6Layout, brand0Layout;

    /**
     * Kept as fields because one instance of each is shared by all three views of its selector.
     */
    private View.OnClickListener chargeClickListener, belongClickListener;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_select_charge_stub);
    }

    @Override
    protected void initView() {
        // toolbar is a field declared outside this class; its own title is blanked so the tv_title
        // view carries the title instead.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title_text = (TextView) findViewById(R.id.tv_title);
        title_text.setText("筛选");
        setSupportActionBar(toolbar);
        // The back arrow and its FinishClickListener are set only when setSupportActionBar
        // produced an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        }
        chargeAllText = (TextView) findViewById(R.id.charge_all);
        chargeFastText = (TextView) findViewById(R.id.charge_fast);
        chargeSlowText = (TextView) findViewById(R.id.charge_slow);
        belongAllText = (TextView) findViewById(R.id.belong_all);
        belongPublicText = (TextView) findViewById(R.id.belong_public);
        belongPrivateText = (TextView) findViewById(R.id.belong_private);
        freeParkIcon = (ImageView) findViewById(R.id.free_park);
        allTimeIcon = (ImageView) findViewById(R.id.all_time);
        brand1Layout = (LinearLayout) findViewById(R.id.ll_brand_1);
        brand1Text = (TextView) findViewById(R.id.tv_brand_1);
        brand1Icon = (ImageView) findViewById(R.id.iv_brand_1);
        brand2Layout = (LinearLayout) findViewById(R.id.ll_brand_2);
        brand2Text = (TextView) findViewById(R.id.tv_brand_2);
        brand2Icon = (ImageView) findViewById(R.id.iv_brand_2);
        brand3Layout = (LinearLayout) findViewById(R.id.ll_brand_3);
        brand3Text = (TextView) findViewById(R.id.tv_brand_3);
        brand3Icon = (ImageView) findViewById(R.id.iv_brand_3);
        brand4Layout = (LinearLayout) findViewById(R.id.ll_brand_4);
        brand4Text = (TextView) findViewById(R.id.tv_brand_4);
        brand4Icon = (ImageView) findViewById(R.id.iv_brand_4);
        brand5Layout = (LinearLayout) findViewById(R.id.ll_brand_5);
        brand5Text = (TextView) findViewById(R.id.tv_brand_5);
        brand5Icon = (ImageView) findViewById(R.id.iv_brand_5);
        brand6Layout = (LinearLayout) findViewById(R.id.ll_brand_6);
        brand6Text = (TextView) findViewById(R.id.tv_brand_6);
        brand6Icon = (ImageView) findViewById(R.id.iv_brand_6);
        brand0Layout = (LinearLayout) findViewById(R.id.ll_brand_0);
        brand0Text = (TextView) findViewById(R.id.tv_brand_0);
        brand0Icon = (ImageView) findViewById(R.id.iv_brand_0);

        cancelText = (TextView) findViewById(R.id.tv_cancel);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initData() {
        // The caller must supply a SearchBean under "searchBean". Without it this is null, and the
        // first field read below throws a NullPointerException.
        SearchBean searchBean = (SearchBean) getIntent().getSerializableExtra("searchBean");

        // updateChargeType stores the value again and repaints the three charge views, so the
        // screen opens on the incoming choice.
        chargeType = searchBean.chargeType;
        updateChargeType(chargeType);
        belongType = searchBean.belongType;
        updateBelongType(belongType);

        // Each checkbox shows checkbox_on when its flag is true and checkbox_off otherwise. The
        // icon is painted once here; later clicks go to FreeParkToggleListener and
        // AllTimeToggleListener, attached in initClick.
        freePark = searchBean.freePark;
        if (freePark) {
            freeParkIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_on));
        } else {
            freeParkIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_off));
        }
        allTime = searchBean.allTime;
        if (allTime) {
            allTimeIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_on));
        } else {
            allTimeIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_off));
        }
        // Every brand is restored the same way, with the drawable and color pairs that
        // Brand3ToggleListener and Brand4ToggleListener use for their rows. A row opened as
        // selected therefore looks the same as one clicked into that state.
        brand0Selected = searchBean.select_brand_0;
        if (brand0Selected) {
            brand0Icon.setBackground(getResources().getDrawable(R.drawable.charge0_selected));
            brand0Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand0Icon.setBackground(getResources().getDrawable(R.drawable.charge0_unselect));
            brand0Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand1Selected = searchBean.select_brand_1;
        if (brand1Selected) {
            brand1Icon.setBackground(getResources().getDrawable(R.drawable.charge1_selected));
            brand1Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand1Icon.setBackground(getResources().getDrawable(R.drawable.charge1_unselect));
            brand1Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand2Selected = searchBean.select_brand_2;
        if (brand2Selected) {
            brand2Icon.setBackground(getResources().getDrawable(R.drawable.charge2_selected));
            brand2Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand2Icon.setBackground(getResources().getDrawable(R.drawable.charge2_unselect));
            brand2Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand3Selected = searchBean.select_brand_3;
        if (brand3Selected) {
            brand3Icon.setBackground(getResources().getDrawable(R.drawable.charge3_selected));
            brand3Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand3Icon.setBackground(getResources().getDrawable(R.drawable.charge3_unselect));
            brand3Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand4Selected = searchBean.select_brand_4;
        if (brand4Selected) {
            brand4Icon.setBackground(getResources().getDrawable(R.drawable.charge4_selected));
            brand4Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand4Icon.setBackground(getResources().getDrawable(R.drawable.charge4_unselect));
            brand4Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand5Selected = searchBean.select_brand_5;
        if (brand5Selected) {
            brand5Icon.setBackground(getResources().getDrawable(R.drawable.charge5_selected));
            brand5Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand5Icon.setBackground(getResources().getDrawable(R.drawable.charge5_unselect));
            brand5Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
        brand6Selected = searchBean.select_brand_6;
        if (brand6Selected) {
            brand6Icon.setBackground(getResources().getDrawable(R.drawable.charge6_selected));
            brand6Text.setTextColor(getResources().getColor(R.color.common_black_gray));
        } else {
            brand6Icon.setBackground(getResources().getDrawable(R.drawable.charge6_unselect));
            brand6Text.setTextColor(getResources().getColor(R.color.common_middle_gray));
        }
    }

    @Override
    protected void initClick() {
        // Cancel and confirm go to ResetFiltersListener and ConfirmSearchListener, which receive
        // this activity and so see its fields as they stand at click time.
        cancelText.setOnClickListener(new ResetFiltersListener(this));
        confirmText.setOnClickListener(new ConfirmSearchListener(this));
        freeParkIcon.setOnClickListener(new FreeParkToggleListener(this));
        allTimeIcon.setOnClickListener(new AllTimeToggleListener(this));

        chargeClickListener = new ChargeTypeClickListener(this);
        chargeAllText.setOnClickListener(chargeClickListener);
        chargeFastText.setOnClickListener(chargeClickListener);
        chargeSlowText.setOnClickListener(chargeClickListener);

        belongClickListener = new BelongTypeClickListener(this);
        belongAllText.setOnClickListener(belongClickListener);
        belongPublicText.setOnClickListener(belongClickListener);
        belongPrivateText.setOnClickListener(belongClickListener);


        // Each brand row gets its own listener class, bound to this activity.
        brand1Layout.setOnClickListener(new Brand1ToggleListener(this));
        brand2Layout.setOnClickListener(new Brand2ToggleListener(this));
        brand3Layout.setOnClickListener(new Brand3ToggleListener(this));
        brand4Layout.setOnClickListener(new Brand4ToggleListener(this));
        brand5Layout.setOnClickListener(new Brand5ToggleListener(this));
        brand6Layout.setOnClickListener(new Brand6ToggleListener(this));
        brand0Layout.setOnClickListener(new Brand0ToggleListener(this));
    }

    /**
     * This override does nothing: every view here is wired to a dedicated listener class, and none
     * is given this activity as its listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Repaints the charge selector in two passes. All three views are first reset to
     * select_unselect with common_middle_gray text, then the one matching the new value gets
     * select_selected with common_red text. For example, 1 leaves all and slow grey and marks
     * fast, while 3 is stored but leaves all three grey. The method is synchronized on this
     * activity.
     */
    synchronized final void updateChargeType(int newChargeType) {
        // Stored first; the switch below reads the field, not the argument.
        chargeType = newChargeType;

        // Resetting all three first is what clears the previous highlight; without it, switching
        // from 0 to 2 would leave both all and slow marked.
        chargeAllText.setBackground(getResources().getDrawable(R.drawable.select_unselect));
        chargeFastText.setBackground(getResources().getDrawable(R.drawable.select_unselect));
        chargeSlowText.setBackground(getResources().getDrawable(R.drawable.select_unselect));

        chargeAllText.setTextColor(getResources().getColor(R.color.common_middle_gray));
        chargeFastText.setTextColor(getResources().getColor(R.color.common_middle_gray));
        chargeSlowText.setTextColor(getResources().getColor(R.color.common_middle_gray));

        switch (chargeType) {
            case 0:
                chargeAllText.setTextColor(getResources().getColor(R.color.common_red));
                chargeAllText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
            case 1:
                chargeFastText.setTextColor(getResources().getColor(R.color.common_red));
                chargeFastText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
            case 2:
                chargeSlowText.setTextColor(getResources().getColor(R.color.common_red));
                chargeSlowText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
        }
    }

    /**
     * Same two-pass repaint as updateChargeType, for the belong selector: 0 marks all, 1 public
     * and 2 private, and any other value is stored with nothing highlighted.
     */
    synchronized final void updateBelongType(int newBelongType) {
        belongType = newBelongType;

        // Clearing all three before the switch removes the earlier highlight, for example when
        // moving from public to private.
        belongAllText.setBackground(getResources().getDrawable(R.drawable.select_unselect));
        belongPublicText.setBackground(getResources().getDrawable(R.drawable.select_unselect));
        belongPrivateText.setBackground(getResources().getDrawable(R.drawable.select_unselect));

        belongAllText.setTextColor(getResources().getColor(R.color.common_middle_gray));
        belongPublicText.setTextColor(getResources().getColor(R.color.common_middle_gray));
        belongPrivateText.setTextColor(getResources().getColor(R.color.common_middle_gray));

        switch (belongType) {
            case 0:
                belongAllText.setTextColor(getResources().getColor(R.color.common_red));
                belongAllText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
            case 1:
                belongPublicText.setTextColor(getResources().getColor(R.color.common_red));
                belongPublicText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
            case 2:
                belongPrivateText.setTextColor(getResources().getColor(R.color.common_red));
                belongPrivateText.setBackground(getResources().getDrawable(R.drawable.select_selected));
                break;
        }
    }
}
