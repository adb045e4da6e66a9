/*
 * Lets the user pick a trip start point from a list fetched from the server, shown as radio
 * buttons in a flexible radio group, and saves the choice through AppPreferences. initData loads
 * the previously saved start point and then starts the request, whose response is handled by
 * StartPointCallback, which receives this activity. showCities rebuilds the buttons from cityItems
 * and marks the one whose code matches selectedCity. The selection listener is attached only after
 * all buttons exist, and the finish button writes the current selectedCity back before closing.
 */
package com.solranex.etrip.activity.selfdriving;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.FlexRadioGroup;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StartPointItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class ChooseCityActivity extends BaseActivity {

    private TextView finishButton;
    private FlexRadioGroup cityGroup;
    /**
     * Starts as the saved start point, which may be null, and is written back to preferences when
     * finish is tapped.
     */
    StartPointItem selectedCity;
    /**
     * Options in display order; each one's position is also the id given to its radio button.
     */
    ArrayList<StartPointItem> cityItems;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_choose_city);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.choose_city_title);
        setSupportActionBar(toolbar);
        setNavigationFinish(toolbar);
        setNavigationHomeAsUp(true);

        cityGroup = (FlexRadioGroup) findViewById(R.id.flexRadioGroup);
        finishButton = (TextView) findViewById(R.id.tv_finish);
    }

    @Override
    protected void initData() {
        cityItems = new ArrayList<StartPointItem>();
        selectedCity = AppPreferences.getCurrentStartPoint(this);

        //load data
        fetchStartPoints();
    }

    @Override
    protected void initClick() {
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish: {
                // Saves whatever selectedCity holds at tap time, even when the user changed
                // nothing.
                AppPreferences.saveCurrentStartPoint(this, selectedCity);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * set data
     */
    final void showCities() {
        // With nothing saved, the first fetched entry becomes the choice and is stored right away,
        // before finish is tapped.
        if (!cityItems.isEmpty() && selectedCity == null) {
            selectedCity = cityItems.get(0);
            AppPreferences.saveCurrentStartPoint(this, selectedCity);
        }
        // Clears earlier buttons so a repeated call does not duplicate cities.
        cityGroup.removeAllViews();

        final int count = cityItems.size();

        StartPointItem sp;
        RadioButton cityButton;
        FlexboxLayout.LayoutParams lp;

        for (int i = 0; i < count; i++) {
            sp = cityItems.get(i);
            // Inflating with a null parent drops the item root's layout attributes, so layout
            // params are set explicitly below.
            cityButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_choose_city, null);
            cityButton.setText(sp.getSpName());
            lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 20, 20);
            cityButton.setLayoutParams(lp);
            // Ids equal list positions, e.g. the third city gets id 2.
            cityButton.setId(i);
            // Matches by spCode, so a saved item equals a fetched one with the same code even if
            // they are different objects.
            if (selectedCity.getSpCode().equals(sp.getSpCode())) {
                cityButton.setChecked(true);
            } else {
                cityButton.setChecked(false);
            }
            cityGroup.addView(cityButton);
        }

        // Set after the loop, so the setChecked calls above reach no listener.
        cityGroup.setOnCheckedChangeListener(new StartPointSelectListener(this));
    }

    private void fetchStartPoints() {
        // Without a network no request is made and the group stays empty.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        ToastUtils.showProgress(this, false);

        // The start-point list request sends no parameters.
        RequestParams params = new RequestParams();
        String url = BaseURL.BASE_URL + "getStartPointListForApp.do";

        OkHttpUtils.post().params(params.getParams()).url(url).build().execute(new StartPointCallback(this));
    }

}
