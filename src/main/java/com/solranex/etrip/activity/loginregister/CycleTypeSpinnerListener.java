package com.solranex.etrip.activity.loginregister;

import android.view.View;
import android.widget.AdapterView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.BrandVO;

/**
 * Fills in the car details on the brand-selection screen when a motorcycle type is picked. It
 * stores the type code in selectedValue, which AddCarTypeClickListener later submits, and shows
 * the battery name, maximum mileage, and fast- and slow-charge support. The brand passed in fixes
 * the list of types, and BrandSpinnerListener creates a new listener for each brand.
 */
class CycleTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final BrandSelectActivity activity;
    final BrandVO.Brand brand;

    CycleTypeSpinnerListener(BrandSelectActivity activity, BrandVO.Brand brand) {
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        activity.selectedValue = brand.getMotorcycleTypes().get(pos).getMotorcycleTypeCode();

        // A null battery name leaves the previous type's text in place instead of clearing it.
        if (brand.getMotorcycleTypes().get(pos).getBatteryName() != null) {
            activity.batteryNameText.setText(brand.getMotorcycleTypes().get(pos).getBatteryName());
        }

        // The mileage is shown with a "km" suffix; for example, 60 becomes "60km".
        activity.maxMileText.setText(brand.getMotorcycleTypes().get(pos).getMaxMileage() + "km");

        // Fast charge counts as supported only when its hours string is non-null and non-empty.
        // For example, "2" shows the label with 2 hours, the supported text and the coloured icon,
        // while null or "" shows the bare label, the unsupported text and the grey icon.
        if (brand.getMotorcycleTypes().get(pos).getFastCharge() != null && !brand.getMotorcycleTypes().get(pos).getFastCharge().equals("")) {
            activity.fastChargeText.setText("快充" + brand.getMotorcycleTypes().get(pos).getFastCharge() + "小时");
            activity.fastChargeTimeText.setText("支持");
            activity.fastChargeIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_c_brand_select));
        } else {
            activity.fastChargeText.setText("快充");
            activity.fastChargeTimeText.setText("不支持");
            activity.fastChargeIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_c_brand_select_grey));
        }

        // Slow charge follows the same rule, using the trickle-charge hours and its own pair of
        // icons.
        if (brand.getMotorcycleTypes().get(pos).getTrickleCharge() != null && !brand.getMotorcycleTypes().get(pos).getTrickleCharge().equals("")) {
            activity.slowChargeText.setText("慢充" + brand.getMotorcycleTypes().get(pos).getTrickleCharge() + "小时");
            activity.slowChargeTimeText.setText("支持");
            activity.slowChargeIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_d_brand_select));
        } else {
            activity.slowChargeText.setText("慢充");
            activity.slowChargeTimeText.setText("不支持");
            activity.slowChargeIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_d_brand_select_grey));
        }

        arg0.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.setVisibility(View.VISIBLE);
    }
};
