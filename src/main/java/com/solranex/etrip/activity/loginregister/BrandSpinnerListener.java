/*
 * Links the brand spinner to the type spinner: picking a brand rebuilds the type spinner from that
 * brand's motorcycle types.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;
import android.widget.AdapterView;

import com.solranex.etrip.vo.BrandVO;

class BrandSpinnerListener implements AdapterView.OnItemSelectedListener {

    final BrandSelectActivity activity;

    final BrandVO brand;

    BrandSpinnerListener(BrandSelectActivity activity, BrandVO brand) {
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // pos indexes getBrands() directly, so the spinner's items must be in the same order as
        // that list.
        activity.setupTypeSpinner(brand.getBrands().get(pos));
        // The spinner is made visible whether or not an item is chosen.
        arg0.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.setVisibility(View.VISIBLE);
    }
};
