/*
 * Opens a year-month date picker, seeded with the year, month and day of the activity's calendar,
 * when the bound view is clicked. The chosen date goes to a PurchaseDateSetListener, which
 * receives this listener and so can reach the activity through it.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

import com.solranex.etrip.custom.YearMonthDatePickerDialog;

import java.util.Calendar;

class BrandSelectClickListener implements View.OnClickListener {
    final BrandSelectActivity activity;

    BrandSelectClickListener(BrandSelectActivity brandSelectActivity) {
        activity = brandSelectActivity;
    }

    @Override
    public void onClick(View v) {
        (new YearMonthDatePickerDialog(
                activity,
                new PurchaseDateSetListener(this),
                activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH)
        )).show();
    }
}
